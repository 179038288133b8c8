package com.intellij.ide.coroutines;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Messages of the licensing UI, from its resource bundle; a key without a message stands for itself. */
public final class ProcessState {
  private static final String BUNDLE = "messages.LicensingBundle";

  private ProcessState() {
  }

  public static String message(long key, String messageKey) {
    try {
      return ResourceBundle.getBundle(BUNDLE).getString(messageKey);
    }
    catch (MissingResourceException e) {
      return messageKey;
    }
  }
}
