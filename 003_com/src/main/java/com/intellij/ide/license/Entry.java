package com.intellij.ide.license;

import com.intellij.ide.remote.model.ValueProvider;

import java.util.Date;

/** A licence bound to a machine: the machine, the value read for it and the dates it is valid between. */
final class Entry implements ValueProvider {
  private final String machine;
  private final String value;
  private final Date validFrom;
  private final Date validUntil;

  Entry(String machine, long keyHigh, short keyLow, String value, Date validFrom, Date validUntil) {
    this.machine = machine;
    this.value = value;
    this.validFrom = validFrom;
    this.validUntil = validUntil;
  }
}
