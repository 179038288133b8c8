package com.intellij.ide.license;

import com.intellij.ide.coroutines.AssetHost;
import com.intellij.ide.coroutines.AssetLocation;

import java.util.Date;

/**
 * The asset host of a licensing session: the product it licenses is named by the session's label
 * and its level is the session's mode. Its start and created dates are unknown here (null): no date
 * is taken from a setting or the clock.
 */
final class ClientWrapper implements AssetHost {
  private final AssetLocation session;
  private final String label;
  private final int mode;

  ClientWrapper(AssetLocation session, long key, String label, int mode) {
    this.session = session;
    this.label = label;
    this.mode = mode;
  }

  @Override
  public Product getProduct(long key) {
    return (keyHigh, keyLow) -> label;
  }

  @Override
  public int getLevel(long keyHigh, short keyLow) {
    return mode;
  }

  @Override
  public Date getStartDate(long key) {
    return null;
  }

  @Override
  public Date getCreatedDate(long keyHigh, short keyLow) {
    return null;
  }
}
