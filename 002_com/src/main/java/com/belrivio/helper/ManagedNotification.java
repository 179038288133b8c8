package com.belrivio.helper;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/**
 * A licence notice of this plug-in; its own type lets earlier notices of the same kind be found
 * and expired before a new one is shown.
 */
class ManagedNotification extends Notification {
    static final String GROUP_ID = "License";

    ManagedNotification(long key, String title, String content, NotificationType type) {
        super(GROUP_ID, title, content, type);
    }
}
