// Stand-in for the host platform's class: string helpers.
package com.intellij.openapi.util.text;

import java.util.Locale;

public final class Strings {
  private Strings() {
  }

  public static String toLowerCase(String s) {
    return s == null ? null : s.toLowerCase(Locale.ROOT);
  }
}
