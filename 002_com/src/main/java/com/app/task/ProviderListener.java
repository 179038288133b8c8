package com.app.task;

/** Lays the login page out again when the login state changes (providers may come or go). */
class ProviderListener implements LoginRequest {
    private final LoginPanel panel;

    ProviderListener(LoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onStateChanged(LoginState state) {
        panel.revalidate();
        panel.repaint();
    }
}
