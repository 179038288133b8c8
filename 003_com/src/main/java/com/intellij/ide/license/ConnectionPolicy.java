package com.intellij.ide.license;

import org.jetbrains.annotations.Nullable;

interface ConnectionPolicy {
  default boolean allowRequest(@Nullable String requesterName, long clientMessage) { return true; }
  default boolean allowConnection(@Nullable String connectionName, long clientMessage, short users, String connectionDump) { return true; }
  default boolean allowSession(long clientMessage, String sessionDump) { return true; }
  default boolean allowKey(long clientMessage, String keyDump) { return true; }
  default boolean allowUser(@Nullable long clientMessage, short users, @Nullable String userDump) { return true; }
}
