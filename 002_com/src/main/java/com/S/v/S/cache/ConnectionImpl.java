package com.S.v.S.cache;

import com.app.license.check.transport.Runner;
import com.app.license.check.transport.Transport;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.Command;

/** Sends a licence check of a product to its endpoint over the transport and records the answer. */
final class ConnectionImpl implements Runner {
    private final BaseFeedbackTask task;
    private final String productCode;
    private final CacheKey product;
    private final Transport transport;
    private final Command settings;
    private final String endpoint;

    ConnectionImpl(BaseFeedbackTask task, String productCode, CacheKey product, Transport transport, Command settings, String endpoint) {
        this.task = task;
        this.productCode = productCode;
        this.product = product;
        this.transport = transport;
        this.settings = settings;
        this.endpoint = endpoint;
    }

    @Override
    public boolean run() {
        if (endpoint == null) {
            task.getTracker().record("check of " + productCode + " not sent: no endpoint");
            return false;
        }
        String answer = transport.send(endpoint, "product=" + productCode);
        task.getTracker().record("check of " + productCode + (answer != null ? " answered" : " unanswered"));
        return answer != null;
    }
}
