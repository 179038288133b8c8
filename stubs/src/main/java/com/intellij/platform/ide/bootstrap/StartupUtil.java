// Stand-in for the host platform's class: start-up state. isInitialStart is completed by the
// starter with whether this is the first start of the IDE; it stays null until a starter sets it.
package com.intellij.platform.ide.bootstrap;

import kotlinx.coroutines.CompletableDeferred;

public final class StartupUtil {
  public static volatile CompletableDeferred<Boolean> isInitialStart;

  private StartupUtil() {
  }
}
