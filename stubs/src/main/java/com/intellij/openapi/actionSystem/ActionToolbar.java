// Stand-in for the host platform's interface: a toolbar of actions.
package com.intellij.openapi.actionSystem;

import javax.swing.JComponent;

public interface ActionToolbar {
  java.awt.Dimension DEFAULT_MINIMUM_BUTTON_SIZE = new java.awt.Dimension(22, 22);

  JComponent getComponent();

  /** Updates the actions at once (here: nothing is cached, so nothing to do). */
  default void updateActionsImmediately() {
  }

  /** Paints the toolbar's buttons with {@code look}. */
  default void setCustomButtonLook(com.intellij.openapi.actionSystem.ex.ActionButtonLook look) {
    getComponent().putClientProperty(com.intellij.openapi.actionSystem.ex.ActionButtonLook.class, look);
  }

  /** The toolbar [component] is inside, or null. */
  static ActionToolbar findToolbarBy(java.awt.Component component) {
    for (java.awt.Component c = component; c != null; c = c.getParent()) {
      if (c instanceof javax.swing.JComponent jc && jc.getClientProperty(ActionToolbar.class) instanceof ActionToolbar toolbar) return toolbar;
    }
    return null;
  }
}
