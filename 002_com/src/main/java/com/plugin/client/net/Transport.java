package com.plugin.client.net;

/** Something datagrams can be handed to for sending. */
public interface Transport {
  void queue(Credentials datagram);
}
