package com.app.task;

import javax.swing.JButton;

/** Icon button of one login provider on the login page. */
class ProviderButton extends JButton {
    private final LoginPanel panel;

    ProviderButton(LoginPanel panel) {
        this.panel = panel;
        setBorderPainted(false);
        setFocusable(true);
    }
}
