package com.app.api.model;

/** Outcome of a licence request to the account service: whether it was granted, and its message. */
public final class AuthResult {
    private final boolean granted;
    private final String message;

    public AuthResult(boolean granted, String message) {
        this.granted = granted;
        this.message = message;
    }

    public boolean isGranted() {
        return granted;
    }

    public String getMessage() {
        return message;
    }
}
