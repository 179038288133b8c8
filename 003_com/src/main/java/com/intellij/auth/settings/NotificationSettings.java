package com.intellij.auth.settings;

/** The user's settings for licence notifications: whether in-product dialogs may be shown. */
public interface NotificationSettings {
}
