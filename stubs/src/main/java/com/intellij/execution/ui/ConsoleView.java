// Stand-in for the host platform's interface: a console showing a process's output.
package com.intellij.execution.ui;

public interface ConsoleView {
  void print(String text);

  void clear();
}
