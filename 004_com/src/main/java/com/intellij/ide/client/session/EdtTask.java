package com.intellij.ide.client.session;

import com.intellij.openapi.application.Application;

/** A licensing task that runs on the UI thread, then can refresh what it set up. */
public interface EdtTask {
  void execute(Application app);

  void refresh(long key);
}
