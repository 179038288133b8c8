// Stand-in for the host platform's class: runs actions with their update first.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

public final class ActionUtil {
  /** Updates [action] for [event]; true when it is enabled afterwards. */
  public static boolean lastUpdateAndCheckDumb(AnAction action, AnActionEvent event, boolean visibilityMatters) {
    action.update(event);
    return event.getPresentation().isEnabled() && (!visibilityMatters || event.getPresentation().isVisible());
  }

  /** Runs [performRunnable] (the action's perform step) for [action]. */
  public static void performDumbAwareWithCallbacks(AnAction action, AnActionEvent event, Runnable performRunnable) {
    performRunnable.run();
  }
}
