package com.plugin.client.net;

import java.net.InetSocketAddress;

/** Network address of one side of a connection. */
public interface Endpoint {
  InetSocketAddress getAddress2();

  /** Readable "host (address)" text, or the host alone while unresolved; key and keyPart select the hidden separator text. */
  String format(long key, char keyPart);

  /** True when the address belongs to this machine (loopback, wildcard or a local interface). */
  boolean isOpen();
}
