package com.app.task;

import javax.swing.JComponent;

/** Shows the footer's spinner (with its cancel link) only while a login is under way. */
class FooterListener implements LoginRequest {
    private final LoginPanel panel;
    private final JComponent spinner;

    FooterListener(LoginPanel panel, JComponent spinner) {
        this.panel = panel;
        this.spinner = spinner;
    }

    @Override
    public void onStateChanged(LoginState state) {
        spinner.setVisible(state == LoginState.LOGGING_IN);
    }
}
