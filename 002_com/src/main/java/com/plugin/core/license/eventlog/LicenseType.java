package com.plugin.core.license.eventlog;

/** Kind of licence the product runs under, as reported in usage events. */
public enum LicenseType {
    None,
    Trial,
    Student,
    Classroom,
    OpenSource,
    Personal,
    NonCommercial,
    Commercial
}
