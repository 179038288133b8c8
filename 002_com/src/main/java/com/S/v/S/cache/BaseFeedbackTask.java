package com.S.v.S.cache;

import com.app.license.check.Session;
import com.app.license.check.Tracker;
import com.app.license.check.transport.Runner;
import com.app.license.check.transport.Transport;
import com.app.shared.state.State;
import com.intellij.ide.plugins.startup.AsyncRunner;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.Command;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.LicensingFacade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * A licence check that runs again and again for a product: each run checks the licences (the
 * entries), records the product's state, and is rescheduled with a growing delay while licences are
 * missing. A finished run with valid licences ends as DONE (onReady); a failed one is reported
 * (onCancel). Subclasses say what is checked and how the results reach the user.
 */
public abstract class BaseFeedbackTask implements Runnable {
    private final ContextWrapper context;
    private final List<CacheEntry> entries = new CopyOnWriteArrayList<>();
    private final FeedbackSettings settings = new FeedbackSettings();
    private volatile Command state = Command.START;
    private int failedRuns;

    protected final Scheduler scheduler = new Scheduler();
    protected SessionHandlers sessionHandlers;
    protected boolean started;
    /** The background work under way (a Deferred), ended when the task is disposed. */
    protected volatile Object pending;

    protected BaseFeedbackTask(ContextWrapper context) {
        this.context = context;
    }

    public ContextWrapper getContext() {
        return context;
    }

    protected abstract boolean isRunning();

    public abstract Tracker getTracker();

    protected abstract Session createSession();

    protected abstract Runner createRunner(CacheKey product, Transport transport, Command settings, String endpoint);

    public abstract void start(Command parameters);

    /** The run ended without valid licences. */
    protected abstract void onCancel();

    /** The run ended with valid licences. */
    protected abstract void onReady();

    /** A rescheduled run. */
    @Override
    public void run() {
        if (isRunning()) {
            start(Command.START);
        }
    }

    /** The state recorded for the product by an earlier run, or null. */
    protected State getOwnerState() {
        return scheduler.stateOf(context.getProductCode());
    }

    /**
     * Checks the entries: none gives UNCHANGED, all valid UPDATED, any invalid FAILED; while the task
     * is not running the run is PENDING.
     */
    protected Outcome resolveOutcome(Supplier<? extends Iterator<CacheEntry>> source) {
        entries.clear();
        for (Iterator<CacheEntry> it = source.get(); it.hasNext(); ) {
            entries.add(it.next());
        }
        if (!isRunning()) {
            return Outcome.PENDING;
        }
        if (entries.isEmpty()) {
            return Outcome.UNCHANGED;
        }
        for (CacheEntry entry : entries) {
            if (entry.getValue() == null) {
                failedRuns++;
                return Outcome.FAILED;
            }
        }
        failedRuns = 0;
        return Outcome.UPDATED;
    }

    /** The entries of the last run: only those without a valid licence when missingOnly is set. */
    protected Collection<CacheEntry> collectHandlers(boolean missingOnly, Object filter) {
        List<CacheEntry> result = new ArrayList<>();
        for (CacheEntry entry : entries) {
            if (!missingOnly || entry.getValue() == null) {
                result.add(entry);
            }
        }
        return result;
    }

    protected void setState(Command command) {
        state = command;
        if (command == Command.DONE) {
            onReady();
        }
    }

    public Command getState() {
        return state;
    }

    protected FeedbackSettings getSettings() {
        return settings;
    }

    /** Whether the last run found a valid licence. */
    protected boolean checkLicense(long key) {
        for (CacheEntry entry : entries) {
            if (entry.getValue() != null) {
                return true;
            }
        }
        return false;
    }

    protected void requestFeedback(boolean interactive) {
        createSession().send();
    }

    /** The licence facts of the last run for the application (null when no licence is valid). */
    public Deferred<?> startAsync() {
        Deferred<LicensingFacade> result = AsyncRunner.async(0L, '\0', GlobalScope.INSTANCE, () -> {
            for (CacheEntry entry : entries) {
                if (entry.getValue() != null) {
                    LicensingFacade facade = new LicensingFacade();
                    facade.licensedTo = entry.getEntry().getLicenseId();
                    return facade;
                }
            }
            return null;
        });
        pending = result;
        return result;
    }

    /** A pending run waits for its next turn. */
    protected void resume(Application application) {
        getTracker().record("check of " + context.getProductCode() + " pending");
    }

    /** Whether the outcome is a success that leaves no licence to report (nothing missing). */
    protected boolean matchesOutcome(Outcome outcome, Collection<CacheEntry> missing) {
        return outcome.isSuccess() && missing.isEmpty();
    }

    /** Reports a failed run: the product without licence, and the message for the user if any. */
    protected void reportResult(Application application, CacheKey product, com.jetbrains.v.v.t<String, String> message) {
        getTracker().record("check of " + context.getProductCode() + " failed"
                            + (product != null ? " for " + product : "")
                            + (message != null && message.getSecond() != null ? ": " + message.getSecond() : ""));
        onCancel();
    }

    /** Delay before the next run: 5 s, doubled for each failed run in a row. */
    protected long getDelay() {
        return 5000L << Math.min(failedRuns, 10);
    }

    protected void disposeAll(List<?> items) {
        for (Object item : items) {
            if (item instanceof Disposable) {
                Disposer.dispose((Disposable) item);
            }
            else if (item instanceof Job) {
                ((Job) item).cancel(null);
            }
        }
    }

    protected void disposeResources() {
        entries.clear();
        pending = null;
    }
}
