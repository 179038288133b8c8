// Stand-in for the host platform's interface: a popup window.
package com.intellij.openapi.ui.popup;

public interface JBPopup {
  void cancel();

  boolean isVisible();

  /** Shows the popup at {@code point}. */
  void show(com.intellij.ui.awt.RelativePoint point);

  /** The popup's root component. */
  javax.swing.JComponent getContent();
}
