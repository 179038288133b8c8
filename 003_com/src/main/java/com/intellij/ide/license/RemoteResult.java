package com.intellij.ide.license;

/** A cloud settings call's result: the value it returned, or the error it ended with. */
public final class RemoteResult<T> {
  private final SyncError error;
  private final T value;

  public RemoteResult(long key, SyncError error, T value) {
    this.error = error;
    this.value = value;
  }
}
