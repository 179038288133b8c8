package com.intellij.ide.plugins.startup;

import com.app.common.model.Value;

/**
 * Licence outcome for one product: the licence found (null if none), whether it is a trial, and
 * whether it is valid now.
 */
public final class CacheResult {
    private final CacheKey key;
    private final Value value;
    private final boolean trial;
    private final boolean valid;

    public CacheResult(CacheKey key) {
        this(key, null, false, false);
    }

    public CacheResult(CacheKey key, Value value, boolean trial, boolean valid) {
        this.key = key;
        this.value = value;
        this.trial = trial;
        this.valid = valid;
    }

    /** Page of the licence dialog the result asks to show, or null when none. */
    public com.S.v.S.eventlog.InfoKeys getInfoKeys() {
        return valid ? null : com.S.v.S.eventlog.InfoKeys.LoginDialog;
    }

    public boolean isTrial() {
        return trial;
    }

    public boolean isValid() {
        return valid;
    }

    public CacheKey getKey() {
        return key;
    }

    public Value getValue() {
        return value;
    }
}
