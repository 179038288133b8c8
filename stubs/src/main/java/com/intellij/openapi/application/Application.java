// Stand-in for the host platform's interface.
// Implemented by impl.ApplicationImpl: a member added here must be implemented there too.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;

public interface Application extends ComponentManager {
  void invokeLater(Runnable runnable);

  boolean isDispatchThread();

  boolean isUnitTestMode();

  boolean isHeadlessEnvironment();
}
