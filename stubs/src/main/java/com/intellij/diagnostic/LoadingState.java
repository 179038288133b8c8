// Stand-in for the host platform's class: the start-up phases the application has reached.
package com.intellij.diagnostic;

public enum LoadingState {
  CONFIGURATION_STORE_INITIALIZED,
  APP_READY;

  private volatile boolean occurred;

  /** Marks this phase (and every earlier one) as reached; the launcher calls it as start-up goes on. */
  public static void setCurrentState(LoadingState state) {
    for (LoadingState s : values()) {
      if (s.ordinal() <= state.ordinal()) s.occurred = true;
    }
  }

  public boolean isOccurred() {
    return occurred;
  }
}
