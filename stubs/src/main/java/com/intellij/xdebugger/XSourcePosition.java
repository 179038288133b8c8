// Stand-in for the host platform's interface: a place in a source file (zero-based line and offset).
package com.intellij.xdebugger;

public interface XSourcePosition {
  int getLine();

  int getOffset();
}
