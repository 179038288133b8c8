package com.intellij.remote.transport;

/** One datagram's payload with the endpoint its answer goes to. */
public class Packet {
  private final byte[] data;
  private final SocketEndpoint endpoint;

  public Packet(long key, byte[] data, SocketEndpoint endpoint) {
    this.data = data;
    this.endpoint = endpoint;
  }

  public SocketEndpoint getEndpoint(long key) {
    return endpoint;
  }

  public byte[] getData(long key, short keyLow) {
    return data;
  }
}
