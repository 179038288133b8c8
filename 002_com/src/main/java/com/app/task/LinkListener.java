package com.app.task;

import javax.swing.JComponent;

/** Shows the abort link only while a login is under way. */
class LinkListener implements LoginRequest {
    private final LoginPanel panel;
    private final JComponent abortLink;

    LinkListener(LoginPanel panel, JComponent abortLink) {
        this.panel = panel;
        this.abortLink = abortLink;
    }

    @Override
    public void onStateChanged(LoginState state) {
        abortLink.setVisible(state == LoginState.LOGGING_IN);
    }
}
