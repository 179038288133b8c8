// Stand-in for the host platform's class: string helpers.
package com.intellij.openapi.util.text;

public class StringUtil {
  public static boolean isEmptyOrSpaces(String s) {
    return s == null || s.trim().isEmpty();
  }

  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  public static String toLowerCase(String s) {
    return s == null ? null : s.toLowerCase(java.util.Locale.ROOT);
  }
}
