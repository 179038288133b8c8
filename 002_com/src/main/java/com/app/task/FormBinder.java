package com.app.task;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.text.JTextComponent;

/** The login form can be used only while no login is under way. */
class FormBinder implements LoginRequest {
    private final LoginPanel panel;
    private final JEditorPane providerHint;
    private final JTextComponent inputField;
    private final JButton loginButton;

    FormBinder(LoginPanel panel, JEditorPane providerHint, JTextComponent inputField, JButton loginButton) {
        this.panel = panel;
        this.providerHint = providerHint;
        this.inputField = inputField;
        this.loginButton = loginButton;
    }

    @Override
    public void onStateChanged(LoginState state) {
        boolean idle = state != LoginState.LOGGING_IN;
        inputField.setEnabled(idle);
        loginButton.setEnabled(idle);
        providerHint.setEnabled(idle);
    }
}
