package com.intellij.net.transport;

public interface MessageChannel extends MessageSource {
  void send(Message message, long key);

  void close(long key);

  void awaitReady(long key);

  RequestContext getLocalEndpoint(long key);
}
