// Stand-in for the host platform's class: creates the debug process of a new session.
package com.intellij.xdebugger;

public abstract class XDebugProcessStarter {
  public abstract XDebugProcess start(XDebugSession session);
}
