// Stand-in for the host platform's class: the presenter of the session status, with its settings.
package com.jetbrains.rd.platform.codeWithMe.ui.status;

public final class StatusPresenter {
  private static final Settings SETTINGS = new Settings();

  private StatusPresenter() {
  }

  public static Settings settings() {
    return SETTINGS;
  }

  /** The presenter's settings: how long (ms) to wait before the status is shown. */
  public static final class Settings {
    private volatile long frPhase;

    public long getFrPhase() {
      return frPhase;
    }
  }
}
