package com.intellij.ide.client.session;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/** A licensing notification that a newer one of the same type, title and content replaces. */
class ExpirableNotification extends Notification {
  static final String GROUP_ID = "Licensing";

  ExpirableNotification(String title, String content, long keyHigh, char keyLow, NotificationType type) {
    super(GROUP_ID, title, content, type);
  }
}
