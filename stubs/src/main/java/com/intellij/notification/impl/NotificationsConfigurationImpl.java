// Stand-in for the host platform's class: the registered notification groups.
package com.intellij.notification.impl;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationsConfigurationImpl {
  private static final Set<String> groups = ConcurrentHashMap.newKeySet();

  public static void register(String groupId) {
    groups.add(groupId);
  }

  public static void remove(String... groupIds) {
    for (String id : groupIds) {
      groups.remove(id);
    }
  }

  public static boolean isRegistered(String groupId) {
    return groups.contains(groupId);
  }
}
