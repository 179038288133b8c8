package com.intellij.ide.client.session;

import com.intellij.openapi.application.Application;

/** Work to do once the application is ready; told instead when the application is already gone. */
public interface ApplicationTask {
  void run(Application application);

  default void onDisposed(long key) {
  }
}
