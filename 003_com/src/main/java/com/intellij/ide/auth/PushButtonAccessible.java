package com.intellij.ide.auth;

import javax.accessibility.AccessibleRole;
import javax.swing.AbstractButton;

/**
 * Accessibility support for PushButton that reports the push-button role and inherits all other
 * behavior from PushButton.AccessibleBase, bound to the given button.
 */
class PushButtonAccessible extends PushButton.AccessibleBase
{
final PushButton button;


 PushButtonAccessible (PushButton button) {
    button.super();
    this.button = button;
  }


  @Override
  public AccessibleRole getAccessibleRole() {
    return AccessibleRole.PUSH_BUTTON;
  }

}
