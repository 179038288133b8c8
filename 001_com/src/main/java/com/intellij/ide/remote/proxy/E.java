package com.intellij.ide.remote.proxy;

import com.intellij.notification.NotificationType;

/**
 * The kind of a notification sent by the licence side, with the notification type it is shown as.
 */
public enum E {
  INFORMATION(NotificationType.INFORMATION),
  WARNING(NotificationType.WARNING),
  ERROR(NotificationType.ERROR);

  private final NotificationType type;

  E(NotificationType type) {
    this.type = type;
  }

  public NotificationType getType() {
    return type;
  }
}
