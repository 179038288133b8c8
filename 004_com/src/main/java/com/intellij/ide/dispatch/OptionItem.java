package com.intellij.ide.dispatch;

/** A tip shown in a licensing view: its name and its text. */
public class OptionItem {
  private final String name;
  private final String text;

  public OptionItem(String name, String text) {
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
