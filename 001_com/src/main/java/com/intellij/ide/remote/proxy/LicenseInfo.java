package com.intellij.ide.remote.proxy;

import com.intellij.remote.api.ValueProvider;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

/**
 * A licence read back from a {@link Store}: its stored text, the licensee's login, its expiry date
 * and the build date it was issued for.
 */
public final class LicenseInfo implements ValueProvider {
  private final String info;
  private final String login;
  private final Date expirationDate;
  private final Date buildDate;

  public LicenseInfo(String info, String login, long key, Date expirationDate, Date buildDate) {
    this.info = info;
    this.login = login;
    this.expirationDate = expirationDate;
    this.buildDate = buildDate;
  }

  @Override
  public boolean isPending(long key) {
    return false;
  }

  @Override
  public boolean isEnabled(long key) {
    return isReady(key);
  }

  @Override
  public boolean isClosed(long key) {
    return expirationDate != null && !new Date().before(expirationDate);
  }

  @Override
  public boolean isReady(long key) {
    return info != null && !isClosed(key);
  }

  @Override
  public String getKey(long key) {
    return info;
  }

  @Override
  public int getCount(long key) {
    return 1;
  }

  @Override
  public Date getDate(long key) {
    return expirationDate;
  }

  @Nullable
  @Override
  public String getLabel(long key) {
    return login;
  }

  @Override
  public String getValue(long key) {
    return login;
  }

  @Override
  public boolean setFlag(int flag, long key) {
    return false;
  }

  @Override
  public boolean checkFlag(int flag, long key) {
    return false;
  }

  @Nullable
  @Override
  public Date getTimestamp(int index, long key) {
    return buildDate;
  }
}
