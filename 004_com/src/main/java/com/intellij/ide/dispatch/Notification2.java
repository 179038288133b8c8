package com.intellij.ide.dispatch;

/** A notice a licensing view shows. */
public class Notification2 {
  private final String text;

  public Notification2(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
