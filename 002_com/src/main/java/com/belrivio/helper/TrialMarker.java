/*
 * Implements LoginCallbacks by forwarding to a Container: opening login panels in session or
 * dialog scope, fetching sessions, and logging in or out, each with a key derived by XOR from the
 * caller's key. Login panel results reach the caller's Consumer in two steps: a static method
 * resolved by ReflectionHelper receives the held value and a fallback (ANONYMOUS or LOGGED_OUT),
 * then the consumer's resolved method receives that result. Exceptions from the reflective calls
 * are unwrapped and rethrown unchanged through sneakyThrow.
 */
package com.belrivio.helper;

import com.app.core.platform.cache.ReflectionHelper;
import com.S.v.S.v.survey.Container;
import com.S.v.S.v.survey.LoginResult;
import com.S.v.S.v.survey.ValueHolder;
import com.app.task.LoginState;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

class TrialMarker implements LoginCallbacks {
    final Container loginAwareModel;

    TrialMarker(Container loginAwareModel) {
        this.loginAwareModel = loginAwareModel;
    }

    @Override
    public LoginResult openLoginPanel(Consumer onComplete, long seed, char cachedKey) {
        // Seed fills bits 16 and up, losing its top 16 bits, and the shifts keep only the char's
        // 16 bits in the low part. Example: seed 0x1 and cachedKey 0x2 give 0x10002.
        long resolvedCacheKey = seed << 16 | (long) cachedKey << 48 >>> 48;
        // Session scope here delivers a LoginState to the consumer; the callback variant below
        // uses dialog scope and delivers an Identity.
        return loginAwareModel.showLogin(resolvedCacheKey ^ 0x40CF211133CAL, Container.SESSION_SCOPE,
                (Consumer<ValueHolder>) loginState -> forwardLoginState(onComplete, loginState));
    }

    @Override
    public LoginResult openLoginPanelWithCallback(long cachedKey, Consumer onComplete) {
        return loginAwareModel.showLogin(cachedKey ^ 0x5614DE32936L, Container.DIALOG_SCOPE,
                (Consumer<ValueHolder>) identityState -> forwardIdentity(onComplete, identityState));
    }

    @Override
    public List fetchSessions(long cachedKey) {
        try {
            long localKey = cachedKey ^ 0x3836782FD466L;
            // The packed arguments are a SessionListCacheKey built from the model and local key,
            // plus a fresh ContactsLoadRequest; the null receiver below means the target is
            // static.
            Object[] args = ReflectionHelper.packArgs(new SessionListCacheKey(loginAwareModel, localKey), new ContactsLoadRequest());
            // Calls are dispatched through ReflectionHelper by numeric id.
            Method method = ReflectionHelper.findMethod(-1561785048248251223L, cachedKey);
            try {
                return (List) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // The outer throw is only for the compiler; sneakyThrow always throws, so nothing is
            // returned.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void handleLoginAction(long cachedKey, ActionEvent event) {
        // Login XORs the incoming long directly, while logout first packs a seed and char as in
        // openLoginPanel.
        long localKey = cachedKey ^ 0x7CBB83038963L;
        loginAwareModel.login(localKey);
    }

    @Override
    public void handleLogoutAction(long seed, char cachedKey, ActionEvent event) {
        long localKey = (seed << 16 | (long) cachedKey << 48 >>> 48) ^ 0x416FFD021E3L;
        loginAwareModel.logout(localKey);
    }

    private static void forwardIdentity(Consumer onComplete, ValueHolder holder) {
        try {
            long key = 107140268724711L;
            // A held value of another type fails the Identity cast with ClassCastException; a null
            // value passes through, with ANONYMOUS as the fallback argument.
            Object[] args = ReflectionHelper.packArgs((Identity) holder.getValue(), Identity.ANONYMOUS);
            Method method = ReflectionHelper.findMethod(-7944984912692304579L, key);
            Object identity;
            try {
                identity = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] consumerArgs = ReflectionHelper.packArgs((Identity) identity);
            Method consumerMethod = ReflectionHelper.findMethod(-7936069387764708226L, key);
            try {
                // The consumer's method is invoked with onComplete as receiver and the cast
                // Identity as its only argument.
                consumerMethod.invoke(onComplete, consumerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void forwardLoginState(Consumer onComplete, ValueHolder holder) {
        try {
            long key = 8793657441303L;
            // Mirrors forwardIdentity, with LoginState and LOGGED_OUT in place of Identity and
            // ANONYMOUS.
            Object[] args = ReflectionHelper.packArgs((LoginState) holder.getValue(), LoginState.LOGGED_OUT);
            Method method = ReflectionHelper.findMethod(-266318354642876211L, key);
            Object state;
            try {
                state = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] consumerArgs = ReflectionHelper.packArgs((LoginState) state);
            Method consumerMethod = ReflectionHelper.findMethod(-275550263772339826L, key);
            try {
                consumerMethod.invoke(onComplete, consumerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so any Throwable, checked or not, leaves a
     * method without a throws clause as the original object.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
