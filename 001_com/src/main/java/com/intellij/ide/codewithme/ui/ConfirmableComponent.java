package com.intellij.ide.codewithme.ui;

import java.awt.Cursor;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A focusable label that acts like a link: a left click or the Enter key runs {@link #browse(long)}.
 */
abstract class ConfirmableComponent extends JLabel {
  ConfirmableComponent(String text, int keyHigh, long keyLow, Icon icon) {
    super(text, icon, LEADING);
    setFocusable(true);
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    addMouseListener(new ActivationMouseAdapter(this));
    addKeyListener(new EnterKeyAdapter(this));
  }

  protected abstract void browse(long key);
}
