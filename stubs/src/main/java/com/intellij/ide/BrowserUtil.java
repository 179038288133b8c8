// Stand-in for the host platform's class: opens a link in the desktop browser.
package com.intellij.ide;

import java.awt.Desktop;
import java.net.URI;

public final class BrowserUtil {
  private BrowserUtil() {
  }

  public static void browse(String url) {
    try {
      if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
        Desktop.getDesktop().browse(URI.create(url));
      }
      else {
        System.err.println("cannot open a browser for " + url);
      }
    }
    catch (Exception e) {
      System.err.println("cannot open " + url + ": " + e);
    }
  }

  public static void browse(URI uri) {
    browse(uri.toString());
  }
}
