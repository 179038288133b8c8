// Stand-in for the host platform's class: an action holding child actions.
package com.intellij.openapi.actionSystem;

public abstract class ActionGroup extends AnAction {
  public ActionGroup() {
  }

  public ActionGroup(String text) {
    super(text);
  }

  public abstract AnAction[] getChildren(AnActionEvent e);

  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
