package com.app.license.check.model;

import com.S.v.S.cache.LicenseValidator;
import com.S.v.S.cache.ProductMarker;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * What a check reports about one licence: the licence, the agreement accepted with it, and the
 * file the licence key is kept in (valid when the validator accepts that key as a licence of this
 * product).
 */
public final class LicenseData {
    private final LicenseEntry entry;
    private final String agreementId;
    private final File licenseFile;

    public LicenseData(long key, LicenseEntry entry, String agreementId, File licenseFile) {
        this.entry = entry;
        this.agreementId = agreementId;
        this.licenseFile = licenseFile;
    }

    public LicenseEntry getEntry() {
        return entry;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public File getLicenseFile() {
        return licenseFile;
    }

    public boolean isValid() {
        if (licenseFile == null || !licenseFile.isFile()) {
            return false;
        }
        String key;
        try {
            key = Files.readString(licenseFile.toPath()).trim();
        } catch (IOException e) {
            return false;
        }
        return Boolean.TRUE.equals(new LicenseValidator(key).evaluate(new ProductMarker()));
    }
}
