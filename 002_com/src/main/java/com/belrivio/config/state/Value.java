package com.belrivio.config.state;

/** Stored notification settings of the licensing part: whether in-product dialogs may be shown. */
public final class Value {
    private final boolean dialogEnabled;

    public Value(boolean dialogEnabled) {
        this.dialogEnabled = dialogEnabled;
    }

    public boolean isDialogEnabled() {
        return dialogEnabled;
    }
}
