// Stand-in for the host platform's interface: the "do not ask again" check box of a dialog.
package com.intellij.openapi.ui;

public interface DoNotAskOption {
  boolean isToBeShown();

  void setToBeShown(boolean toBeShown, int exitCode);

  String getDoNotShowMessage();

  abstract class Adapter implements DoNotAskOption {
    public abstract void rememberChoice(boolean isSelected, int exitCode);

    @Override
    public boolean isToBeShown() {
      return true;
    }

    @Override
    public void setToBeShown(boolean toBeShown, int exitCode) {
      rememberChoice(!toBeShown, exitCode);
    }
  }
}
