package com.intellij.remote.transport;

/** A two-way packet channel. */
public interface PacketChannel extends PacketHandler {
  void send2(Packet message, long key);

  void close2(long key);

  void awaitReady(long key);

  SocketEndpoint getLocalAddress(long key);
}
