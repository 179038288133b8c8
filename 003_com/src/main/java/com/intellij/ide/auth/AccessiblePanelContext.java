package com.intellij.ide.auth;

import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;

/** Announces a plugin list row ({@link AccessiblePanel}) as a list item. */
class AccessiblePanelContext extends JComponent.AccessibleJComponent {
  AccessiblePanelContext(AccessiblePanel panel) {
    panel.super();
  }

  @Override
  public AccessibleRole getAccessibleRole() {
    return AccessibleRole.LIST_ITEM;
  }
}
