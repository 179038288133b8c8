package com.S.v.S.eventlog;

/** Pages of the licensing dialogs named in usage events. */
public enum InfoKeys {
    LoginDialog,
    TrialWizard
}
