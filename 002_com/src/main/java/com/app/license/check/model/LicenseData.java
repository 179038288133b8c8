package com.app.license.check.model;

import java.io.File;

/**
 * What a check reports about one licence: the licence, the agreement accepted with it, and the
 * file the licence is kept in (valid when that file is there).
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
        return licenseFile != null && licenseFile.isFile();
    }
}
