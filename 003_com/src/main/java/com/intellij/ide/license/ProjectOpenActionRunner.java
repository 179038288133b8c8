package com.intellij.ide.license;

import com.intellij.ide.auth.CompletionHandler;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.util.concurrency.EdtScheduledExecutorService;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits briefly for the project open future and then notifies the action;
 * while the future is still pending, reschedules itself on the EDT.
 */
class ProjectOpenActionRunner implements Runnable {
  final
  Future projectOpenFuture;
  final
  CompletionHandler action;

  ProjectOpenActionRunner(final Future projectOpenFuture, final CompletionHandler action) {
    this.projectOpenFuture = projectOpenFuture;
    this.action = action;
  }

  /**
   * If the future yields a result, the action is notified with the application,
   * or through its other callback if the application is already disposed.
   * On timeout or interruption the check is repeated later; on any other failure it stops.
   */
  @Override
  public void run() {
    try {
      long key = 21765106127875L;
      long mixedKey = key ^ 0x63f973d4b894L;
      long keyHigh = mixedKey >>> 16;
      int keyLow = (int) (mixedKey << 48 >>> 48);
      final Application application = ApplicationManager.getApplication();
      boolean productAvailable = application != null;
      boolean retryLater = true;
      if (productAvailable) {
        try {
          Object future = ReflectionHelper.field(5781843787881491454L, key).get(this);
          Object[] args = ReflectionHelper.args(10L, TimeUnit.MILLISECONDS);
          Method method = ReflectionHelper.method(6162569709479098751L, key);
          try {
            productAvailable = method.invoke(future, args) != null;
            retryLater = false;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (InterruptedException | TimeoutException e) {
          productAvailable = false;
        }
        catch (Throwable e) {
          retryLater = false;
          productAvailable = false;
        }
      }

      if (productAvailable) {
        if (!application.isDisposed()) {
          Object handler = ReflectionHelper.field(5781899424024613083L, key).get(this);
          Object[] args = ReflectionHelper.args(application);
          Method method = ReflectionHelper.method(6196315916878497564L, key);
          try {
            method.invoke(handler, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        Object handler = ReflectionHelper.field(5781899424024613083L, key).get(this);
        Object[] args = ReflectionHelper.args(keyHigh, (short) keyLow);
        Method method = ReflectionHelper.method(6218247475887495462L, key);
        try {
          method.invoke(handler, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }

      if (retryLater) {
        EdtScheduledExecutorService executor = EdtScheduledExecutorService.getInstance();
        Object[] args = ReflectionHelper.args(this, 3000L, TimeUnit.MILLISECONDS);
        Method method = ReflectionHelper.method(5781981140791900625L, key);
        try {
          method.invoke(executor, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
