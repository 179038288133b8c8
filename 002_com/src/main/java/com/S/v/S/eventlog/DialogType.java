package com.S.v.S.eventlog;

/** Licensing dialogs whose use is counted. */
public enum DialogType {
    LicenseDialog,
    LoginDialog,
    StartTrialDialog
}
