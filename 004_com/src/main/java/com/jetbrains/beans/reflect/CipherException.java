package com.jetbrains.beans.reflect;

/** A failure of the bean description; its static flags steer the decompiled flow (both off). */
public class CipherException extends RuntimeException {
  private static volatile boolean bypassed;
  private static volatile boolean enabled;

  public CipherException(String message) {
    super(message);
  }

  public static boolean isBypassed() {
    return bypassed;
  }

  public static boolean isEnabled() {
    return enabled;
  }
}
