/*
 * Unchecked exception that skips stack capture, so throwing it on every receive timeout stays
 * cheap; it also holds a static, caller-settable string array.
 */
package com.intellij.net.udp;

public class TimeoutException extends RuntimeException
{
  private static String[] flags = null;

  static {
    if (flags != null) {
      TimeoutException.flags = new String[4];
    }
  }

  @Override
  public synchronized Throwable fillInStackTrace() { return this; }

  public static void setFlags(String[] flags) {
    TimeoutException.flags = flags;
  }

  public static String[] getFlags() {
    return flags;
  }
}
