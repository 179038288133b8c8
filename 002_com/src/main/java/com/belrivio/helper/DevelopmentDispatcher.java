package com.belrivio.helper;

import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.openapi.diagnostic.Logger;

/**
 * The start-up licence check of a development run: the same check, but a missing licence is
 * written to the log instead of opening the dialog. No licence is granted by it.
 */
class DevelopmentDispatcher extends DialogController {
    private static final Logger LOG = Logger.getInstance(DevelopmentDispatcher.class);

    @Override
    void reportMissingLicence(CacheKey product) {
        LOG.warn("development run without a valid licence for " + product);
    }
}
