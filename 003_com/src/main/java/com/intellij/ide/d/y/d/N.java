package com.intellij.ide.d.y.d;

import javax.swing.Icon;

/** A link a banner shows: its label, icon and the text (address) it opens. */
public class N {
  private final String label;
  private final Icon icon;
  private final String text;

  public N(String label, Icon icon, long key, String text) {
    this.label = label;
    this.icon = icon;
    this.text = text;
  }
}
