package com.intellij.remote.udp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.intellij.remote.transport.Packet;
import com.intellij.remote.transport.PacketChannel;
import com.intellij.remote.transport.SocketEndpoint;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class RelayTaskTest {
  /** The relay's source and sink: a channel that counts what reaches it. */
  private static final class CountingChannel implements PacketChannel {
    final AtomicInteger calls = new AtomicInteger();

    @Override
    public Packet receive2(long key) {
      calls.incrementAndGet();
      return new Packet(key, new byte[]{1}, null);
    }

    @Override
    public void send2(Packet message, long key) {
      calls.incrementAndGet();
    }

    @Override
    public void close2(long key) {
    }

    @Override
    public void awaitReady(long key) {
    }

    @Override
    public SocketEndpoint getLocalAddress(long key) {
      return null;
    }
  }

  @Test
  void relayStopsWhenItsChannelsCannotBeReached() throws Exception {
    CountingChannel source = new CountingChannel();
    CountingChannel sink = new CountingChannel();
    Thread relay = new Thread(new RelayTask(source, sink));
    relay.start();
    relay.join(5000);

    // the channels are reached through the member lookup, whose table is empty here: the
    // relay ends at once instead of spinning, and no packet is moved
    assertFalse(relay.isAlive());
    assertEquals(0, source.calls.get() + sink.calls.get());
  }
}
