package com.plugin.client.logging;

/** Logging sink of the licence client. */
public interface Logger2 {
    void info(String message);

    boolean isEnabled();

    void logException(Throwable exception);
}
