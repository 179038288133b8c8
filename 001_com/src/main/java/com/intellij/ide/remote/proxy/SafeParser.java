package com.intellij.ide.remote.proxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SafeParser {
  private static final String dateFormatPattern;

  static {
    // the pattern is stored XOR-masked and decoded on class load
    char[] chars = "".toCharArray();
    int i = 0;
    do {
      int mask;
      switch (i % 7) {
        case 0:
          mask = 123;
          break;
        case 1:
          mask = 85;
          break;
        case 2:
          mask = 107;
          break;
        case 3:
          mask = 9;
          break;
        case 4:
          mask = 93;
          break;
        case 5:
          mask = 36;
          break;
        default:
          mask = 49;
          break;
      }
      chars[i] = (char) (chars[i] ^ (33 ^ mask));
      i++;
    } while (i < chars.length);
    dateFormatPattern = new String(chars).intern();
  }

  public static int parseLeadingInt(String text, long k) {
    boolean checked = FeatureFlags.checksEnabled();
    try {
      if (k >= 0L && checked && text == null) {
        return -1;
      }
      int length = text.length();
      int minLength = checked ? 1 : 0;
      if (k >= 0L) {
        if (!checked) {
          return length;
        }
        minLength = 20;
      }
      if (length >= minLength) {
        return Integer.parseInt(text, 0, 2, 10);
      }
      return -1;
    } catch (Throwable e) {
      return -1;
    }
  }

  public static Date parseDate(String text, long k) {
    boolean checked = FeatureFlags.checksEnabled();
    try {
      if (checked && text == null) {
        return null;
      }
      if (text.length() < 20) {
        return null;
      }
      return new SimpleDateFormat(dateFormatPattern, Locale.ENGLISH).parse(text.substring(2, 10));
    } catch (Throwable e) {
      return null;
    }
  }

  public static char getCharAt10(long key, String text) {
    boolean checked = FeatureFlags.checksEnabled();
    try {
      if (key > 0L && checked && text == null) {
        return '-';
      }
      int length = text.length();
      int minLength = checked ? 1 : 0;
      if (key >= 0L) {
        if (!checked) {
          return (char) length;
        }
        minLength = 20;
      }
      if (length >= minLength) {
        return text.charAt(10);
      }
      return '-';
    } catch (Throwable e) {
      return '-';
    }
  }

  public static char getCharAt12(long key, String text) {
    boolean checked = FeatureFlags.checksEnabled();
    try {
      if (key >= 0L && checked && text == null) {
        return '-';
      }
      int length = text.length();
      int minLength = checked ? 1 : 0;
      if (key >= 0L) {
        if (!checked) {
          return (char) length;
        }
        minLength = 20;
      }
      if (length >= minLength) {
        return text.charAt(12);
      }
      return '-';
    } catch (Throwable e) {
      return '-';
    }
  }

  public static String resolveString(long k, String text) {
    long intKey = k ^ 0x5f2732b62bf1L;
    long dateKey = k ^ 0x4748586e1e4aL;
    boolean checked = FeatureFlags.checksEnabled();
    if (checked && parseLeadingInt(text, intKey) < 1) {
      return null;
    }
    if (k > 0L) {
      if (!checked) {
        return text;
      }
    }
    Date date = parseDate(text, dateKey);
    if (date == null) {
      return null;
    }
    return text;
  }
}
