package com.app.task;

/** Why the login dialog is shown: for an early-access build, a plain login, or asked for by the user. */
public enum LoginContext {
    EAPContext,
    SimpleLoginContext,
    ManualLoginContext
}
