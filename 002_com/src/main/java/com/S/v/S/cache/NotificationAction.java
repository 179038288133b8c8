package com.S.v.S.cache;

/** A button offered with a licence notice. */
public interface NotificationAction {
    com.intellij.notification.NotificationAction toAction();
}
