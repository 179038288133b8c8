// Stand-in for the host platform's class: helpers for accessible names.
package com.intellij.util.ui.accessibility;

public final class AccessibleContextUtil {
  private AccessibleContextUtil() {
  }

  /** The non-empty strings joined with the separator. */
  public static String combineAccessibleStrings(String first, String separator, String second) {
    if (first == null || first.isEmpty()) return second;
    if (second == null || second.isEmpty()) return first;
    return first + separator + second;
  }
}
