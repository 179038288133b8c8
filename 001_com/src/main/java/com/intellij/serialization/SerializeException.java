/*
 * Checked exception for failed serialization, with a static text value shared by all instances and
 * set to an empty string at class initialization when it is still null.
 */
package com.intellij.serialization;

public class SerializeException extends Exception {

  private static String sharedText = null;

  static {
    if (getSharedText() == null) setSharedText("");
  }

  public SerializeException() {
  }

  public SerializeException(Throwable e) {
    super(e);
  }

  public static void setSharedText(String sharedText) {
    SerializeException.sharedText = sharedText;
  }

  public static String getSharedText() {
    return sharedText;
  }
}
