// Stand-in for the host platform's class: an action usable while indexes are being built.
package com.intellij.openapi.project;

import com.intellij.openapi.actionSystem.AnAction;

public abstract class DumbAwareAction extends AnAction implements DumbAware {
  public DumbAwareAction() {
  }

  public DumbAwareAction(String text) {
    super(text);
  }
}
