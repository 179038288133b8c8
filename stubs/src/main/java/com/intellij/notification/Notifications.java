// Stand-in for the host platform's class: posts notifications to the NotificationsManager.
package com.intellij.notification;

public interface Notifications {
  final class Bus {
    private Bus() {
    }

    public static void notify(Notification notification) {
      NotificationsManager.getNotificationsManager().add(notification);
    }
  }
}
