// Stand-in for the host platform's class: a table cell renderer built from styled text fragments.
package com.intellij.ui;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public abstract class ColoredTableCellRenderer extends JPanel implements TableCellRenderer {
  private final List<String> fragments = new ArrayList<>();
  private final List<SimpleTextAttributes> attributes = new ArrayList<>();

  protected abstract void customizeCellRenderer(JTable table, Object value, boolean selected, boolean hasFocus, int row, int column);

  public void append(String fragment, SimpleTextAttributes attributes) {
    fragments.add(fragment);
    this.attributes.add(attributes);
  }

  public void clear() {
    fragments.clear();
    attributes.clear();
  }

  /** The text appended so far. */
  public String getCharSequence() {
    return String.join("", fragments);
  }

  public List<SimpleTextAttributes> getFragmentAttributes() {
    return new ArrayList<>(attributes);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    clear();
    customizeCellRenderer(table, value, isSelected, hasFocus, row, column);
    return this;
  }
}
