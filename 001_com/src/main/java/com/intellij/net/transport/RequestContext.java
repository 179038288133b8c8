package com.intellij.net.transport;

import java.net.InetSocketAddress;

/**
 * The far end of a message: where it came from and where its answer goes.
 */
public interface RequestContext {
  InetSocketAddress getSocketAddress(int keyHigh, long keyLow);

  String describe(long key);

  boolean isLocalAddress(long key);
}
