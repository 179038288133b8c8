/*
 * Runs a login dialog once the application is ready and reports the resulting identity. It clears
 * the session identity, shows the dialog, flushes statistics and, when no flow flags are set,
 * hands the new identity to the success consumer through a method found at runtime. A finally
 * block then decides whether to restore the identity that was in place before. The failure path
 * runs the stored Runnable.
 */
package com.belrivio.helper;

import com.S.v.S.cache.LoginContextFactory;
import com.S.v.S.cache.LoginSession;
import com.app.core.platform.cache.ReflectionHelper;
import com.S.v.S.eventlog.EventLogger;
import com.S.v.S.eventlog.StatisticsLogger;
import com.app.task.EapConsentDialogs;
import com.app.task.LoginContext;
import com.intellij.openapi.application.Application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

class ResultCallback implements ApplicationListener {
    final Consumer onSuccess;
    final Runnable onFailure;

    ResultCallback(Consumer consumer, Runnable runnable) {
        this.onSuccess = consumer;
        this.onFailure = runnable;
    }

    @Override
    public void onApplicationReady(Application application) {
        try {
            long seed = 137304702183087L;
            // Like the split in showLicenseDialog, the high bits become the dialog key and the low
            // 16 bits the dialog char.
            long dialogSeed = seed ^ 0x13fe3e9b102L;
            long dialogKey = dialogSeed >>> 16;
            int dialogChar = (int) (dialogSeed << 48 >>> 48);
            String[] flags = FlowFlags.current();
            StatisticsLogger statisticsLogger = EventLogger.getInstance();
            LoginSession sessionContext = LoginContextFactory.getSession();
            Identity previous = sessionContext.getIdentity();
            // Starts as ANONYMOUS so the finally block has an identity to read even when the
            // dialog call throws.
            Identity identity = Identity.ANONYMOUS;
            try {
                // The identity is cleared before the dialog so any identity read afterwards was
                // set during the dialog.
                sessionContext.clearIdentity();
                EapConsentDialogs.showDialogWithVersion(sessionContext, LoginContext.SimpleLoginContext, dialogKey, (char) dialogChar);
                statisticsLogger.flush();
                identity = sessionContext.getIdentity();
                // The success consumer is called only when no flow flags are set and a consumer
                // was supplied.
                if (flags == null && this.onSuccess != null) {
                    Object[] args = ReflectionHelper.packArgs(identity);
                    Method method = ReflectionHelper.resolveMethod(-1831426413195314378L, seed);
                    try {
                        method.invoke(this.onSuccess, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } finally {
                // bring back the previous identity when the dialog left none
                String id = identity.getUserId();
                if (flags == null) {
                    // With no flags, an identity without a user id restores the previous one only
                    // if that had a user id: new null and previous "u1" gives "u1", so previous is
                    // restored, while any non-null new id gives null and keeps the new identity.
                    id = id == null ? previous.getUserId() : null;
                }
                if (id != null) {
                    sessionContext.setIdentity(previous);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure() {
        runFailure();
    }

    private void runFailure() {
        String[] flags = FlowFlags.current();
        Runnable runnable = this.onFailure;
        // With no flags set, a missing failure callback means nothing runs.
        if (flags == null) {
            if (runnable == null) {
                return;
            }
            runnable = this.onFailure;
        }
        runnable.run();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
