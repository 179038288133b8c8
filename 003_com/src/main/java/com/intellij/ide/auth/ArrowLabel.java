package com.intellij.ide.auth;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

/** A clickable label with an arrow icon that runs an action on each click. */
final class ArrowLabel extends JLabel {
  private ArrowLabel(String text, Icon icon, Runnable action) {
    super(text, icon, LEADING);
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        action.run();
      }
    });
  }

  static ArrowLabel create(String text, long keyHigh, Icon icon, short keyLow, Runnable action) {
    return new ArrowLabel(text, icon, action);
  }
}
