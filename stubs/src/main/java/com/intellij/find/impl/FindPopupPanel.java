// Stand-in for the host platform's class: the find-in-files popup, with the table of the usages found.
package com.intellij.find.impl;

import javax.swing.JTable;

public class FindPopupPanel {
  private final JTable resultsTable = new JTable();

  public JTable getResultsTable() {
    return resultsTable;
  }
}
