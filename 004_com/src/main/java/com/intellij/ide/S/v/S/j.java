package com.intellij.ide.S.v.S;

import javax.swing.Icon;

/** A link shown in a licensing view: its text, icon and the names it stands for. */
public class j {
  private final String text;
  private final Icon icon;
  private final String names;

  public j(long keyHigh, String text, char keyLow, Icon icon, String names) {
    this.text = text;
    this.icon = icon;
    this.names = names;
  }

  public String getText() {
    return text;
  }

  public Icon getIcon() {
    return icon;
  }

  public String getNames() {
    return names;
  }
}
