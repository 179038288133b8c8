package com.S.v.S.eventlog;

/** Pages of the licensing dialogs named in usage events. */
public enum InfoKeys {
    LoginDialog(true),
    TrialWizard(false);

    private final boolean enabled;

    InfoKeys(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the page can be shown on its own (the trial wizard only from the login page). */
    public boolean isEnabled() {
        return enabled;
    }
}
