package com.jetbrains.bootstrap;

import java.util.function.Supplier;

/**
 * Hands out what the wrapped supplier gives.
 */
final class DelegatingSupplier implements Supplier {
  private final Supplier delegate;

  DelegatingSupplier(Supplier delegate, long key) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    return delegate.get();
  }
}
