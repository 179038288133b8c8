package com.intellij.remote.transport;

/** Where packets come from. */
public interface PacketHandler {
  Packet receive2(long key) throws ChannelException, TransportException;
}
