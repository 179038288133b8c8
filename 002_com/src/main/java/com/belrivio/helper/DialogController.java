package com.belrivio.helper;

import com.intellij.ide.plugins.startup.CacheKey;

/**
 * Start-up licence check: when the running product has no valid licence, the start is refused.
 */
class DialogController {
    void start(long key, DataSource source) {
        CacheKey product = source.getProduct();
        if (product == null || LicenseChecks.hasLicenseFor(product, source)) {
            return;
        }
        reportMissingLicence(product);
    }

    void reportMissingLicence(CacheKey product) {
        throw new IllegalStateException("no valid licence for " + product);
    }
}
