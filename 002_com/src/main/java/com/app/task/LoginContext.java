package com.app.task;

import com.intellij.ide.IdeBundle;

/** Why the login dialog is shown: for an early-access build, a plain login, or asked for by the user. */
public enum LoginContext {
    EAPContext,
    SimpleLoginContext,
    ManualLoginContext;

    /** Title of the login page in this context, naming the user when known. */
    public String getTitle(String username, long key) {
        return IdeBundle.message("license.login.title." + name(), username == null ? "" : username);
    }

    /** Name of the card the login page opens on: the card of the controller's current state. */
    public String getInitialCard(long key, EventBus controller) {
        return controller.getState() == LoginState.LOGGED_IN ? LoginState.LOGGED_IN.name() : LoginState.LOGGED_OUT.name();
    }
}
