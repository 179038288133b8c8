/*
 * A RuntimeException that skips stack-trace capture, plus a static string flag that the udp
 * classes read to choose branches.
 */
package com.intellij.remote.udp;

public class QuietException extends RuntimeException {
  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }

  public static void setFlag(final String flag) {
    QuietException.flag = flag;
  }

  public static String getFlag() {
    return flag;
  }

  private static String flag;
  static {
    if (getFlag() != null) {
      setFlag("");
    }
  }
}
