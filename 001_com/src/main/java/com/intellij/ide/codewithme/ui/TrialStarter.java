/*
 * onStarted obtains an AuthSession from a static method resolved through CodeWithMeReflection and,
 * only if it is an Item, gets a FusEventLogger and a RequestContext from further reflective calls,
 * passes the context to a static method, invokes a method on the logger, and hands a value from
 * the context to a Consumer read from this object. Otherwise, or when NotificationBridge reports
 * not initialized, a reflectively resolved method is invoked on this listener. Reflective failures
 * are unwrapped and rethrown unchanged.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.codewithme.AuthSession;
import com.intellij.ide.codewithme.proxy.Item;
import com.intellij.ide.codewithme.proxy.RequestContext;
import com.intellij.ide.statsevents.FusEventLogger;
import com.intellij.openapi.application.Application;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

class TrialStarter implements TrialListener {
  final Consumer onSuccess;
  final Runnable onFailure;

  TrialStarter(Consumer onSuccessRef, Runnable onFailureRef) {
    onSuccess = onSuccessRef;
    onFailure = onFailureRef;
  }

  @Override
  public void onStarted(Application application) {
    try {
      long key = 17484016832173L;
      // Sampled once; when set, the null check on the consumer is skipped and a finished success
      // path falls through to the trailing call instead of returning.
      boolean notInitialized = NotificationBridge.isNotInitialized();
      // Each argument array comes from key XORed with its own constant, so the key and these
      // constants must change together.
      Object[] sessionArgs = CodeWithMeReflection.args(key ^ 0x1dffb57c4a04L);
      Method sessionMethod = CodeWithMeReflection.method(-3473035212683633415L, key);
      AuthSession authSession;
      try {
        // Invoked with a null receiver, so the method must be static; a result of another type
        // fails the cast.
        authSession = (AuthSession) sessionMethod.invoke(null, sessionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // instanceof is false for null, so a null session goes straight to the trailing call.
      if (authSession instanceof Item) {
        Object[] eventArgs = CodeWithMeReflection.args(key ^ 0x206bddb62656L);
        Method eventMethod = CodeWithMeReflection.method(-3516067210826034649L, key);
        FusEventLogger event;
        try {
          event = (FusEventLogger) eventMethod.invoke(null, eventArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Item item = (Item) authSession;
        Object[] contextArgs = CodeWithMeReflection.args(key ^ 0x812971cabc7L);
        Method contextMethod = CodeWithMeReflection.method(-3491759457720712868L, key);
        RequestContext requestContext;
        try {
          requestContext = (RequestContext) contextMethod.invoke(item, contextArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Passes the context, a key-derived value and a static field read with a null receiver, in
        // that order.
        Object[] setterArgs = CodeWithMeReflection.args(requestContext, key ^ 0x543ff6ff41c1L,
                                                        CodeWithMeReflection.field(-3699526830721967774L, key).get(null));
        Method setterMethod = CodeWithMeReflection.method(-3687901609806131304L, key);
        try {
          setterMethod.invoke(null, setterArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] startEventArgs = CodeWithMeReflection.args(key ^ 0x57149725214cL);
        Method startEventMethod = CodeWithMeReflection.method(-3515277802606947623L, key);
        try {
          startEventMethod.invoke(event, startEventArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Consumer onSuccess = (Consumer) CodeWithMeReflection.field(-3688418952341102397L, key).get(this);
        // When initialized, a null consumer ends onStarted here with no value taken from the
        // context and no trailing call.
        if (!notInitialized) {
          if (onSuccess == null) {
            return;
          }
          onSuccess = (Consumer) CodeWithMeReflection.field(-3688418952341102397L, key).get(this);
        }
        Object[] resultArgs = CodeWithMeReflection.args(key ^ 0x335ca468dca8L);
        Method resultMethod = CodeWithMeReflection.method(-3493304256248871379L, key);
        Object result;
        try {
          result = resultMethod.invoke(requestContext, resultArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] acceptArgs = CodeWithMeReflection.args(result);
        Method acceptMethod = CodeWithMeReflection.method(-3473094696189614118L, key);
        try {
          acceptMethod.invoke(onSuccess, acceptArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The usual end of a successful run; only with notInitialized set does control continue.
        if (!notInitialized) {
          return;
        }
      }
      // Reached when the session is not an Item, or after the success call when notInitialized is
      // set.
      Object[] failureArgs = CodeWithMeReflection.args(key ^ 0x452237effce2L);
      Method failureMethod = CodeWithMeReflection.method(-3688325945207653452L, key);
      try {
        failureMethod.invoke(this, failureArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void onDelayed(long key) {
    try {
      // Both the method lookup and its arguments depend on the caller's key, so the caller alone
      // chooses what runs here.
      Object[] args = CodeWithMeReflection.args(key ^ 0x70ea105bf175L);
      Method method = CodeWithMeReflection.method(-4519543851446274525L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Runs a Runnable read from a field of this object with the given key; when initialized and the
   * field is null, it returns without running anything.
   */
  private void runFailure(long key) {
    try {
      boolean notInitialized = NotificationBridge.isNotInitialized();
      Runnable onFailure = (Runnable) CodeWithMeReflection.field(3473116909786235989L, key).get(this);
      if (!notInitialized) {
        if (onFailure == null) {
          return;
        }
        onFailure = (Runnable) CodeWithMeReflection.field(3473116909786235989L, key).get(this);
      }
      onFailure.run();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions from the reflective calls unchanged.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
