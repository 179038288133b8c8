package com.intellij.ide.remote.proxy;

import java.util.Date;

/**
 * A product name with the date its session began, looked up in a session state.
 */
public final class TimedEntry {
  private final String name;
  private final Date date;

  public TimedEntry(String name, Date date, long key) {
    this.name = name;
    this.date = date;
  }

  public String getName() {
    return name;
  }

  public Date getDate() {
    return date;
  }
}
