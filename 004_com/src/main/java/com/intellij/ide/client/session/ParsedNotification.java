package com.intellij.ide.client.session;

import com.intellij.ide.session.NotificationData;
import com.intellij.ide.session.NotificationHandler;

import java.util.List;

/** An in-product notification as read from its XML: how it is shown, its texts and its actions. */
class ParsedNotification extends NotificationData {
  private final NotificationHandler handler;
  private final String content;
  private final String title;
  private final String heading;
  private final List<?> actions;

  ParsedNotification(NotificationHandler handler, String content, String title, String heading, List<?> actions) {
    this.handler = handler;
    this.content = content;
    this.title = title;
    this.heading = heading;
    this.actions = actions;
  }

  NotificationHandler getHandler() {
    return handler;
  }

  String getContent() {
    return content;
  }

  String getTitle() {
    return title;
  }

  String getHeading() {
    return heading;
  }

  List<?> getActions() {
    return actions;
  }
}
