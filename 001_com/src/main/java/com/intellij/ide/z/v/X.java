package com.intellij.ide.z.v;

import com.intellij.openapi.application.Application;

/**
 * Told once the application is ready.
 */
@FunctionalInterface
public interface X {
  void onReady(Application application);
}
