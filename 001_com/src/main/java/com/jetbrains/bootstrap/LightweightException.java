/*
 * Checked exception that skips stack capture: fillInStackTrace returns this without recording
 * frames.
 */
package com.jetbrains.bootstrap;

import org.jetbrains.annotations.NotNull;

public class LightweightException extends Exception {

  @Override
  @NotNull
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
