// Stand-in for the host platform's class: an action shown on a notification.
package com.intellij.notification;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

public abstract class NotificationAction extends AnAction {
  public NotificationAction(String text) {
    super(text);
  }

  public static NotificationAction createSimple(String text, Runnable action) {
    return new NotificationAction(text) {
      @Override
      public void actionPerformed(AnActionEvent e, Notification notification) {
        action.run();
      }
    };
  }

  public static NotificationAction createSimple(java.util.function.Supplier<String> text, Runnable action) {
    return createSimple(text.get(), action);
  }

  @Override
  public final void actionPerformed(AnActionEvent e) {
    actionPerformed(e, null);
  }

  public abstract void actionPerformed(AnActionEvent e, Notification notification);
}
