// Stand-in for the host platform's class: the application as ApplicationEx.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.ApplicationManager;

public final class ApplicationManagerEx extends ApplicationManager {
  public static ApplicationEx getApplicationEx() {
    return (ApplicationEx) getApplication();
  }
}
