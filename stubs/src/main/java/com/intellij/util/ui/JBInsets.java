// Stand-in for the host platform's class: insets that may follow a supplier as the UI changes.
package com.intellij.util.ui;

import java.awt.Insets;
import java.util.function.Supplier;

public class JBInsets extends Insets {
  private final Supplier<? extends Insets> supplier;

  private JBInsets(Supplier<? extends Insets> supplier, Insets defaults) {
    super(defaults.top, defaults.left, defaults.bottom, defaults.right);
    this.supplier = supplier;
  }

  public JBInsets(int top, int left, int bottom, int right) {
    this(() -> new Insets(top, left, bottom, right), new Insets(top, left, bottom, right));
  }

  /** Insets with the given defaults that belong to the supplier of the current values. */
  public static JBInsets create(Supplier<? extends Insets> supplier, Insets defaults) {
    return new JBInsets(supplier, defaults);
  }

  public static JBInsets emptyInsets() {
    return new JBInsets(() -> new Insets(0, 0, 0, 0), new Insets(0, 0, 0, 0));
  }
}
