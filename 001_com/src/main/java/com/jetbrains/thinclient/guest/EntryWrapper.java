package com.jetbrains.thinclient.guest;

import com.jetbrains.bootstrap.core.protocol.wire.data.model.DataEntry;

/**
 * One connection data entry, to be encoded as a part of a wire message.
 */
public class EntryWrapper {
  private final DataEntry entry;
  private final long key;

  public EntryWrapper(DataEntry entry, long key) {
    this.entry = entry;
    this.key = key;
  }
}
