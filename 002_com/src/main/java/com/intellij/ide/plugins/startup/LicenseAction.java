package com.intellij.ide.plugins.startup;

/** What the user chose in a licence dialog. */
public enum LicenseAction {
    EnterPaidLicense,
    StartTrial,
    RemindLater,
    Cancel
}
