// Stand-in for the host platform's class: the debugger side of a debug session.
package com.intellij.xdebugger;

public abstract class XDebugProcess {
  private final XDebugSession session;

  protected XDebugProcess(XDebugSession session) {
    this.session = session;
  }

  public final XDebugSession getSession() {
    return session;
  }

  public void stop() {
  }

  /** Evaluates expressions in this session; null when the process can't. */
  public com.intellij.xdebugger.evaluation.XDebuggerEvaluator getEvaluator() {
    return null;
  }

  /** The console of the session's tab; the session asks once, as it starts. */
  public com.intellij.execution.ui.ConsoleView createConsole() {
    return new com.intellij.execution.impl.ConsoleViewImpl();
  }
}
