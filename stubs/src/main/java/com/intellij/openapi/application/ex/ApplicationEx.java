// Stand-in for the host platform's interface: the application with restart support.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.Application;

public interface ApplicationEx extends Application {
  void restart(boolean exitConfirmed);
}
