package com.intellij.net.transport;

public interface MessageSource {
  Message receive(long key) throws ChannelClosedException, TransportException;
}
