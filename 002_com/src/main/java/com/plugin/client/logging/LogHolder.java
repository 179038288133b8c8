package com.plugin.client.logging;

import java.util.function.Function;

/** Where the licence client gets its loggers from: a factory by logger name (none until one is set). */
public final class LogHolder {
    public static volatile Function<String, Logger2> factory;

    private LogHolder() {
    }

    public static Logger2 getLogger(String name) {
        Function<String, Logger2> current = factory;
        return current == null ? null : current.apply(name);
    }
}
