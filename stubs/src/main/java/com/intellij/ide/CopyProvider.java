// Stand-in for the host platform's interface: copies the selection.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

public interface CopyProvider {
  void performCopy(DataContext dataContext);

  boolean isCopyEnabled(DataContext dataContext);

  boolean isCopyVisible(DataContext dataContext);
}
