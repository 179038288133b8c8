package com.app.task;

import javax.swing.text.JTextComponent;

/** Drops the form's validation hint when a new login round begins. */
class FormValidator implements LoginRequest {
    private final LoginPanel panel;
    private final JTextComponent inputField;

    FormValidator(LoginPanel panel, JTextComponent inputField) {
        this.panel = panel;
        this.inputField = inputField;
    }

    @Override
    public void onStateChanged(LoginState state) {
        if (state == LoginState.LOGGING_IN) {
            inputField.setToolTipText(null);
        }
    }
}
