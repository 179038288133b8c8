package com.app.core.platform.eventlog;

/** Pages of the licence dialog a usage event can start from. */
public enum Deadline {
    LicensesUserInfo
}
