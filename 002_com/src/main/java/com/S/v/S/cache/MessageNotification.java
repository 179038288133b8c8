package com.S.v.S.cache;

/** Plain informational notice. */
final class MessageNotification extends NotificationSpec {
    MessageNotification(String content) {
        super(NotificationSeverity.INFO, null, content);
    }
}
