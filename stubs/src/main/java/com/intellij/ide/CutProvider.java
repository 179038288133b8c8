// Stand-in for the host platform's interface: cuts the selection.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

public interface CutProvider {
  void performCut(DataContext dataContext);

  boolean isCutEnabled(DataContext dataContext);

  boolean isCutVisible(DataContext dataContext);
}
