// Stand-in for the host platform's class: reads messages out through a screen reader when one runs.
package com.intellij.util.ui.accessibility;

import java.awt.Component;
import javax.accessibility.AccessibleContext;

public final class AccessibleAnnouncerUtil {
  private AccessibleAnnouncerUtil() {
  }

  /** True when assistive technologies are switched on for this JVM. */
  public static boolean isAnnouncingAvailable() {
    return Boolean.getBoolean("javax.accessibility.screen_magnifier_present")
           || System.getProperty("javax.accessibility.assistive_technologies") != null;
  }

  /** Sets the message as the component's accessible description, where a screen reader picks it up. */
  public static void announce(Component component, String message, boolean interrupt) {
    AccessibleContext context = component.getAccessibleContext();
    if (context != null) context.setAccessibleDescription(message);
  }
}
