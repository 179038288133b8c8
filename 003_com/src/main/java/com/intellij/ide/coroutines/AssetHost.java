package com.intellij.ide.coroutines;

import java.util.Date;

/** Tells a licence client which product it licenses, at which level, and the dates of that product's build. */
public interface AssetHost {
  Product getProduct(long key);

  int getLevel(long keyHigh, short keyLow);

  Date getStartDate(long key);

  Date getCreatedDate(long keyHigh, short keyLow);

  /** The product a host licenses. */
  interface Product {
    String getCode(long keyHigh, short keyLow);
  }
}
