package com.intellij.net.udp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class UdpRelayTest {
  private static DatagramSocket bind() throws Exception {
    return new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
  }

  @Test
  void pumpRelaysDatagramToTheSender() throws Exception {
    try (DatagramSocket in = bind(); DatagramSocket out = bind(); DatagramSocket far = bind()) {
      UdpTransport source = new UdpTransport(0, in, 200);
      Thread pump = new Thread(new PacketPump(source, new UdpTransport(0, out)));
      pump.start();

      byte[] payload = {1, 2, 3, 42, -7};
      far.send(new DatagramPacket(payload, payload.length, in.getLocalSocketAddress()));

      far.setSoTimeout(5000);
      DatagramPacket got = new DatagramPacket(new byte[100], 100);
      far.receive(got);
      assertArrayEquals(payload, Arrays.copyOf(got.getData(), got.getLength()));

      source.close(0);
      pump.join(5000);
    }
  }

  @Test
  void receiveTimesOut() throws Exception {
    try (DatagramSocket socket = bind()) {
      assertThrows(TimeoutException.class, () -> new UdpTransport(0, socket, 50).receive(0));
    }
  }

  @Test
  void anUnresolvedAddressIsDescribedByItsHostName() {
    UdpRemoteAddress address = new UdpRemoteAddress(InetSocketAddress.createUnresolved("build-host", 4242));
    assertEquals("build-host", address.describe(0));
  }
}
