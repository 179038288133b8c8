// Stand-in for the host platform's class: runs code that must not be cancelled.
package com.intellij.openapi.progress;

import kotlin.jvm.functions.Function0;

public final class Cancellation {
  private static final ThreadLocal<Boolean> NON_CANCELABLE = ThreadLocal.withInitial(() -> false);

  public static <T> T executeInNonCancelableSection(Function0<? extends T> action) {
    boolean previous = NON_CANCELABLE.get();
    NON_CANCELABLE.set(true);
    try {
      return action.invoke();
    }
    finally {
      NON_CANCELABLE.set(previous);
    }
  }

  public static boolean isInNonCancelableSection() {
    return NON_CANCELABLE.get();
  }
}
