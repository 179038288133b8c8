package com.S.v.S.cache;

import com.app.license.check.Session;
import com.intellij.ide.plugins.startup.CacheKey;

import java.io.File;

/**
 * The feedback request of a licence check run: for a product, run number and agreement. No
 * feedback service is reachable from this build, so it is recorded and never accepted.
 */
final class FeedbackRequest implements Session {
    private final BaseFeedbackTask task;
    private final CacheKey product;
    private final String runId;
    private final String agreementId;
    private final File licenseFile;

    FeedbackRequest(BaseFeedbackTask task, CacheKey product, int sequence, String runId, String agreementId, Object owner, File licenseFile) {
        this.task = task;
        this.product = product;
        this.runId = runId;
        this.agreementId = agreementId;
        this.licenseFile = licenseFile;
    }

    @Override
    public boolean send() {
        task.getTracker().record("feedback request " + runId + " for " + product + " not sent: no feedback service");
        return false;
    }
}
