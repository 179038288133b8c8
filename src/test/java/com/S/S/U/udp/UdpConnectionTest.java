package com.S.S.U.udp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.plugin.client.net.StreamException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import org.junit.jupiter.api.Test;

// The datagram path itself builds a SocketEndpoint, whose separator text comes from an empty
// string table, so only the timeout, gate and shutdown paths of the relay can run here.
class UdpConnectionTest {
  private static DatagramSocket bind() throws Exception {
    return new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
  }

  @Test
  void receiveTimesOutAndOpensTheGate() throws Exception {
    try (DatagramSocket socket = bind()) {
      UdpConnection connection = new UdpConnection(socket, 50);
      Thread waiter = new Thread(connection::await);
      waiter.start();
      waiter.join(100);
      assertTrue(waiter.isAlive(), "await must block until a receive has begun");

      assertThrows(ReceiveTimeout.class, connection::receive);
      waiter.join(5000);
      assertFalse(waiter.isAlive());
    }
  }

  @Test
  void closedSocketGivesStreamException() throws Exception {
    DatagramSocket socket = bind();
    UdpConnection connection = new UdpConnection(socket, 50);
    connection.close();
    assertThrows(StreamException.class, connection::receive);
  }

  @Test
  void receiveLoopOutlivesTimeoutsAndEndsWhenClosed() throws Exception {
    try (DatagramSocket in = bind(); DatagramSocket out = bind()) {
      UdpConnection source = new UdpConnection(in, 20);
      Thread loop = new Thread(new ReceiveLoop(new UdpConnection(out), source));
      loop.start();
      Thread.sleep(150);
      assertTrue(loop.isAlive(), "timeouts keep the loop going");

      source.close();
      loop.join(5000);
      assertFalse(loop.isAlive(), "a closed connection ends the loop");
    }
  }
}
