package com.plugin.core.licensing.session;

/** The licence option the user picked in the trial dialog. */
public enum LicenseOption {
    TRIAL,
    LICENSE
}
