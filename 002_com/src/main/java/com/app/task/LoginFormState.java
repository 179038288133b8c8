package com.app.task;

import java.awt.CardLayout;
import java.util.function.Consumer;

import javax.swing.JPanel;

/** Shows the card of the login state (logged out or logged in); while logging in the card stays. */
class LoginFormState implements LoginRequest, Consumer<LoginState> {
    private final LoginPanel panel;
    private final CardLayout layout;
    private final JPanel cards;

    LoginFormState(LoginPanel panel, CardLayout layout, JPanel cards) {
        this.panel = panel;
        this.layout = layout;
        this.cards = cards;
    }

    @Override
    public void onStateChanged(LoginState state) {
        accept(state);
    }

    @Override
    public void accept(LoginState state) {
        if (state != LoginState.LOGGING_IN) {
            layout.show(cards, state.name());
        }
    }
}
