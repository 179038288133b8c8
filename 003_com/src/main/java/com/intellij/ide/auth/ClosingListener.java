/*
 * An application lifecycle listener that, when the application is about to close or restart, runs
 * a Runnable read reflectively from one of its own fields.
 */
package com.intellij.ide.auth;

import com.intellij.ide.AppLifecycleListener;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

class ClosingListener implements AppLifecycleListener
{
final Runnable action;


 ClosingListener (Runnable action) {
    this.action =  action;
  }


  public void appWillBeClosed(boolean isRestart) {
    // Any failure, such as a reflection error or a null field value, reaches the lifecycle caller
    // unchanged.
    try {
      (( Runnable) ReflectionHelper.getField(
          -8315043975053605675L, 95686243747875L).get(this)).run();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
