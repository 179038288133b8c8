// Stand-in for the host platform's class: reads system properties.
package com.intellij.util;

public final class SystemProperties {
  public static String getUserName() {
    return System.getProperty("user.name");
  }
}
