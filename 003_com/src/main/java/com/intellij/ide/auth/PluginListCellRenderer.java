package com.intellij.ide.auth;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/** Shows each plugin of a licence list as a row with its name. */
class PluginListCellRenderer implements ListCellRenderer<Object> {
  @Override
  public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    AccessiblePanel row = new AccessiblePanel(this, new BorderLayout());
    JLabel label = new JLabel(String.valueOf(value));
    row.add(label, BorderLayout.CENTER);
    row.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
    label.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
    row.setOpaque(true);
    return row;
  }
}
