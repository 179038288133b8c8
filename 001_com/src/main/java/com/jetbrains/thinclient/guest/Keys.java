package com.jetbrains.thinclient.guest;

/**
 * The marker array the guest's wire classes test for null (null until one of them sets it).
 */
public final class Keys {
  private static volatile int[] flags;

  private Keys() {
  }

  public static int[] getFlags() {
    return flags;
  }

  public static void setFlags(int[] value) {
    flags = value;
  }
}
