// Stand-in for the host platform's class: receives the source positions of inline debugger data.
package com.intellij.xdebugger.frame;

import com.intellij.xdebugger.XSourcePosition;

public abstract class XInlineDebuggerDataCallback {
  public abstract void computed(XSourcePosition position);
}
