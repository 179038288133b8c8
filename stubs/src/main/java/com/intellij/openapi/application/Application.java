// Stand-in for the host platform's interface.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;

public interface Application extends ComponentManager {
  void invokeLater(Runnable runnable);

  boolean isDispatchThread();

  boolean isUnitTestMode();

  boolean isHeadlessEnvironment();
}
