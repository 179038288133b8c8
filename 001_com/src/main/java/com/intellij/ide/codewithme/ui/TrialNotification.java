/*
 * Notification that, whenever its balloon is hidden, removes a group id from
 * NotificationsConfigurationImpl, reading the id from a field of this object through
 * CodeWithMeReflection.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.notification.impl.NotificationsConfigurationImpl;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

class TrialNotification extends Notification {
  final String groupIdCopy;

  TrialNotification(String id, String title, String message, NotificationType type, String groupId) {
    super(id, title, message, type);
    groupIdCopy = groupId;
  }

  @Override
  public void hideBalloon() {
    try {
      long key = 94724512833717L;
      try {
        super.hideBalloon();
      } finally {
        // Inside finally, so the group is removed even when super.hideBalloon throws; that
        // exception still propagates afterwards.
        String groupId = (String) CodeWithMeReflection.field(7199457903332605136L, key).get(this);
        NotificationsConfigurationImpl.remove(groupId);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions from the reflective calls unchanged.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
