// Stand-in for the host platform's class: date formatting helpers.
package com.intellij.util.text;

import java.text.DateFormat;
import java.util.Date;

public final class DateFormatUtil {
  private DateFormatUtil() {
  }

  public static String formatDate(Date date) {
    return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
  }

  public static String formatDate(long time) {
    return formatDate(new Date(time));
  }
}
