/*
 * Wraps an InetSocketAddress as a RequestContext for the UDP transport. Equality and hash code
 * follow the wrapped address, including a null one, so two instances for the same host and port
 * match as map keys. describe builds a readable label from the host name and numeric address.
 * isLocalAddress checks for loopback, then the wildcard address, then every address of every local
 * network interface. The key arguments of the interface methods are ignored.
 */
package com.intellij.net.udp;

import com.intellij.net.transport.RequestContext;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class UdpRemoteAddress implements RequestContext {
  private final InetSocketAddress socketAddress;

  public UdpRemoteAddress(final String host, final int port) {
    this(new InetSocketAddress(host, port));
  }

  public UdpRemoteAddress(final InetSocketAddress address) {
    socketAddress = address;
  }

  @Override
  public InetSocketAddress getSocketAddress(int keyHigh, long keyLow) {
    return socketAddress;
  }

  @Override
  public String toString() {
    return socketAddress.toString();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof UdpRemoteAddress)) return false;

    final UdpRemoteAddress that = (UdpRemoteAddress)o;

    if (socketAddress == null) return that.socketAddress == null;
    return socketAddress.equals(that.socketAddress);
  }

  @Override
  public int hashCode() {
    return socketAddress == null ? 0 : socketAddress.hashCode();
  }

  private static final String hostSeparator = decode("");

  // Reverses the per-character XOR applied to the stored literal.
  private static String decode(final String encoded) {
    final char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 7) {
        case 0:
          mask = 98;
          break;
        case 1:
          mask = 126;
          break;
        case 2:
          mask = 98;
          break;
        case 3:
          mask = 68;
          break;
        case 4:
          mask = 108;
          break;
        case 5:
          mask = 87;
          break;
        default:
          mask = 38;
          break;
      }
      // Each character is XORed with 122 XOR a mask picked by its index mod 7, so the pattern
      // repeats every seven characters; interning makes equal results share one instance.
      chars[i] = (char)(chars[i] ^ (122 ^ mask));
    }
    return new String(chars).intern();
  }

  @Override
  public String describe(long key) {
    InetAddress address = getSocketAddress(0, 0L).getAddress();
    // The address is null when the host was never resolved, so the unresolved host string is
    // returned instead of a name and numeric pair.
    if (address == null) {
      return getSocketAddress(0, 0L).getHostString();
    }
    // getHostName may do a reverse lookup, so describe can block on the network.
    String hostName = address.getHostName();
    return hostName + hostSeparator + address.getHostAddress() + ")";
  }

  @Override
  public boolean isLocalAddress(long key) {
    final InetAddress localAddress = getSocketAddress(0, 0L).getAddress();

    if (localAddress == null) {
      return false;
    }
    if (localAddress.isLoopbackAddress()) {
      return true;
    } else if (localAddress.isAnyLocalAddress()) {
      return true;
    } else {
      try {
        // Reached only for addresses that are neither loopback nor wildcard; a SocketException
        // while listing interfaces is treated as not local.
        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
          NetworkInterface intf = en.nextElement();
          for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
            if (enumIpAddr.nextElement().equals(localAddress)) {
              return true;
            }
          }
        }
      }
      catch (SocketException ignore) {
        // ignore
      }

      return false;
    }
  }
}
