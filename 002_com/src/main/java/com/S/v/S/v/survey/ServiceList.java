package com.S.v.S.v.survey;

import com.intellij.ide.plugins.startup.ActivityRegistry;

/**
 * Registry array the obfuscated trial actions test against null to choose their branches; unset
 * (null) unless set, so the normal branches run.
 */
final class ServiceList {
    private static ActivityRegistry[] services;

    private ServiceList() {
    }

    static ActivityRegistry[] get() {
        return services;
    }

    static void set(ActivityRegistry[] value) {
        services = value;
    }
}
