// Stand-in for the host platform's class: shows an action group as a context menu of a component.
package com.intellij.ui;

import com.intellij.openapi.actionSystem.ActionGroup;

import javax.swing.JComponent;
import java.awt.event.MouseAdapter;

public abstract class PopupHandler extends MouseAdapter {
  /** Installs the context menu of [group] on [component] for [place]; here the group is kept as a client property. */
  public static PopupHandler installPopupMenu(JComponent component, ActionGroup group, String place) {
    component.putClientProperty("popup.actionGroup", group);
    component.putClientProperty("popup.place", place);
    PopupHandler handler = new PopupHandler() {};
    component.addMouseListener(handler);
    return handler;
  }
}
