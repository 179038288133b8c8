// Stand-in for the host platform's class: a debugger value with a name.
package com.intellij.xdebugger.frame;

public abstract class XNamedValue extends XValue {
  private final String name;

  protected XNamedValue(String name) {
    this.name = name;
  }

  public final String getName() {
    return name;
  }
}
