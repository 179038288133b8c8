package com.belrivio.helper;

import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.openapi.diagnostic.Logger;

import java.util.function.Consumer;

/**
 * Start-up licence check: when the running product has no valid licence, the licence dialog is
 * opened for it (through the opener the licensing UI installs; until then the missing licence is
 * logged as an error).
 */
class DialogController {
    private static final Logger LOG = Logger.getInstance(DialogController.class);
    private static volatile Consumer<CacheKey> dialogOpener = product -> LOG.error("no valid licence for " + product);

    static void setDialogOpener(Consumer<CacheKey> opener) {
        dialogOpener = opener;
    }

    void start(long key, DataSource source) {
        CacheKey product = source.getProduct();
        if (product == null || LicenseChecks.hasLicenseFor(product, source)) {
            return;
        }
        reportMissingLicence(product);
    }

    void reportMissingLicence(CacheKey product) {
        dialogOpener.accept(product);
    }
}
