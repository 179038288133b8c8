// Stand-in for the host platform's class: keeps the posted notifications that have not expired.
package com.intellij.notification;

import com.intellij.openapi.project.Project;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class NotificationsManager {
  private static final NotificationsManager INSTANCE = new NotificationsManager();
  private final List<Notification> notifications = new ArrayList<>();

  public static NotificationsManager getNotificationsManager() {
    return INSTANCE;
  }

  synchronized void add(Notification notification) {
    notifications.add(notification);
  }

  @SuppressWarnings("unchecked")
  public synchronized <T extends Notification> T[] getNotificationsOfType(Class<T> type, Project project) {
    List<T> result = new ArrayList<>();
    for (Notification notification : notifications) {
      if (type.isInstance(notification) && !notification.isExpired()) {
        result.add((T) notification);
      }
    }
    return result.toArray((T[]) Array.newInstance(type, result.size()));
  }
}
