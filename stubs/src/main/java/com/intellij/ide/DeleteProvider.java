// Stand-in for the host platform's interface: deletes the selected elements.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

public interface DeleteProvider {
  void deleteElement(DataContext dataContext);

  boolean canDeleteElement(DataContext dataContext);
}
