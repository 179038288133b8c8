package com.belrivio.helper;

/** Where a licensing view is shown. */
public enum ViewContext {
    DIALOG,
    SETTINGS
}
