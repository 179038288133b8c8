// Stand-in for the host platform's class: Swing painting helpers.
package com.intellij.util.ui;

import java.awt.Graphics;
import javax.swing.JComponent;

public final class JBSwingUtilities {
  private JBSwingUtilities() {
  }

  /** The graphics to paint the component with; no global transform is set up here, so it is g itself. */
  public static Graphics runGlobalCGTransform(JComponent component, Graphics g) {
    return g;
  }
}
