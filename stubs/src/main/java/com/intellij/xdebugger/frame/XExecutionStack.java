// Stand-in for the host platform's class: the stack of one thread of a suspended debuggee.
package com.intellij.xdebugger.frame;

public abstract class XExecutionStack {
  private final String displayName;

  protected XExecutionStack(String displayName) {
    this.displayName = displayName;
  }

  public final String getDisplayName() {
    return displayName;
  }
}
