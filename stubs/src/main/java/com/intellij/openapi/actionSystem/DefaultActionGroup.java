// Stand-in for the host platform's class: an action group with a mutable list of children.
package com.intellij.openapi.actionSystem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultActionGroup extends ActionGroup {
  private final List<AnAction> children = new CopyOnWriteArrayList<>();

  public DefaultActionGroup() {
  }

  public DefaultActionGroup(String text) {
    super(text);
  }

  public void add(AnAction action) {
    children.add(action);
  }

  @Override
  public AnAction[] getChildren(AnActionEvent e) {
    return children.toArray(new AnAction[0]);
  }
}
