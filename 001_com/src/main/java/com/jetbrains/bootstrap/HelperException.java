/*
 * Exception with the four usual constructors whose fillInStackTrace returns this without recording
 * the stack, so instances are cheap to create but carry no trace; a static int array can be stored
 * and read through setState and getState.
 */
package com.jetbrains.bootstrap;

public class HelperException extends Exception {

  private static int[] state;

  public HelperException() {
    super();
  }

  public HelperException(String message) {
    super(message);
  }

  public HelperException(String message, Throwable cause) {
    super(message, cause);
  }

  public HelperException(Throwable cause) {
    super(cause);
  }

  public static void setState(int[] state) {
    HelperException.state = state;
  }

  public static int[] getState() {
    return HelperException.state;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }

  static {
    int[] localState = getState();
    if (localState != null) {
      setState(new int[4]);
    }
  }
}
