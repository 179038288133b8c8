/*
 * Wraps one InetSocketAddress as a SocketEndpoint and reads it back through
 * ReflectionHelper.getField lookups keyed by long constants. describe and isLocal get the address
 * by invoking getAddress reflectively, with a key derived by XOR and split into a high part and a
 * low short, which getAddress joins again. isLocal accepts loopback and wildcard addresses at
 * once, and otherwise asks hasAddress about each network interface in turn. Several methods also
 * branch on the static flag in QuietException. Each method passes any throwable on unchanged
 * through rethrow.
 */
package com.intellij.remote.udp;

import com.intellij.remote.transport.SocketEndpoint;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class InetEndpoint implements SocketEndpoint {
  public InetEndpoint(String host, int port) {
    this(new InetSocketAddress(host, port));
  }

  public InetEndpoint(InetSocketAddress address) {
    this.address = address;
  }

  @Override
  public InetSocketAddress getAddress(long key, short keyLow) {
    // The key is rebuilt as key shifted left 16 bits, with the low 16 bits of keyLow taken
    // unsigned, so key = 1 and keyLow = -1 give 0x1FFFF rather than a sign-extended -1.
    try {
      return (InetSocketAddress) ReflectionHelper.getField(-8495300187441055096L, key << 16 | (long) keyLow << 48 >>> 48).get(this);
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  @Override
  public String toString() {
    try {
      long key = 82180827706332L;
      return ((InetSocketAddress) ReflectionHelper.getField(-646620388824627308L, key).get(this)).toString();
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  @Override
  public boolean equals(Object o) {
    try {
      long key = 113711496448218L;
      String flag = QuietException.getFlag();
      if ( (this == o)
            || (flag != null) ) {
        return true;
      }
      if (!(o instanceof InetEndpoint)) {
        return false;
      }
      InetEndpoint that = (InetEndpoint)(o);
      // When this address is non-null, the addresses are compared with InetSocketAddress.equals;
      // otherwise the endpoints match only if the other address is also null.
      if (ReflectionHelper.getField(5476539853561003154L, key).get(this) != null) {
        return ((InetSocketAddress) ReflectionHelper.getField(5476539853561003154L, key).get(this)).equals(ReflectionHelper.getField(5476539853561003154L, key).get(that));
      }
      return ReflectionHelper.getField(5476539853561003154L, key).get(that) == null;
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  @Override
  public int hashCode() {
    try {
      long key = 9960140269765L;
      String flag = QuietException.getFlag();
      if ( (flag != null)
            || (ReflectionHelper.getField(7791224742299622541L, key).get(this) != null) ) {
        // A null address hashes to 0, which keeps hashCode in line with equals treating two null
        // addresses as equal.
        return ((InetSocketAddress) ReflectionHelper.getField(7791224742299622541L, key).get(this)).hashCode();
      }
      return 0;
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  @Override
  public String describe(long key) {
    try {
      long addressKey = key ^ 0x6b156e6c83b2L;
      // addressKey is split into its upper 48 bits and its low 16 bits; getAddress shifts the
      // upper part back and ORs in the low part, so it sees exactly addressKey.
      Object[] addressArgs = ReflectionHelper.args(addressKey >>> 16, (short) (int) (addressKey << 48 >>> 48));
      Method getAddressMethod = ReflectionHelper.getMethod(696116604928289477L, key);
      InetSocketAddress socketAddress;
      try {
        socketAddress = (InetSocketAddress) getAddressMethod.invoke(this, addressArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      InetAddress inetAddress = socketAddress.getAddress();
      // An unresolved address has no InetAddress, so the host string given at construction is
      // returned as it is.
      if (inetAddress == null) {
        return socketAddress.getHostString();
      }
      // For a resolved address the text is the host name, which may need a reverse lookup, then
      // separator, the numeric address and a closing parenthesis.
      return inetAddress.getHostName()
        + separator
        + inetAddress.getHostAddress()
        + ")";
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  @Override
  public boolean isLocal(long key) {
    try {
      long addressKey = key ^ 0xe7ff793d045L;
      long addressKeyHigh = addressKey >>> 16;
      int addressKeyLow = (int) (addressKey << 48 >>> 48);
      long lookupKey = key ^ 0x181f5d370e37L;
      String flag = QuietException.getFlag();
      Object[] addressArgs = ReflectionHelper.args(addressKeyHigh, (short) addressKeyLow);
      Method getAddressMethod = ReflectionHelper.getMethod(6511781988494424370L, key);
      InetSocketAddress socketAddress;
      try {
        socketAddress = (InetSocketAddress) getAddressMethod.invoke(this, addressArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      InetAddress inetAddress = socketAddress.getAddress();

      if ( (key > 0L)
            && (flag == null)
            && (inetAddress == null) ) {
        return false;
      }
      if (flag != null) {
        return inetAddress.isLoopbackAddress();
      }

      // Loopback and wildcard addresses count as local without scanning any interface.
      if (inetAddress.isLoopbackAddress()) {
        return true;
      }
      if (inetAddress.isAnyLocalAddress()) {
        return true;
      }

      Enumeration<NetworkInterface> nis;
      try {
        nis = NetworkInterface.getNetworkInterfaces();
      } catch (SocketException se) {
        return false;
      }

      // looks for the address on every network interface of this machine
      while (nis.hasMoreElements()) {
        boolean found;
        try {
          // hasAddress is static, so it is invoked with a null target and given lookupKey, the
          // address and the next interface.
          Object[] lookupArgs = ReflectionHelper.args(lookupKey, inetAddress, nis.nextElement());
          Method hasAddressMethod = ReflectionHelper.getMethod(6511711942938202983L, key);
          try {
            found = (Boolean) hasAddressMethod.invoke(null, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (SocketException se) {
          return false;
        }
        if (found) {
          // does not return for a negative key
          while (key < 0L) {
          }
          return true;
        }
      }

      return false;
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  /**
   * Reports whether any address bound to ni equals inetAddress; InetAddress.equals compares the
   * raw IP address, not host names.
   */
  private static boolean hasAddress(long key, InetAddress inetAddress, NetworkInterface ni) {
    try {
      String flag = QuietException.getFlag();

      Enumeration<InetAddress> nis = ni.getInetAddresses();
      while (nis.hasMoreElements()) {
        InetAddress addr = nis.nextElement();
        if (inetAddress.equals(addr)) {
          // returns only for a positive key while no flag is set
          while ( (key <= 0L)
                || (flag != null) ) {
          }
          return true;
        }
      }
      return false;
    } catch (Throwable t$) {
      throw rethrow(t$);
    }
  }

  /**
   * Throws any throwable unchecked. T is inferred as RuntimeException at each call site, so
   * checked exceptions pass without a throws clause, and the return type lets callers write throw
   * rethrow(t) so the compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static final private String separator;
  static {
    // decodes the obfuscated literal in place
    char[] chars = "".toCharArray();
    int i = 0;
    do {
      int mask;
      // The mask repeats every seven characters, so character i is XORed with 115 ^ mask for
      // position i % 7; at i = 0 that is 115 ^ 119 = 4, and at i = 7 it is the same again.
      switch (i % 7) {
        case 0:
          mask = 119;
          break;
        case 1:
          mask = 85;
          break;
        case 2:
          mask = 99;
          break;
        case 3:
          mask = 11;
          break;
        case 4:
          mask = 60;
          break;
        case 5:
          mask = 37;
          break;
        default:
          mask = 3;
          break;
      }
      chars[i] = (char) (chars[i] ^ (115 ^ mask));
      i++;
    } while (i < chars.length);
    // The result is interned and assigned once, at class load, before describe can use it.
    separator = new String(chars).intern();
  }
  final private InetSocketAddress address;
}
