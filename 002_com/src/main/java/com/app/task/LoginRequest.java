package com.app.task;

/** Listener told of each new login state. */
@FunctionalInterface
public interface LoginRequest {
    void onStateChanged(LoginState state);
}
