package com.intellij.ide.auth;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/** A licence notification posted by {@link NotificationBridge}; the bridge finds and expires its own by this type. */
final class BridgeNotification extends Notification {
  static final String GROUP_ID = "Licensing";

  BridgeNotification(String title, String content, long key, NotificationType type) {
    super(GROUP_ID, title, content, type);
  }
}
