// Stand-in for the host platform's class: Swing helpers; builds read-only HTML viewers.
package com.intellij.util.ui;

import javax.swing.JEditorPane;

public final class SwingHelper {
  private SwingHelper() {
  }

  public static final class HtmlViewerBuilder {
    public JEditorPane create() {
      JEditorPane pane = new JEditorPane("text/html", "");
      pane.setEditable(false);
      pane.setOpaque(false);
      pane.setBorder(null);
      return pane;
    }
  }
}
