package com.intellij.remote.transport;

import java.net.InetSocketAddress;

/** The far end of a packet: where it came from and where its answer goes. */
public interface SocketEndpoint {
  InetSocketAddress getAddress(long key, short keyLow);

  String describe(long key);

  boolean isLocal(long key);
}
