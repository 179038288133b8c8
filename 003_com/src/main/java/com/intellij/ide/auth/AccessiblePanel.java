/*
 * A Swing panel with a layout manager whose accessible context is built only when
 * NotificationBridge.getStrings() returns a non-null array; otherwise it returns the existing
 * field unchanged.
 */
package com.intellij.ide.auth;

import java.awt.LayoutManager;

import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;

class AccessiblePanel extends JPanel
{
final PluginListCellRenderer pluginListCellRenderer;


 AccessiblePanel (PluginListCellRenderer pluginListCellRenderer, LayoutManager layout) {
    super(layout);
    this.pluginListCellRenderer = pluginListCellRenderer;
  }


  @Override
  public AccessibleContext getAccessibleContext() {
    String[] strings = NotificationBridge.getStrings();
    AccessibleContext context = this.accessibleContext;
    // With null strings no context is created, so callers can get null back.
    if (strings == null) {
      return context;
    }
    // Creates the accessible context lazily on first request
    if (context == null) {
      this.accessibleContext = new AccessiblePanelContext(this);
    }
    return this.accessibleContext;
  }

}
