package com.S.v.S.cache;

import com.intellij.notification.NotificationType;

/** How urgent a licence notice is. */
public enum NotificationSeverity {
    ERR(NotificationType.ERROR),
    WARN(NotificationType.WARNING),
    INFO(NotificationType.INFORMATION);

    private final NotificationType type;

    NotificationSeverity(NotificationType type) {
        this.type = type;
    }

    public NotificationType toNotificationType() {
        return type;
    }
}
