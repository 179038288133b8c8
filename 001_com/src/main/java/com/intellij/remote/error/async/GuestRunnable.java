/*
 * A Runnable holding a dispatcher, a model and a Semaphore, whose steps reach fields and methods
 * through CodeWithMeReflection lookups keyed by numeric ids. Semaphores reached this way are
 * lowered in the constructor, waited on in run and raised in release. run calls a method on an
 * owner object and resolves a ResourceResolver. When the dispatcher's markers are null, it then
 * waits and reads a Pair from an AtomicReference and checks the Pair's first element. Finally it
 * invokes a dispatch method with the resolver. Any failure in run ends it quietly, while the
 * constructor and release rethrow failures unchecked.
 */
package com.intellij.remote.error.async;

import com.intellij.openapi.util.Pair;
import com.intellij.remote.api.RemoteModel;
import com.intellij.remote.core.internal.ReflectionException;
import com.intellij.remote.proxy.ResourceResolver;
import com.intellij.util.concurrency.Semaphore;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.thinclient.CodeWithMeGuestBundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

final class GuestRunnable implements Runnable {
  final RequestDispatcher handler;

  private final RemoteModel model;
  private final Semaphore semaphore;

  /**
   * keyHigh fills the high 32 bits. The shift pair zero-fills, so a negative keyLow cannot spread
   * into the high half. For example, keyHigh 2 with keyLow -1 gives 0x2_FFFFFFFF.
   */
  GuestRunnable(RequestDispatcher handler, RemoteModel model, int keyHigh, long keyLow) {
    try {
      long key = (long) keyHigh << 32 | keyLow << 32 >>> 32;
      this.handler = handler;
      CodeWithMeGuestBundle[] markers = RequestDispatcher.getMarkers();
      this.semaphore = new Semaphore();
      try {
        this.model = model;
        ((Semaphore) CodeWithMeReflection.field(-2282677580774745422L, key).get(this)).down();
        if (CodeWithMeGuestBundle.getMarkers() != null) {
          RequestDispatcher.setMarkers(new CodeWithMeGuestBundle[2]);
        }
      } catch (ReflectionException e) {
        // ReflectionException passes through unchanged; the outer catch rethrows every other
        // failure unchecked.
        throw e;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void run() {
    // run uses a fixed key. The argument key and dispatch key are derived from it by XOR with
    // constants and are passed as call arguments.
    long key = 124757052053757L;
    long argsKey = key ^ 0x5d5348fd4b0dL;
    long dispatchKey = key ^ 0x7a84576de8b6L;
    // The markers are read once. When they are null, the wait-and-read step and the acceptance
    // check both run. Otherwise the resolver itself is taken as the pending value.
    CodeWithMeGuestBundle[] markers = RequestDispatcher.getMarkers();
    // fields and methods are resolved through numeric ids
    try {
      Object owner = CodeWithMeReflection.field(6600333077117225164L, key).get(this);
      Object[] args = CodeWithMeReflection.args(argsKey);
      Method method = CodeWithMeReflection.method(6600523728092827020L, key);
      try {
        method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object lookupOwner = CodeWithMeReflection.field(6600333077117225164L, key).get(this);
      Object lookup = CodeWithMeReflection.field(6600486971891426020L, key).get(lookupOwner);
      // The argument for the resolve call is itself read from a reflected field of this object.
      Object[] resolveArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(6600150047178840121L, key).get(this));
      Method resolveMethod = CodeWithMeReflection.method(6600080235167790401L, key);
      ResourceResolver resolver;
      try {
        resolver = (ResourceResolver) resolveMethod.invoke(lookup, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object pending = resolver;
      // A null resolver ends run before any waiting. Otherwise run blocks on the semaphore, then
      // takes the current value of the owner's AtomicReference as the pending pair.
      if (markers == null) {
        if (pending == null) {
          return;
        }
        ((Semaphore) CodeWithMeReflection.field(6600431161230680441L, key).get(this)).waitFor();
        Object statusOwner = CodeWithMeReflection.field(6600333077117225164L, key).get(this);
        pending = ((AtomicReference) CodeWithMeReflection.field(6622271344085907311L, key).get(statusOwner)).get();
      }

      Pair pair = (Pair) pending;
      // A null pair ends run without dispatching.
      if (pair == null) {
        return;
      }
      // The pair's first element goes to a check method on a reflected field value; false stops
      // run before dispatch.
      if (markers == null) {
        Object checker = CodeWithMeReflection.field(6600150047178840121L, key).get(this);
        Object[] checkArgs = CodeWithMeReflection.args(pair.first);
        Method checkMethod = CodeWithMeReflection.method(6600247893083502562L, key);
        boolean accepted;
        try {
          accepted = (Boolean) checkMethod.invoke(checker, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!accepted) {
          return;
        }
      }

      Object dispatchOwner = CodeWithMeReflection.field(6600333077117225164L, key).get(this);
      Object notifier = CodeWithMeReflection.field(6621903337393940551L, key).get(dispatchOwner);
      // The dispatch call receives the resolver and the derived dispatch key.
      Object[] dispatchArgs = CodeWithMeReflection.args(resolver, dispatchKey);
      Method dispatchMethod = CodeWithMeReflection.method(6600205027832945210L, key);
      try {
        dispatchMethod.invoke(notifier, dispatchArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable ignored) {
      // failures are silently dropped
    }
  }

  /**
   * Raises a Semaphore resolved with requestId as the key. Any failure is rethrown unchecked.
   */
  public void release(long requestId) {
    try {
      ((Semaphore) CodeWithMeReflection.field(-6988696530129705501L, requestId).get(this)).up();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
