package com.S.v.S.v.survey;

import java.util.function.Consumer;

/**
 * A view model that follows the login: stateProperty holds the login state, and showLogin opens
 * the login in the given scope (the session's own page or a dialog), reporting each new state to
 * the consumer until the returned handle is disposed.
 */
public interface Container extends LoginBase {
    int SESSION_SCOPE = 0;
    int DIALOG_SCOPE = 1;

    Property<ValueHolder<com.app.task.LoginState>> stateProperty = new Property<>();

    LoginResult showLogin(long key, int scope, Consumer<ValueHolder> onState);

    /**
     * Makes the model follow the login controller: its stateProperty holds a holder of the
     * controller's login state from now on.
     */
    static void register(long keyHigh, LoginBase model, com.app.task.EventBus controller, char keyLow) {
        model.setProperty(keyHigh, stateProperty, ValueHolders.wrap(controller.getState()));
        controller.addListener(keyHigh, state -> model.setProperty(keyHigh, stateProperty, ValueHolders.wrap(state)));
    }

    /** Starts the login. */
    void login(long key);

    /** Logs out. */
    void logout(long key);
}
