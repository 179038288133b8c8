package com.intellij.ide.license;

import java.util.function.Supplier;

/** Supplies the licence facade a holder's licence check completes with (null when there is none). */
public final class SupplierWrapper {
  private final Supplier<?> supplier;

  public SupplierWrapper(Supplier<?> supplier) {
    this.supplier = supplier;
  }

  public Object get() {
    return supplier.get();
  }
}
