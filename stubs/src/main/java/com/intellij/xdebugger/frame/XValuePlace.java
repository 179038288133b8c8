// Stand-in for the host platform's enum: where a debugger value is shown.
package com.intellij.xdebugger.frame;

public enum XValuePlace {
  TREE
}
