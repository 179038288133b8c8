// Stand-in for the host platform's listener interface: told before files are refreshed and before a save.
package com.intellij.ide;

public interface SaveAndSyncHandlerListener {
  default void beforeRefresh() {
  }

  default void beforeSave(SaveAndSyncHandler.SaveTask task, boolean forceExecuteImmediately) {
  }
}
