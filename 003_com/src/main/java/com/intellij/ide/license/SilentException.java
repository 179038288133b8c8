package com.intellij.ide.license;

public class SilentException extends Exception {

    static{
        if (canInitialize()) {
            setInitialized(true);
        }
    }

    private static boolean initialized;

    public SilentException() {
        super();
    }

    public SilentException(final String msg) {
        super(msg);
    }

    // Skips capturing the stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }

    public static void setInitialized(final boolean value) {
        SilentException.initialized = value;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean canInitialize() {
        return !SilentException.isInitialized();
    }
}
