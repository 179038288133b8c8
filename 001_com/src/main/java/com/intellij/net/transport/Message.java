package com.intellij.net.transport;

/**
 * One datagram's payload with the address its answer goes to.
 */
public class Message {
  private final byte[] bytes;
  private final RequestContext responseAddress;

  public Message(long key, byte[] bytes, RequestContext responseAddress) {
    this.bytes = bytes;
    this.responseAddress = responseAddress;
  }

  public RequestContext getResponseAddress(int key) {
    return responseAddress;
  }

  public byte[] recycleBytes(int key) {
    return bytes;
  }
}
