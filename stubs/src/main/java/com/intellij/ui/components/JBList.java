// Stand-in for the host platform's class: a themed list.
package com.intellij.ui.components;

import javax.swing.JList;
import javax.swing.ListModel;

public class JBList<E> extends JList<E> {
  public JBList() {
  }

  public JBList(ListModel<E> model) {
    super(model);
  }

  private boolean expandableItemsEnabled;

  /** Whether items too wide for the list are shown in full on hover. */
  public void setExpandableItemsEnabled(boolean enabled) {
    expandableItemsEnabled = enabled;
  }
}
