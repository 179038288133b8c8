// Stand-in for the host platform's interface.
// Implemented by impl.ApplicationImpl: a member added here must be implemented there too.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.UserDataHolder;

public interface Application extends ComponentManager, UserDataHolder {
  void invokeLater(Runnable runnable);

  /** Runs the runnable later on the Swing thread; the modality is not tracked here. */
  default void invokeLater(Runnable runnable, ModalityState state) {
    invokeLater(runnable);
  }

  boolean isDispatchThread();

  /** Fails when called on the Swing (dispatch) thread. */
  default void assertIsNonDispatchThread() {
    if (isDispatchThread()) {
      throw new IllegalStateException("must not be called on the dispatch thread");
    }
  }

  boolean isUnitTestMode();

  boolean isHeadlessEnvironment();

  /** Internal mode, switched on by the {@code idea.is.internal} system property. */
  /** Runs [action] as a write action (here: at once, on the calling thread). */
  /** Runs [runnable] on the Swing thread and waits for it (at once when already there). */
  default void invokeAndWait(Runnable runnable) {
    if (javax.swing.SwingUtilities.isEventDispatchThread()) {
      runnable.run();
      return;
    }
    try {
      javax.swing.SwingUtilities.invokeAndWait(runnable);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    catch (java.lang.reflect.InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
  }

  default void runWriteAction(Runnable action) {
    action.run();
  }

  default boolean isInternal() {
    return Boolean.getBoolean("idea.is.internal");
  }

  /** The scope of the application's coroutines; cancelled when the application is disposed. */
  kotlinx.coroutines.CoroutineScope getCoroutineScope();
}
