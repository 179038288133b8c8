package com.app.task;

/** Forgets the page's finished login once the user is logged out again. */
class ProviderStateListener implements LoginRequest {
    private final LoginPanel panel;

    ProviderStateListener(LoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onStateChanged(LoginState state) {
        if (state == LoginState.LOGGED_OUT && panel.session != null && panel.session.isDone(0L, '\0')) {
            panel.session = null;
        }
    }
}
