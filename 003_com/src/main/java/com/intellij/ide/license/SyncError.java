package com.intellij.ide.license;

/** The outcome of a call to the cloud settings service when it gave no usable answer. */
public final class SyncError {
  private static final SyncError FALLBACK = new SyncError("no answer from the cloud settings service");

  private final String message;

  SyncError(String message) {
    this.message = message;
  }

  /** The outcome used when the service does not answer in time. */
  public static SyncError fallback() {
    return FALLBACK;
  }

  @Override
  public String toString() {
    return message;
  }
}
