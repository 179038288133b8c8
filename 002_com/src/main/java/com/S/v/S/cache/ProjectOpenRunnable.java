package com.S.v.S.cache;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.util.concurrency.EdtScheduledExecutorService;

import com.belrivio.helper.ApplicationListener;
import com.app.core.platform.cache.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class ProjectOpenRunnable implements Runnable {
    final Future projectOpenFuture;
    final ApplicationListener action;

    ProjectOpenRunnable(Future projectOpenFuture, ApplicationListener action) {
        this.projectOpenFuture = projectOpenFuture;
        this.action = action;
    }

    // Waits briefly for the project to open, then notifies the action or retries later
    @Override
    public void run() {
        try {
            long seed = 140124584975558L;
            int[] flags = RuntimeFlags.getFlags();
            Application application = ApplicationManager.getApplication();
            boolean completed = application != null;
            boolean retry = true;

            if (flags == null && completed) {
                try {
                    Object[] args = ReflectionHelper.packArgs(10L, TimeUnit.MILLISECONDS);
                    Method method = ReflectionHelper.resolveMethod(-7163186428620736422L, seed);
                    try {
                        completed = method.invoke(projectOpenFuture, args) != null;
                        retry = false;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (InterruptedException | TimeoutException e) {
                    completed = false;
                } catch (Throwable e) {
                    retry = false;
                    completed = false;
                }
            }

            boolean reschedule;
            if (flags != null) {
                reschedule = completed;
            } else if (completed) {
                if (application.isDisposed()) {
                    action.onFailure();
                } else {
                    action.onApplicationReady(application);
                }
                return;
            } else {
                reschedule = retry;
            }

            if (reschedule) {
                EdtScheduledExecutorService instance = EdtScheduledExecutorService.getInstance();
                Object[] args = ReflectionHelper.packArgs(this, 3000L, TimeUnit.MILLISECONDS);
                Method method = ReflectionHelper.resolveMethod(-7186734071417560477L, seed);
                try {
                    method.invoke(instance, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
