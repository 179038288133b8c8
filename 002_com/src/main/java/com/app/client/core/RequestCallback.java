package com.app.client.core;

/** Told the outcome of an authentication request: whether it succeeded and the server's message. */
public interface RequestCallback {
    void onResult(boolean success, String message);
}
