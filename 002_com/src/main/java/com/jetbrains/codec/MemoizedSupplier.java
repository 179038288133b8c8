/*
 * Supplier that calls the wrapped supplier and caches its result, so later calls return the cached
 * value. get is synchronized, so concurrent callers do not run the wrapped supplier at the same
 * time.
 */
package com.jetbrains.codec;

import com.S.S.U.udp.ReceiveTimeout;

import java.util.function.Supplier;

class MemoizedSupplier implements Supplier
{
  final Supplier valueSupplier;
  private Object cachedValue;

  MemoizedSupplier(Supplier valueSupplier) {
    this.valueSupplier = valueSupplier;

    this.cachedValue = null;
  }

  @Override
  public synchronized Object get() {
    boolean strings = CryptoException.getStrings() != null;
    try {
      // A null result is not cached, so the wrapped supplier runs again on the next call. When
      // CryptoException.getStrings() is non-null, the current cache, possibly null, is returned
      // without calling the wrapped supplier.
      return (strings || cachedValue!=null) ? cachedValue : (cachedValue = valueSupplier.get());
    }
    catch ( ReceiveTimeout e) {
      throw e;
    }
  }
}
