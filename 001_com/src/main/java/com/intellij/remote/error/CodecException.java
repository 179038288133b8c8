/*
 * Checked exception with a no-argument constructor and a cause constructor. It also keeps a static
 * string that class loading fills in when still null.
 */
package com.intellij.remote.error;

public class CodecException extends Exception {
  private static String sharedKey;

  static {
    if(getSharedKey() == null) {
      CodecException.setSharedKey("");
    }

  }

  public CodecException() {
  }

  public CodecException(Throwable cause) {
    super(cause);
  }

  public static void setSharedKey(String value) {
    sharedKey = value;
  }

  public static String getSharedKey() {
    return sharedKey;
  }
}
