package com.intellij.ide.license;

import com.intellij.ide.coroutines.AssetHost;
import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;

import java.util.Calendar;
import java.util.Date;

/**
 * The asset host of a licensing session: the product it licenses is named by the session's label,
 * its level is the session's mode, its start date is when the session began and its created date
 * is the build date of the running product (the start date when that is unknown).
 */
final class ClientWrapper implements AssetHost {
  private final AssetLocation session;
  private final String label;
  private final int mode;
  private final Date startDate = new Date();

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
    return startDate;
  }

  @Override
  public Date getCreatedDate(long keyHigh, short keyLow) {
    Calendar build = ApplicationInfoImpl.getShadowInstance().getMajorReleaseBuildDate();
    return build != null ? build.getTime() : startDate;
  }
}
