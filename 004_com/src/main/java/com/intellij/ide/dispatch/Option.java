package com.intellij.ide.dispatch;

/** An option of a notice a licensing view shows. */
public class Option {
  private final String text;

  public Option(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
