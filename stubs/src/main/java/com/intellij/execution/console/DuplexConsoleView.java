// Stand-in for the host platform's class: two consoles of which one is shown at a time.
package com.intellij.execution.console;

import com.intellij.execution.ui.ConsoleView;

public class DuplexConsoleView<S extends ConsoleView, T extends ConsoleView> implements ConsoleView {
  private final S primary;
  private final T secondary;
  private volatile boolean primaryEnabled = true;

  public DuplexConsoleView(S primary, T secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  public void enableConsole(boolean primary) {
    primaryEnabled = primary;
  }

  public boolean isPrimaryConsoleEnabled() {
    return primaryEnabled;
  }

  public ConsoleView getCurrentConsole() {
    return primaryEnabled ? primary : secondary;
  }

  @Override
  public void print(String text) {
    getCurrentConsole().print(text);
  }

  @Override
  public void clear() {
    primary.clear();
    secondary.clear();
  }
}
