package com.intellij.ide.z.v;

import com.intellij.notification.NotificationType;

/**
 * What a trial notification is built from: its group, title, content, type and extra text.
 */
final class T {
  final String groupId;
  final String title;
  final String content;
  final NotificationType type;
  final String text;

  T(String groupId, String title, String content, NotificationType type, String text) {
    this.groupId = groupId;
    this.title = title;
    this.content = content;
    this.type = type;
    this.text = text;
  }
}
