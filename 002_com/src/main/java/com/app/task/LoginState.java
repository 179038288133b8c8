package com.app.task;

import com.intellij.ide.plugins.startup.ActivityRegistry;

/**
 * Whether the user is logged in to the account the licences come from. The class also keeps the
 * registry array the obfuscated login panel tests against null to choose its branches; it is unset
 * (null) unless set.
 */
public enum LoginState {
    LOGGED_OUT,
    LOGGING_IN,
    LOGGED_IN;

    private static ActivityRegistry[] registries;

    public static ActivityRegistry[] registries() {
        return registries;
    }

    public static void setRegistries(ActivityRegistry[] value) {
        registries = value;
    }
}
