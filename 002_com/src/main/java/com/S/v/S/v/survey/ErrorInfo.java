package com.S.v.S.v.survey;

/** An error shown on the login page: its text and whether trying again may help. */
public final class ErrorInfo {
    private final String message;
    private final boolean retryable;

    public ErrorInfo(String message, boolean retryable) {
        this.message = message;
        this.retryable = retryable;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRetryable() {
        return retryable;
    }
}
