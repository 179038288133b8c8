// Stand-in for the host platform's enum: yes, no or unsure.
package com.intellij.util;

public enum ThreeState {
  YES, NO, UNSURE;

  public static ThreeState fromBoolean(boolean value) {
    return value ? YES : NO;
  }
}
