// Stand-in for the host platform's class: CSS style sheets for HTML views.
package com.intellij.util.ui;

import java.io.IOException;
import java.io.StringReader;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public final class StyleSheetUtil {
  private StyleSheetUtil() {
  }

  public static StyleSheet getDefaultStyleSheet() {
    StyleSheet sheet = new StyleSheet();
    sheet.addStyleSheet(new HTMLEditorKit().getStyleSheet());
    return sheet;
  }

  /** A style sheet of the given CSS text. */
  public static StyleSheet loadStyleSheet(String css) {
    StyleSheet sheet = new StyleSheet();
    try {
      sheet.loadRules(new StringReader(css), null);
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return sheet;
  }
}
