/*
 * Turns a Date into an int by formatting it with a static pattern under Locale.US and parsing the
 * resulting text as an integer. The static initializer builds the pattern once, with a
 * per-character XOR pass over a char array. A static markers array is exposed through a getter and
 * setter.
 */
package com.intellij.remote.format;

import com.intellij.remote.core.internal.ReflectionException;
import com.jetbrains.thinclient.CodeWithMeGuestBundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
  private static String[] markers;
  private static final String pattern;

  static {
    // Markers get a three-slot array only if still unset.
    if (getMarkers() == null) {
      setMarkers(new String[3]);
    }

    char[] chars = "".toCharArray();
    int len = chars.length;
    int i = 0;
    // inputs of at most one char are decoded once before the bounds check
    boolean checkBounds = len > 1;
    while (!checkBounds || i < len) {
      checkBounds = true;
      // Each char is XORed with 91 and with a key picked by i % 7 from a seven-value cycle, so
      // keys repeat every seven positions. For example, index 8 uses the same key as index 1,
      // which is 124.
      chars[i] = (char)(chars[i] ^ 91 ^ (i % 7 == 0?87:(i % 7 == 1?124:(i % 7 == 2?43:(i % 7 == 3?77:(i % 7 == 4?30:(i % 7 == 5?10:47)))))));
      ++i;
    }

    // Interning shares one String instance for the pattern.
    pattern = (new String(chars)).intern();
  }

  /**
   * A new SimpleDateFormat is built on each call, so no formatter state is shared across threads.
   * Integer.valueOf throws NumberFormatException if the formatted text is not an integer in int
   * range. A positive time only gates a reset of markers.
   */
  public static int toDateKey(Date date, long time) {
    getMarkers();
    try {
      String pattern = DateFormatter.pattern;
      SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
      String dateString = format.format(date);
      int dateKey = Integer.valueOf(dateString).intValue();
      if (time > 0L && CodeWithMeGuestBundle.getMarkers() != null) {
        setMarkers(new String[5]);
      }
      return dateKey;
    } catch (ReflectionException e) {
      throw e;
    }
  }

  public static void setMarkers(String[] value) {
    markers = value;
  }

  public static String[] getMarkers() {
    return markers;
  }
}
