/*
 * Listener with a required start hook and an optional, empty-by-default delayed hook.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.openapi.application.Application;

public interface TrialListener {
  void onStarted(Application application);

  default void onDelayed(long key) {
  }
}
