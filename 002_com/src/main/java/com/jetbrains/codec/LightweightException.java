/*
 * Checked exception with no message whose fillInStackTrace returns itself, so no stack trace is
 * recorded when it is created.
 */
package com.jetbrains.codec;

import org.jetbrains.annotations.NotNull;

public class LightweightException  extends Exception {
    public LightweightException() {
    }

    @Override
    @NotNull
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
