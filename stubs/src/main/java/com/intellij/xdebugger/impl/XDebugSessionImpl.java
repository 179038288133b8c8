// Stand-in for the host platform's class: a debug session; rebuilding its views is counted.
package com.intellij.xdebugger.impl;

import com.intellij.xdebugger.XDebugSession;
import com.intellij.xdebugger.frame.XSuspendContext;

public class XDebugSessionImpl implements XDebugSession {
  private final String name;
  private volatile XSuspendContext suspendContext;
  private volatile boolean stopped;
  private volatile int viewRebuilds;
  private volatile com.intellij.xdebugger.XDebugProcess debugProcess;

  public XDebugSessionImpl(String name) {
    this.name = name;
  }

  @Override public String getSessionName() { return name; }
  @Override public void stop() { stopped = true; }
  @Override public boolean isStopped() { return stopped; }

  public XSuspendContext getSuspendContext() { return suspendContext; }
  public void setSuspendContext(XSuspendContext context) { suspendContext = context; }

  public void rebuildViews() { viewRebuilds++; }
  public int getViewRebuilds() { return viewRebuilds; }

  public com.intellij.xdebugger.XDebugProcess getDebugProcess() { return debugProcess; }
  public void setDebugProcess(com.intellij.xdebugger.XDebugProcess process) { debugProcess = process; }

  private volatile com.intellij.execution.ui.ConsoleView console;
  /** The console of the session's tab, made by its process as the session starts. */
  public com.intellij.execution.ui.ConsoleView getConsole() { return console; }
  public void setConsole(com.intellij.execution.ui.ConsoleView view) { console = view; }

  /** What the session shows in the Debug tool window. */
  public com.intellij.execution.ui.RunContentDescriptor getRunContentDescriptor() { return new com.intellij.execution.ui.RunContentDescriptor(name); }
}
