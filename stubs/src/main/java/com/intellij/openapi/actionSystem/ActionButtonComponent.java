// Stand-in for the host platform's interface: the look states of an action button.
package com.intellij.openapi.actionSystem;

public interface ActionButtonComponent {
  int NORMAL = 0;
  int POPPED = 1;
  int PUSHED = -1;
  int SELECTED = 2;

  int getPopState();
}
