package com.intellij.ide.remote.proxy;

/**
 * Thrown when a {@link Store} cannot write its state.
 */
public class StoreException extends Callback {
  private final transient Store store;

  public StoreException(Store store, Throwable cause) {
    super(cause.getMessage(), cause);
    this.store = store;
  }

  public Store getStore() {
    return store;
  }
}
