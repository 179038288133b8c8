// Stand-in for the host platform's class: adds speed search to trees (here: remembers the trees it was asked for).
package com.intellij.ui;

import javax.swing.JTree;

public class TreeUIHelper {
  private static final TreeUIHelper INSTANCE = new TreeUIHelper();

  public static TreeUIHelper getInstance() {
    return INSTANCE;
  }

  public void installTreeSpeedSearch(JTree tree) {
    tree.putClientProperty("speedSearch", Boolean.TRUE);
  }
}
