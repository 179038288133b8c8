package com.app.task;

/** For a login the user asked for: once logged in, the page reports it (and records the consent). */
class ContextSwitchListener implements LoginRequest {
    private final LoginPanel panel;

    ContextSwitchListener(LoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onStateChanged(LoginState state) {
        if (state == LoginState.LOGGED_IN) {
            panel.notifyLoggedIn(0L);
        }
    }
}
