package com.S.v.S.cache;

import com.intellij.openapi.util.NlsContexts;

import com.intellij.ide.plugins.startup.ErrorReporter;
import com.belrivio.helper.Cache;
import com.app.ide.plugin.api.NotificationInfo;

import org.jetbrains.annotations.Nullable;

public abstract class PlatformDescriptor implements Cache {
    private final @NlsContexts.DetailedDescription String description;
    private final RuntimeFlags platform;

    public PlatformDescriptor(RuntimeFlags platform, @NlsContexts.DetailedDescription String description) {
        this.platform = platform;
        this.description = description;
    }

    @Override
    public LoginSession getLoginSession() {
        return platform.getLoginSession();
    }

    @Override
    public @Nullable NotificationInfo getNotification() {
        int[] flags = RuntimeFlags.getFlags();
        ErrorReporter reporter = platform.getErrorReporter();
        if (flags == null && reporter == null) {
            return null;
        }
        return reporter.toNotification();
    }

    @Override
    public @Nullable String getDescription() {
        return description;
    }
}
