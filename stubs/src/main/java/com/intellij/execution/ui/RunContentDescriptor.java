// Stand-in for the host platform's class: what a run shows in the Run tool window.
package com.intellij.execution.ui;

public class RunContentDescriptor {
  private final String displayName;

  public RunContentDescriptor(String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }
}
