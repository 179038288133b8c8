/*
 * Sends and receives each message as a single UDP datagram over one socket. The semaphore is
 * lowered in the constructor and raised at the start of receive, so awaitReady blocks until some
 * thread has entered receive. send silently drops a message when the packet cannot be built or
 * sent. receive maps timeouts, socket errors and other I/O errors to three distinct exceptions,
 * which lets PacketPump keep looping only on timeouts.
 */
package com.intellij.net.udp;

import com.intellij.net.transport.ChannelClosedException;
import com.intellij.net.transport.Message;
import com.intellij.net.transport.MessageChannel;
import com.intellij.net.transport.RequestContext;
import com.intellij.net.transport.TransportException;
import com.intellij.util.concurrency.Semaphore;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * MessageChannel implementation which uses UDP datagram sockets.
 */
public class UdpTransport implements MessageChannel {
  private final DatagramSocket socket;
  private final Semaphore semaphore = new Semaphore();

  public UdpTransport(long key, final DatagramSocket socket) {
    this.socket = socket;
    semaphore.down();
  }

  public static int defaultTimeoutMs = 10000;

  /**
   * timeout for blocking calls with receive method
   */
  public UdpTransport(long key, final DatagramSocket socket, int timeoutMs)
  {
    this(key, socket);
    try
    {
      // A failure here is ignored and the socket keeps its earlier timeout; with a nonzero
      // timeout, receive throws TimeoutException instead of blocking forever.
      socket.setSoTimeout(timeoutMs);
    } catch (SocketException e) {
      // ignore
    }
  }

  @Override
  public void send(final Message message, long key) {
    // The response address must be a UdpRemoteAddress, or this cast throws.
    UdpRemoteAddress responseAddress = (UdpRemoteAddress)message.getResponseAddress(0);
    final byte[] bytes = message.recycleBytes(0);
    final InetSocketAddress address = responseAddress.getSocketAddress(0, 0L);
    DatagramPacket data = null;
    try {
      data = new DatagramPacket(bytes, bytes.length, address);
    } catch (Exception e) {
      // ignore exception
    }

    if (data != null)
    {
      try {
        socket.send(data);
      }
      catch (IOException e) {
        // ignore exception
      }
    }
  }

  @Override
  public Message receive(long key) throws ChannelClosedException, TransportException {
    semaphore.up();

    // DatagramSocket.receive truncates datagrams longer than this 10000-byte buffer.
    byte[] buffer = new byte[10000];
    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

    try {
      socket.receive(packet);
    } catch (SocketTimeoutException se) {
      throw new TimeoutException();
    } catch (SocketException se) {
      throw new ChannelClosedException();
    } catch (IOException e) {
      throw new TransportException();
    }

    // Copies only the received bytes, so a 300-byte datagram yields a 300-byte array rather than
    // the whole 10000-byte buffer.
    byte[] newBuffer = Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
    return new Message(key, newBuffer, new UdpRemoteAddress((InetSocketAddress)packet.getSocketAddress()));
  }

  @Override
  public void close(long key) {
    socket.close();
  }

  @Override
  public void awaitReady(long key) {
    semaphore.waitFor();
  }

  @Override
  public RequestContext getLocalEndpoint(long key) {
    return new UdpRemoteAddress((InetSocketAddress) socket.getLocalSocketAddress());
  }
}
