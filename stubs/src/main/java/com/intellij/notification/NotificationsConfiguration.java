// Stand-in for the host platform's class: the registered notification groups and how they are shown.
package com.intellij.notification;

import com.intellij.notification.impl.NotificationsConfigurationImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationsConfiguration {
  private static final NotificationsConfiguration INSTANCE = new NotificationsConfiguration();
  private final Map<String, NotificationDisplayType> displayTypes = new ConcurrentHashMap<>();

  public static NotificationsConfiguration getNotificationsConfiguration() {
    return INSTANCE;
  }

  public void register(String groupId, NotificationDisplayType displayType) {
    displayTypes.put(groupId, displayType);
    NotificationsConfigurationImpl.register(groupId);
  }

  public NotificationDisplayType getDisplayType(String groupId) {
    return displayTypes.getOrDefault(groupId, NotificationDisplayType.BALLOON);
  }
}
