/*
 * Answers queries about a value identified by a long id: boolean states, key, count, date,
 * nullable label and value. It also sets and checks int flags and returns nullable timestamps.
 */
package com.intellij.remote.api;

import com.intellij.openapi.util.NlsContexts;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public interface ValueProvider {
  boolean isPending(long p0);

  boolean isEnabled(long p0);

  boolean isClosed(long p0);

  boolean isReady(long p0);

  String getKey(long p0);

  int getCount(long p0);

  Date getDate(long p0);

  @Nullable
  @NlsContexts.Label
  String getLabel(long p0);

  String getValue(long p0);

  boolean setFlag(int p0, long p1);

  boolean checkFlag(int p0, long p1);

  @Nullable
  Date getTimestamp(int p0, long p1);
}
