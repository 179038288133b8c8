// Stand-in for the host platform's enum: the kind of a notification.
package com.intellij.notification;

public enum NotificationType {
  IDE_UPDATE, INFORMATION, WARNING, ERROR
}
