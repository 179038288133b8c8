package com.intellij.ide.client;

import java.text.MessageFormat;

/** Resolves a user-visible message: the text with its parameters put in. */
public final class MessageResolver {
  private MessageResolver() {
  }

  public static String message(long keyHigh, char keyLow, String text, Object... params) {
    return params.length == 0 ? text : MessageFormat.format(text, params);
  }
}
