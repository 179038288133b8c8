package com.plugin.license.core.stats.usage;

import com.intellij.openapi.diagnostic.Logger;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts how often the paid-licence dialog is shown, by whether a licence was held and had expired. */
public final class UsageLogger {
    private static final Logger LOG = Logger.getInstance(UsageLogger.class);
    private static final AtomicInteger[] COUNTS = {new AtomicInteger(), new AtomicInteger(), new AtomicInteger(), new AtomicInteger()};

    private UsageLogger() {
    }

    public static void log(boolean hadLicence, boolean expired) {
        int index = (hadLicence ? 2 : 0) + (expired ? 1 : 0);
        int count = COUNTS[index].incrementAndGet();
        LOG.debug("paid licence dialog shown (licence: " + hadLicence + ", expired: " + expired + "), " + count + " time(s)");
    }

    public static int count(boolean hadLicence, boolean expired) {
        return COUNTS[(hadLicence ? 2 : 0) + (expired ? 1 : 0)].get();
    }
}
