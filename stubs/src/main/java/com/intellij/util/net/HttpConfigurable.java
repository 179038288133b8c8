// Stand-in for the host platform's class: the HTTP proxy settings, edited in a dialog.
package com.intellij.util.net;

import java.awt.Component;

import javax.swing.JOptionPane;

public class HttpConfigurable {
  /** Asks for the proxy as host:port and sets the JVM's HTTP(S) proxy properties; true when changed. */
  public static boolean editConfigurable(Component parent) {
    String current = System.getProperty("http.proxyHost", "");
    String answer = JOptionPane.showInputDialog(parent, "HTTP proxy (host:port)",
                                                current.isEmpty() ? "" : current + ":" + System.getProperty("http.proxyPort", ""));
    if (answer == null) {
      return false;
    }
    int colon = answer.lastIndexOf(':');
    String host = colon < 0 ? answer.trim() : answer.substring(0, colon).trim();
    String port = colon < 0 ? "" : answer.substring(colon + 1).trim();
    for (String scheme : new String[]{"http", "https"}) {
      System.setProperty(scheme + ".proxyHost", host);
      System.setProperty(scheme + ".proxyPort", port);
    }
    return true;
  }
}
