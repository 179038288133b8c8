package com.app.task;

/** A login under way on the login page (e.g. through a provider); it can be cancelled. */
public abstract class LoginSession extends LoginStatus {
    protected LoginSession(PluginEventBus eventBus) {
        super(eventBus);
    }
}
