// Stand-in for the host platform's class: a console that keeps the text printed to it.
package com.intellij.execution.impl;

import com.intellij.execution.ui.ConsoleView;

public class ConsoleViewImpl implements ConsoleView {
  private final StringBuilder text = new StringBuilder();

  @Override
  public synchronized void print(String s) {
    text.append(s);
  }

  @Override
  public synchronized void clear() {
    text.setLength(0);
  }

  public synchronized String getText() {
    return text.toString();
  }
}
