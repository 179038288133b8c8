// Stand-in for the host platform's class: the "New" action group of the project view.
package com.intellij.ide.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

public class WeighingNewActionGroup extends DefaultActionGroup {
  @Override
  public void update(AnActionEvent e) {
    e.getPresentation().setEnabled(e.getProject() != null);
  }
}
