// Stand-in for the host platform's class: a notification with a group, title, content and type.
package com.intellij.notification;

public class Notification {
  private final String groupId;
  private final String title;
  private final String content;
  private final NotificationType type;
  private boolean expired;

  public Notification(String groupId, String title, String content, NotificationType type) {
    this.groupId = groupId;
    this.title = title;
    this.content = content;
    this.type = type;
  }

  public String getGroupId() {
    return groupId;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public NotificationType getType() {
    return type;
  }

  public void hideBalloon() {
  }

  public void expire() {
    expired = true;
    hideBalloon();
  }

  public boolean isExpired() {
    return expired;
  }

  private final java.util.List<NotificationAction> actions = new java.util.ArrayList<>();

  public Notification addAction(NotificationAction action) {
    actions.add(action);
    return this;
  }

  public java.util.List<NotificationAction> getActions() {
    return actions;
  }

  /** Shows the notification (here: logs it) for [project] (null: the application). */
  public void notify(com.intellij.openapi.project.Project project) {
    com.intellij.openapi.diagnostic.Logger.getInstance(Notification.class).info("[" + getGroupId() + "] " + getTitle() + ": " + getContent());
  }
}
