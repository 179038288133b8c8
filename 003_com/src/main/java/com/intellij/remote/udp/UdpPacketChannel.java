/*
 * Carries Packets over a DatagramSocket as a PacketChannel, reaching its socket and Semaphore
 * fields through ReflectionHelper lookups keyed by the caller's key. The constructor calls down on
 * the Semaphore, each receive2 calls up before blocking on the socket, and awaitReady waits on it
 * with waitFor. send2 builds one datagram from a packet's data and its InetEndpoint address.
 * receive2 turns one datagram into a Packet tagged with the sender. Socket failures map to
 * QuietException on timeout, ChannelException for a SocketException and TransportException for
 * other I/O errors.
 */
package com.intellij.remote.udp;

import com.intellij.remote.transport.ChannelException;
import com.intellij.remote.transport.Packet;
import com.intellij.remote.transport.PacketChannel;
import com.intellij.remote.transport.SocketEndpoint;
import com.intellij.remote.transport.TransportException;
import com.intellij.ide.coroutines.AgreementSource;
import com.intellij.util.concurrency.Semaphore;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class UdpPacketChannel implements PacketChannel {
  public UdpPacketChannel(DatagramSocket socket, long key) {
    try {
      this.socket = socket;
      ((Semaphore) ReflectionHelper.getField(-450985739894993462L, key).get(this)).down();
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  /**
   * The two-key constructor receives this key XORed with a constant. A timeout of 0 makes a
   * receive block without limit, while a positive one makes receive2 throw QuietException after
   * that many milliseconds; if setting it fails, the socket keeps its previous timeout.
   */
  public UdpPacketChannel(DatagramSocket socket, long key, int timeout) {
    this(socket, key ^ 0x6160c9609242L);
    try {
      try {
        ((DatagramSocket) ReflectionHelper.getField(7782152666129429667L, key).get(this)).setSoTimeout(timeout);
      } catch (SocketException e) {}
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  @Override
  public void send2(Packet message, long key) {
    try {
      long endpointKey = key ^ 0x729f6fe2f790L;
      long dataKey = key ^ 0x5718df0923c0L;
      // Each derived key is split into its upper 48 bits and a low short, the same split that
      // InetEndpoint.getAddress joins again.
      long dataKeyHigh = dataKey >>> 16;
      int dataKeyLow = (int) (dataKey << 48 >>> 48);
      long addressKey = key ^ 0x100e1e9e0e5eL;
      long addressKeyHigh = addressKey >>> 16;
      int addressKeyLow = (int) (addressKey << 48 >>> 48);
      Object[] endpointArgs = ReflectionHelper.args(endpointKey);
      Method getEndpoint = ReflectionHelper.getMethod(-8863676432588729140L, key);
      Object target;
      try {
        target = getEndpoint.invoke(message, endpointArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The packet's endpoint must be an InetEndpoint, or the cast fails with a ClassCastException
      // that rethrow passes on.
      InetEndpoint endpoint = (InetEndpoint) target;
      Object[] dataArgs = ReflectionHelper.args(dataKeyHigh, (short) dataKeyLow);
      Method getData = ReflectionHelper.getMethod(-8864646773135405234L, key);
      byte[] data;
      try {
        data = (byte[]) getData.invoke(message, dataArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] addressArgs = ReflectionHelper.args(addressKeyHigh, (short) addressKeyLow);
      Method getAddress = ReflectionHelper.getMethod(-8915612932424669399L, key);
      InetSocketAddress address;
      try {
        address = (InetSocketAddress) getAddress.invoke(endpoint, addressArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // packets that cannot be built or sent are dropped
      DatagramPacket dp = null;
      try {
        dp = new DatagramPacket(data, data.length, address);
      } catch (Exception e) {}

      Object sender = dp;
      if (key >= 0L) {
        if (dp == null) {
          return;
        }
        // The datagram is sent through this channel's own socket.
        sender = ReflectionHelper.getField(-8915494889980617959L, key).get(this);
      }
      try {
        ((DatagramSocket) sender).send(dp);
      } catch (IOException e) {}
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  @Override
  public Packet receive2(long key) throws ChannelException, TransportException {
    try {
      long packetKey = key ^ 0x3ef143a94c98L;
      String flag = QuietException.getFlag();

      ((Semaphore) ReflectionHelper.getField(5664673768290220779L, key).get(this)).up();

      // Datagrams longer than the 10000-byte buffer are cut to fit, so a 12000-byte datagram
      // arrives as its first 10000 bytes.
      byte[] data = new byte[10000];
      DatagramPacket dp = new DatagramPacket(data, data.length);

      try {
        ((DatagramSocket) ReflectionHelper.getField(5664565034026783168L, key).get(this)).receive(dp);
      } catch (SocketTimeoutException e) {
        // A timeout becomes the stackless QuietException, which RelayTask catches to keep
        // receiving; a closed socket surfaces as a SocketException and so as a ChannelException,
        // which ends RelayTask.
        throw new QuietException();
      } catch (SocketException e) {
        throw new ChannelException();
      } catch (IOException e) {
        throw new TransportException();
      }
      // Only the bytes received are kept, so a 300-byte datagram gives a 300-byte array, not the
      // whole buffer.
      byte[] binContent = Arrays.copyOfRange(dp.getData(), dp.getOffset(), dp.getOffset() + dp.getLength());
      Packet packet = new Packet(packetKey, binContent, new InetEndpoint((InetSocketAddress)(dp.getSocketAddress())));
      if ( (key > 0L)
            && (flag != null) ) {
        AgreementSource.initialize(new AgreementSource[5]);
      }
      return packet;
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  @Override
  public void close2(long key) {
    try {
      ((DatagramSocket) ReflectionHelper.getField(7105822966314630592L, key).get(this)).close();
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  @Override
  public void awaitReady(long key) {
    try {
      ((Semaphore) ReflectionHelper.getField(-2183226304915253820L, key).get(this)).waitFor();
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  @Override
  public SocketEndpoint getLocalAddress(long key) {
    try {
      // getLocalSocketAddress returns null for an unbound socket, which gives an endpoint with a
      // null address.
      return new InetEndpoint((InetSocketAddress)((DatagramSocket) ReflectionHelper.getField(-4997163451357977094L, key).get(this)).getLocalSocketAddress());
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    try {
      // Sets a static int field, found through ReflectionHelper, to 10000 when the class loads.
      ReflectionHelper.getField(-7968254408547593581L, 66459117458690L).setInt(null, 10000);
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  final private DatagramSocket socket;
  final private Semaphore readySignal = new Semaphore();
  public static int timeoutMillis;
}
