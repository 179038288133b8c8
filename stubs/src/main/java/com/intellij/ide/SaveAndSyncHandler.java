// Stand-in for the host platform's class: saves settings and refreshes files; only the save task is used here.
package com.intellij.ide;

public abstract class SaveAndSyncHandler {
  /** One save request. */
  public static final class SaveTask {
    private final boolean forceSavingAllSettings;

    public SaveTask(boolean forceSavingAllSettings) {
      this.forceSavingAllSettings = forceSavingAllSettings;
    }

    public boolean getForceSavingAllSettings() {
      return forceSavingAllSettings;
    }
  }
}
