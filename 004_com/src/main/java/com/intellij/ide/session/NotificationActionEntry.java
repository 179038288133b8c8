package com.intellij.ide.session;

/** An action offered by an in-product notification: its name and its text. */
public class NotificationActionEntry {
  private final String name;
  private final String text;

  public NotificationActionEntry(String name, String text) {
    this.name = name;
    this.text = text;
  }

  public String getName() {
    return name;
  }

  public String getText() {
    return text;
  }
}
