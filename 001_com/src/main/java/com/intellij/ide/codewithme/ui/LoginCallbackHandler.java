/*
 * Handles a consent result by checking, through reflection, whether it was accepted. If it was, it
 * reads a value from the result and passes that value, one of this handler's own fields and parts
 * of a derived key to a static notify method. Each method and field is found through
 * CodeWithMeReflection using one 64-bit key built from the two numeric arguments. Any throwable,
 * including one unwrapped from a reflective call, escapes unchecked.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.codewithme.consent.FeatureFlags;
import com.intellij.ide.consent.LoginManager;
import com.intellij.ide.remote.proxy.ConsentResult;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

class LoginCallbackHandler extends FeatureFlags {
    final /* synthetic */ LoginManager loginManager;

    LoginCallbackHandler(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void onConsentResult(@Nullable ConsentResult consentResult, int inningId, long awayId) {
        try {
            long high = inningId;
            long low = awayId;
            // the two halves form the key for the reflective lookups below
            long key = (high << 32) | ((low << 32) >>> 32);
            long checkArgsKey = key ^ 0x8eec3a08964L;
            long valueArgsKey = key ^ 0x2ae5a29f5dc8L;
            long notifyKey = key ^ 0x2d77f51c8c16L;
            // notifyKey is split back into an upper half, passed as an int, and an unsigned lower
            // half. These become the first and third notify arguments.
            long notifyHigh = notifyKey >>> 32;
            long notifyLow = (notifyKey << 32) >>> 32;
            // Once the bridge is initialized, a null result is dropped without any lookup.
            if (NotificationBridge.getInitialized() && consentResult == null) {
                return;
            }
            Object[] checkArgs = CodeWithMeReflection.packArgs(checkArgsKey);
            Method checkMethod = CodeWithMeReflection.findMethod(-5741185916121530483L, key);
            boolean accepted;
            try {
                accepted = ((Boolean) (checkMethod.invoke(consentResult, checkArgs))).booleanValue();
            } catch (InvocationTargetException e) {
                // Throwing the target exception lets the called method's own exception propagate
                // instead of the reflection wrapper. The two later catches do the same.
                throw e.getTargetException();
            }
            if (accepted) {
						var field = CodeWithMeReflection.findField(-5539330450386699281L, key);
						// The field is read from this handler instance before the value method
						// runs.
						var fieldValue = field.get(this);
                Object[] valueArgs = CodeWithMeReflection.packArgs(valueArgsKey);
                Method valueMethod = CodeWithMeReflection.findMethod(-5741024473873618634L, key);
                Object value;
                try {
                    value = valueMethod.invoke(consentResult, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] notifyArgs = CodeWithMeReflection.packArgs(
							(int) notifyHigh,
							fieldValue,
							notifyLow,
							Boolean.valueOf(false),
							value
						);
                Method notifyMethod = CodeWithMeReflection.findMethod(-5756045996550613721L, key);
                try {
                    // The receiver is null, so the resolved notify method is invoked as a static
                    // method.
                    notifyMethod.invoke(null, notifyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw only satisfies the compiler. The throwable
            // propagates unchanged.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and a checked
        // exception passes through undeclared.
        throw (T) thrown;
    }
}
