// Stand-in for the host platform's class: localized formatting of dates and lists.
package com.intellij.ide.nls;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class NlsMessages {
  private NlsMessages() {
  }

  /** The date in the long style of the default locale, e.g. "January 31, 2030". */
  public static String formatDateLong(Date date) {
    return DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(date);
  }
}
