package com.S.v.S.cache;

/** Ends a JSON walk early once the visitor has what it wants; carries no stack trace. */
class SkipSignal extends RuntimeException {
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
