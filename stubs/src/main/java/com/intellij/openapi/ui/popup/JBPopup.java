// Stand-in for the host platform's interface: a popup window.
package com.intellij.openapi.ui.popup;

public interface JBPopup {
  void cancel();

  boolean isVisible();
}
