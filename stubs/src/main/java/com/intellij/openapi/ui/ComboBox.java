// Stand-in for the host platform's class: a combo box of items.
package com.intellij.openapi.ui;

import java.util.Collection;
import java.util.Vector;

import javax.swing.JComboBox;

public class ComboBox<T> extends JComboBox<T> {
  public ComboBox(Collection<? extends T> items) {
    super(new Vector<>(items));
  }
}
