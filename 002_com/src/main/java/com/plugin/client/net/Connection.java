package com.plugin.client.net;

/**
 * A datagram connection: sends and receives datagrams, can be waited on until a receive has
 * started, and hands queued datagrams straight to send.
 */
public interface Connection extends Transport {
  void send(Credentials datagram);

  Credentials receive() throws StreamException, TimeoutException2;

  void close();

  /** Waits until the first receive has begun. */
  void await();

  /** The local endpoint. */
  Endpoint getState();

  @Override
  default void queue(Credentials datagram) {
    send(datagram);
  }
}
