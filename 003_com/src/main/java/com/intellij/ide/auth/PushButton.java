package com.intellij.ide.auth;

import javax.accessibility.AccessibleContext;
import javax.swing.JButton;

/** A button that screen readers announce as a push button. */
class PushButton extends JButton {
  @Override
  public AccessibleContext getAccessibleContext() {
    if (accessibleContext == null) {
      accessibleContext = new PushButtonAccessible(this);
    }
    return accessibleContext;
  }

  /** Opens the button's protected accessible base class to {@link PushButtonAccessible}. */
  public abstract class AccessibleBase extends AccessibleAbstractButton {
    public AccessibleBase() {
    }
  }
}
