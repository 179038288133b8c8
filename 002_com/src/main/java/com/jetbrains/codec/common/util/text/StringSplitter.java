package com.jetbrains.codec.common.util.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a text at every occurrence of one separator char, keeping empty pieces: "a,,b" gives
 * ["a", "", "b"] and "" gives [""].
 */
public final class StringSplitter {
  private StringSplitter() {
  }

  public static String[] split(String text, char separator) {
    List<String> parts = new ArrayList<>();
    int start = 0;
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) == separator) {
        parts.add(text.substring(start, i));
        start = i + 1;
      }
    }
    parts.add(text.substring(start));
    return parts.toArray(new String[0]);
  }
}
