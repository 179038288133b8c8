package com.intellij.ide.z.v;

import java.util.function.Consumer;

/**
 * Hands a result to its consumer and then runs its follow-up.
 */
final class e implements Consumer {
  private final Consumer listener;
  private final Runnable runnable;

  e(Consumer listener, Runnable runnable) {
    this.listener = listener;
    this.runnable = runnable;
  }

  @Override
  public void accept(Object value) {
    listener.accept(value);
    runnable.run();
  }
}
