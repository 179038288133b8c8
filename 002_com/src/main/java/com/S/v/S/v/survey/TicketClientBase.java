package com.S.v.S.v.survey;

import com.app.task.EventBus;
import com.app.task.LoginState;

/** The licence page's view of the login controller: its login state and whether a login is under way. */
public class TicketClientBase {
    private final EventBus controller;

    public TicketClientBase(EventBus controller) {
        this.controller = controller;
    }

    public LoginState getLoginState() {
        return controller.getState();
    }

    public boolean isBusy() {
        return controller.getState() == LoginState.LOGGING_IN;
    }
}
