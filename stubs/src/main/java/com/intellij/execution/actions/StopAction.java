// Stand-in for the host platform's action: stops the selected run; the stand-in has no runs to stop and logs the request.
package com.intellij.execution.actions;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.diagnostic.Logger;

public class StopAction extends AnAction {
  private static final Logger LOG = Logger.getInstance(StopAction.class);

  @Override
  public void actionPerformed(AnActionEvent e) {
    LOG.info("stop requested in " + (e.getProject() == null ? "no project" : e.getProject().getName()));
  }
}
