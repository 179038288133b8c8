// Stand-in for the host platform's class: message bundle helpers.
package com.intellij;

public final class BundleBase {
  private BundleBase() {
  }

  /** Turns a "&&" in the text into a plain "&" (a single "&" marks a mnemonic and is dropped). */
  public static String replaceMnemonicAmpersand(String value) {
    if (value == null || value.indexOf('&') < 0) return value;
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '&') {
        if (i + 1 < value.length() && value.charAt(i + 1) == '&') {
          builder.append('&');
          i++;
        }
        continue;
      }
      builder.append(c);
    }
    return builder.toString();
  }
}
