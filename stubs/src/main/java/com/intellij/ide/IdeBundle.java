// Stand-in for the host platform's class: the IDE's message bundle.
package com.intellij.ide;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class IdeBundle {
  private static final String BUNDLE = "messages.IdeBundle";

  private IdeBundle() {
  }

  /** The bundle's text for the key with {0}, {1}... filled in; the key itself when the bundle lacks it. */
  public static String message(String key, Object... params) {
    String pattern;
    try {
      pattern = ResourceBundle.getBundle(BUNDLE).getString(key);
    }
    catch (MissingResourceException e) {
      pattern = key;
    }
    return params.length == 0 ? pattern : MessageFormat.format(pattern, params);
  }
}
