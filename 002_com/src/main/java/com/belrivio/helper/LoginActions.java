/*
 * Implements the login callbacks on top of one EventBus. subscribe and observe register a fresh
 * listener on the bus and return a handle that removes that same listener instance, while the
 * listener bodies and loadList call methods found at runtime through ReflectionHelper.
 * showLicenseDialog and openLogin start dialogs through EventLogger and EapConsentDialogs. Each
 * key arrives either as one long or split into a long and a char, which are packed into one value
 * before use.
 */
package com.belrivio.helper;

import com.app.core.platform.cache.ReflectionHelper;
import com.S.v.S.eventlog.DialogType;
import com.app.core.platform.eventlog.Deadline;
import com.S.v.S.eventlog.EventLogger;
import com.S.v.S.v.survey.LoginResult;
import com.app.task.EapConsentDialogs;
import com.app.task.EventBus;
import com.app.task.LoginRequest;
import com.app.task.LoginState;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

class LoginActions implements LoginCallbacks {
    /**
     * Every listener, state change and dialog in this class goes through this single bus.
     */
    final EventBus loginManager;

    LoginActions(EventBus eventBus) {
        this.loginManager = eventBus;
    }

    @Override
    public LoginResult subscribe(Consumer consumer, long key, char keyChar) {
        // Packs the key into the high bits and the 16 bits of the char into the low bits, e.g. key
        // 0x1 with char 0x2 gives 0x10002, before the XOR with the constant.
        long listenerKey = (key << 16 | (long) keyChar << 48 >>> 48) ^ 0xb78364777f9L;
        // The lambda is kept in a local so the returned handle can pass this exact instance to
        // removeListener, since a second lambda would be a different object.
        LoginRequest loginRequest = state -> notifySubscriber(consumer, state);
        this.loginManager.addListener(listenerKey, loginRequest);
        return () -> removeSubscriber(loginManager, loginRequest);
    }

    @Override
    public LoginResult observe(long key, Consumer consumer) {
        // Unlike subscribe, observe takes the key as one long with no char to pack.
        long listenerKey = key ^ 0x4ed65ab56d05L;
        // The observer lambda ignores the state it is given; notifyObserver reads the bus's
        // current state instead.
        LoginRequest loginRequest = state -> notifyObserver(consumer, loginManager, state);
        this.loginManager.addListener(listenerKey, loginRequest);
        return () -> removeObserver(loginManager, loginRequest);
    }

    @Override
    public List loadList(long key) {
        try {
            // The task is built with a key derived from the caller's key and is packed with an
            // EmptyArgs object into the argument array for the reflective call.
            Object[] args = ReflectionHelper.packArgs(new LoginTask(this.loginManager, key ^ 0x38b4d40ea1a2L), new EmptyArgs());
            // the target is a static method resolved at runtime
            Method method = ReflectionHelper.resolveMethod(-1561785048248251223L, key);
            try {
                // The receiver is null, so the resolved method must be static; its result is cast
                // to List unchecked.
                return (List) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwrapping hands callers the exception thrown inside the target method rather
                // than the reflection wrapper.
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void showLicenseDialog(long key, ActionEvent event) {
        // Both derived keys come from the same input key, each XOR-ed with its own constant.
        long stateKey = key ^ 0x4b4163684048L;
        long dialogSeed = key ^ 0x6daab169dc42L;
        // Splits the value back into the key and char layout packed in subscribe: the high bits
        // become the long key and the low 16 bits the char, e.g. 0x10002 gives key 0x1 and char
        // 0x2.
        long dialogKey = dialogSeed >>> 16;
        int dialogChar = (int) (dialogSeed << 48 >>> 48);
        // The bus state is cleared before the license dialog is started through EventLogger.
        this.loginManager.setState(null, stateKey);
        EventLogger.getInstance().start(DialogType.LicenseDialog, Deadline.LicensesUserInfo, dialogKey, null, (char) dialogChar, FusInputEvent.from(event));
    }

    @Override
    public void openLogin(long key, char keyChar, ActionEvent event) {
        long dialogKey = (key << 16 | (long) keyChar << 48 >>> 48) ^ 0x6310ba44fd0eL;
        // The logger is disposed first, then the login dialog opens on the same bus.
        EventLogger.getInstance().dispose();
        EapConsentDialogs.showLoginDialog(dialogKey, this.loginManager, true, null);
    }

    private static void removeObserver(EventBus eventBus, LoginRequest loginRequest) {
        eventBus.removeListener(loginRequest, 0x7910f0fc58b1L ^ 0x6bc40297091fL);
    }

    private static void notifyObserver(Consumer consumer, EventBus eventBus, LoginState state) {
        try {
            long key = 904905174490L;
            // Passes the bus's state at the moment of notification, not the state carried by the
            // event.
            Object[] args = ReflectionHelper.packArgs(eventBus.getState());
            Method method = ReflectionHelper.resolveMethod(3305654579282800707L, key);
            try {
                method.invoke(consumer, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Removes the exact listener instance that subscribe registered.
     */
    private static void removeSubscriber(EventBus eventBus, LoginRequest loginRequest) {
        eventBus.removeListener(loginRequest, 0x565f4f67ea05L ^ 0x448bbd0cbbabL);
    }

    private static void notifySubscriber(Consumer consumer, LoginState state) {
        try {
            long key = 22701198998642L;
            // Unlike notifyObserver, this forwards the state carried by the event itself.
            Object[] args = ReflectionHelper.packArgs(state);
            Method method = ReflectionHelper.resolveMethod(-267929936803618325L, key);
            try {
                method.invoke(consumer, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type erasure turns the cast into a no-op, so any Throwable, checked or not, leaves unchanged
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
