// Stand-in for the host platform's class: the state of a suspended debuggee.
package com.intellij.xdebugger.frame;

public class XSuspendContext {
  private final XExecutionStack activeExecutionStack;

  public XSuspendContext(XExecutionStack activeExecutionStack) {
    this.activeExecutionStack = activeExecutionStack;
  }

  public XExecutionStack getActiveExecutionStack() {
    return activeExecutionStack;
  }
}
