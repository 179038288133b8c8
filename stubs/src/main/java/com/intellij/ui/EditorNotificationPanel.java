// Stand-in for the host platform's class: a notification strip; here only its status kinds.
package com.intellij.ui;

import javax.swing.JPanel;

public class EditorNotificationPanel extends JPanel {
  public enum Status {
    Info, Success, Warning, Error, Promo
  }
}
