package com.intellij.ide.plugins.startup;

import com.app.ide.plugin.api.NotificationInfo;

/** A licensing session's state as far as the user must be told of it. */
public interface ErrorReporter {
    /** The notice to show, or null when all is well. */
    NotificationInfo toNotification();
}
