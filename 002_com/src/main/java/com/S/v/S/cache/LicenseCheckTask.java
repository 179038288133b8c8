/*
 * Runs a license check for one product's license entries as a scheduled task and reports the
 * outcome to the UI and to two project callbacks supplied by the caller. The constructor stores
 * the product code, entries, agreement id, license file and callbacks, and start then runs the
 * given command, resolves an outcome from the entries wrapped as CacheEntry objects, and either
 * completes and starts the asynchronous phase or reschedules itself and reports on the UI thread.
 * onReady and onCancel pass a boolean to the project callback, while startAsync passes a
 * LicensingFacade result to the license callback once the project future has completed. The
 * signature and the error message pattern come from a static string table that is read once at
 * class load and decoded entry by entry, on first use, by decryptString. disposeResources clears
 * the running flag and disposes the session handlers and pending work before the base cleanup
 * runs.
 */
package com.S.v.S.cache;

import com.intellij.ide.plugins.startup.AsyncRunner;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.CacheKey.LicenseInfo;
import com.intellij.ide.plugins.startup.Command;
import com.app.license.check.Messages;
import com.app.license.check.Session;
import com.app.license.check.Tracker;
import com.app.license.check.model.LicenseData;
import com.app.license.check.model.LicenseEntry;
import com.app.license.check.model.TrackerSettings;
import com.app.license.check.transport.DefaultTracker;
import com.app.license.check.transport.Runner;
import com.app.license.check.transport.Transport;
import com.app.shared.state.Listener;
import com.app.shared.state.State;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import com.intellij.util.SmartList;
import com.intellij.util.containers.ContainerUtil;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A BaseFeedbackTask whose lifecycle is driven by the base class, while this class supplies the
 * session, runner and tracker, the start logic, and the project notifications through its
 * overrides.
 */
public class LicenseCheckTask extends BaseFeedbackTask {

    /**
     * Built once per task in the constructor from a TrackerSettings that carries the owner key's
     * name, and getTracker returns this same instance on every call.
     */
    private final Tracker tracker;
    /**
     * Receives the project together with true from onReady or false from onCancel, always on the
     * UI thread, and it is skipped when the project is not available within 10 ms or has been
     * disposed.
     */
    private final BiConsumer<? super Project, Boolean> projectCallback;
    /**
     * Receives the project and the LicensingFacade produced by the async phase, and it is wired up
     * only when startAsync finds the project future already completed and not cancelled.
     */
    private final BiConsumer<? super Project, ? super LicensingFacade> licenseCallback;
    /**
     * Source of the project for both callbacks and for the UI scheduling in start; notifyProject
     * waits at most 10 ms on it, while startAsync calls get only after checking isDone.
     */
    private final Future<? extends Project> projectFuture;

    /**
     * Cache key given to the constructor, which also goes into the ContextWrapper passed to the
     * base class and into every session built by createSession.
     */
    private final CacheKey owner;
    /**
     * Immutable copy made by List.copyOf, so later changes to the caller's collection do not reach
     * the task, and a null collection or a null element makes the constructor throw
     * NullPointerException.
     */
    private final Collection<LicenseEntry> entries;
    private final String agreementId;
    /**
     * Never null, because the constructor substitutes the current time when it is given null.
     */
    final Date createdAt;
    /**
     * Handed to each session twice, once as the int and once as its decimal string.
     */
    private final int sequence;
    private final String productCode;
    final String endpoint;
    /**
     * Volatile so that a thread polling isRunning sees the false written by disposeResources
     * without extra locking; it is true from construction on.
     */
    private volatile boolean running = true;

    /**
     * Assigned in the constructor and handed to every session and to each LicenseData that start
     * builds.
     */
    @NotNull
    private File licenseFile;
    /**
     * Built once in the static initializer by appending LicenseInfo.getText() to a decoded table
     * entry.
     */
    static final String signature;

    /**
     * Table of 13 encoded strings filled by the static initializer; decryptString decodes entries
     * from it on demand.
     */
    private static final String[] encryptedStrings;
    /**
     * Cache that parallels the table and has the same size, where a null slot means the entry has
     * not been decoded yet.
     */
    private static final String[] decodedCache;

    // Decodes the string table in two passes, then builds the signature.
    static {
        // Holds the parts of both blocks together, so the two blocks may yield 13 parts in total
        // at most.
        String[] decoded = new String[13];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // The first part of a block has this fixed length, 26 here and 25 for the second block,
        // and the length of every later part is read from the char just before it.
        char partLength = '\u001a';
        // Starts at -1 because each pass through the loop first advances by one to step over a
        // length char; for the first part this lands on index 0, which has no length char before
        // it.
        int position = -1;
        // Block key: every char is XORed with key ^ mask, where the mask depends on the char's
        // position within its part.
        int key = 123;
        boolean lastBlock = false;
        while (true) {
            position++;
            String part = data.substring(position, position + partLength);
            char[] chars = part.toCharArray();
            int pos = 0;
            do {
                int mask;
                // Masks repeat with period 7 over the position within the part; for example
                // position 8 gives 8 % 7 = 1 and mask 66, so with key 123 the char is XORed with
                // 123 ^ 66 = 57.
                switch (pos % 7) {
                    case 0:
                        mask = 93;
                        break;
                    case 1:
                        mask = 66;
                        break;
                    case 2:
                        mask = 97;
                        break;
                    case 3:
                        mask = 81;
                        break;
                    case 4:
                        mask = 81;
                        break;
                    case 5:
                        mask = 5;
                        break;
                    default:
                        mask = 66;
                        break;
                }
                // XOR is its own inverse, so a single application of key ^ mask restores the char,
                // and the cast keeps the result inside the char range.
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
                pos++;
            } while (pos < chars.length);
            // Interned so that equal decoded strings share one instance; count advances once per
            // part, across both blocks.
            decoded[count++] = new String(chars).intern();
            // Moves past the part just read, and if data remains, the char at the new position is
            // the next part's length, which the loop's next increment then steps over.
            if ((position += partLength) < dataLength) {
                partLength = data.charAt(position);
                continue;
            }
            // The first time a block runs out, control switches to the second block, and the
            // second time it ends the loop.
            if (lastBlock) {
                break;
            }
            // The second block resets the position and part length and uses key 114, while count
            // keeps growing, so its parts follow the first block's in the same array.
            data = "";
            dataLength = data.length();
            partLength = '\u0019';
            position = -1;
            key = 114;
            lastBlock = true;
        }
        // Both arrays must be assigned before the decryptString call below, since that call reads
        // the table and writes the cache.
        encryptedStrings = decoded;
        decodedCache = new String[13];
        String suffix = LicenseInfo.getText();
        // The arguments are constant expressions that decryptString folds into a table index and
        // two starting key bytes.
        signature = decryptString(-174978450 + -(char) -29984, 174978450 + (char) -19312, (int) 91311179738067L) + suffix;
    }

    public LicenseCheckTask(CacheKey c, Date date, int sequence, String productCode, String endpoint, Collection<LicenseEntry> entries, String agreementId, Future<? extends Project> projectFuture, BiConsumer<? super Project, Boolean> projectCallback, BiConsumer<? super Project, ? super LicensingFacade> licenseCallback, @NotNull File licenseFile) {
        // Runs before this class's field initializers, so any overridden method the base
        // constructor calls sees running still false and every reference field still null.
        super(new ContextWrapper(productCode, c));

        owner = c;
        // A null date means the current time.
        this.createdAt = date != null ? date : new Date();
        this.sequence = sequence;
        this.productCode = productCode;
        this.endpoint = endpoint;
        this.agreementId = agreementId;
        this.entries = List.copyOf(entries);
        this.projectFuture = projectFuture;
        // the first argument is a key value expected by the callee
        this.tracker = new DefaultTracker(new TrackerSettings(131505605950249L ^ 0x5abf9085879dL, c.getName()));
        this.projectCallback = projectCallback;
        this.licenseCallback = licenseCallback;
        this.licenseFile = licenseFile;
    }

    @Override
    protected boolean isRunning() {
        // Reads the volatile flag, which stays true from construction until disposeResources sets
        // it to false.
        return running;
    }

    @Override
    public Tracker getTracker() {
        return tracker;
    }

    @Override
    @NotNull
    protected Session createSession() {
        // Builds a new FeedbackRequest on every call and passes the task itself as two of its
        // arguments, together with the owner key, the sequence as number and text, the agreement
        // id and the license file.
        return new FeedbackRequest(this, owner, sequence, String.valueOf(sequence), this.agreementId, this, licenseFile);
    }

    @Override
    @NotNull
    protected Runner createRunner(CacheKey c, @NotNull Transport transport, Command settings, @Nullable String endpoint) {
        // Forwards the endpoint argument rather than the endpoint field, together with this task's
        // product code.
        return new ConnectionImpl(this, productCode, c, transport, settings, endpoint);
    }

    @Override
    public void start(@NotNull Command parameters) {
        // Session handlers are created from the owner state before the command runs, so they exist
        // for the state lookup below and for disposeResources.
        this.sessionHandlers = new SessionHandlers(this, getOwnerState());
        try {
            // If execute throws, the finally block still resolves the outcome and schedules the
            // follow-up, and the exception propagates to the caller after that.
            parameters.execute();
        } finally {
            // The supplier gives resolveOutcome an iterator over the entries, and
            // ContainerUtil.mapIterator wraps each entry in a CacheEntry with its own LicenseData
            // as the iterator advances.
            final Outcome ret = resolveOutcome(() -> ContainerUtil.mapIterator(this.entries.iterator(), entry -> {
                LicenseData licenseData = new LicenseData(0x3ec652ff553fL ^ 0x1d9748a209cbL, entry, agreementId, licenseFile);
                return new CacheEntry(this, entry, licenseData);
            }));
            // The handler list is used twice below: its emptiness picks the branch, and its
            // entries supply the fallback key for reporting.
            final Collection<CacheEntry> handlerList = collectHandlers(true, null);
            // Set only once the outcome and the handlers have been gathered.
            started = true;
            final State state = sessionHandlers.getState();
            // The state is recorded with the current time only for an UPDATED outcome, and a null
            // state skips the recording.
            if (ret == Outcome.UPDATED && state != null) {
                scheduler.markState(sessionHandlers.getDescription(), state, new Date());
            }
            // Success with nothing left to handle completes the task, while every other
            // combination, such as success with remaining handlers or a failed outcome, takes the
            // retry branch.
            if (ret.isSuccess() && handlerList.isEmpty()) {
                setState(Command.DONE);
                // The follow-up runs through ServiceRegistry.scheduleOnUi with the project future
                // and receives the application.
                ServiceRegistry.scheduleOnUi(projectFuture, app -> {
                    try {
                        // All three checks must pass before feedback is queued, and because &&
                        // short-circuits, the settings and the consent are never read when
                        // checkLicense returns false; the consent check uses the second value of
                        // the returned pair.
                        if (checkLicense(26730057093890L ^ 0x4ad639e7730bL) && getSettings().isEnabled() && ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getSecond()) {
                            // Queued with ModalityState.nonModal, so the feedback request waits
                            // until no modal dialog is open.
                            app.invokeLater(new Runnable() {
                                @Override
                                public void run() {

                                    requestFeedback(true);
                                }
                            }, ModalityState.nonModal());
                        }
                    } finally {
                        // In a finally block, so the async phase starts whether or not feedback
                        // was requested and even if one of the checks throws.
                        startAsync();
                    }
                });
            } else {
                // delay clamped to the range [5000, 900000]
                scheduler.schedule(Math.min(Math.max(5000L, getDelay()), 900000L), this);
                // The retry delay above is clamped: a getDelay of 1000 gives 5000, 60000 stays
                // 60000, and 2000000 gives 900000, and the retry is scheduled before the reporting
                // that follows on the UI.
                ServiceRegistry.scheduleOnUi(projectFuture, app -> {
                    // A PENDING outcome resumes on the UI without reporting, and an outcome that
                    // matchesOutcome accepts only marks the task done, so reportResult runs for
                    // the remaining cases alone.
                    if (ret == Outcome.PENDING) {
                        resume(app);
                    } else if (matchesOutcome(ret, handlerList)) {
                        setState(Command.DONE);
                    } else {
                        // A null key means that no override is reported.
                        CacheKey key = null;
                        // A fallback key is looked for only after a successful outcome, and only
                        // when the state is not a LicenseState or is one that has a key.
                        if (ret.isSuccess() && (!(state instanceof LicenseState) || ((LicenseState) state).hasKey())) {
                            // take the key of the first entry without a value
                            for (Iterator<CacheEntry> iter = handlerList.iterator(); iter.hasNext(); ) {
                                final CacheEntry e = iter.next();
                                if (e.getValue() == null) {
                                    key = e.getKey();
                                    break;
                                }
                            }
                        }
                        final CacheKey keyOverride = key;
                        // An error pair is built only for a failed outcome when checkLicense
                        // passes, formatting a decoded pattern with the product code; in every
                        // other case null is passed on.
                        final com.jetbrains.v.v.t<String, String> errorMsg = !ret.isSuccess() && checkLicense(132022051852187L ^ 0x2a8b6de96f92L) ? new com.jetbrains.v.v.t<String, String>(null, Messages.format(decryptString(947898240 - (char) -21575, -947898240 - -(char) -32060, (int) 132022051852187L), productCode)) : null;
                        // Either the key or the message may be null here, depending on the checks
                        // above.
                        reportResult(app, keyOverride, errorMsg);
                    }
                });
            }
        }
    }

    @Override
    protected final void onCancel() {

        // Cancellation reports false to the project callback.
        notifyProject(false);


    }

    @Override
    protected final void onReady() {

        // Readiness reports true to the project callback.
        notifyProject(true);


    }

    /**
     * Delivers done to projectCallback on the UI thread; the wait for the project is limited to 10
     * ms, and a timeout, an interruption or a failed future throws and is swallowed, so the
     * callback is skipped instead of blocking the caller.
     */
    private void notifyProject(final boolean done) {


        try {
            Project prj = this.projectFuture.get(10, TimeUnit.MILLISECONDS);
            // The first disposal check avoids queuing work for a project that is already gone.
            if (prj != null && !prj.isDisposed()) {
                final Application app = ApplicationManager.getApplication();
                // When no application is available, nothing is queued.
                if (app != null) {
                    // ModalityState.nonModal defers the callback until no modal dialog is open.
                    app.invokeLater(new Runnable() {
                        @Override
                        public void run() {


                            // Checked again because the project can be disposed between queuing
                            // and running.
                            if (!prj.isDisposed()) {

                                // An exception thrown here occurs later on the UI thread and is
                                // not caught by the handler around the scheduling code.
                                projectCallback.accept(prj, done);
                            }

                        }
                    }, ModalityState.nonModal());
                }
            }
        } catch (Throwable ignore) {
        }

    }

    @Override
    @NotNull
    public Deferred<?> startAsync() {


        // The base deferred is always started first and is returned unchanged while the project is
        // unavailable, in which case licenseCallback is never invoked.
        final Deferred<?> base = super.startAsync();
        // A done but cancelled future would throw on get, so it takes the same early return.
        if (!this.projectFuture.isDone() || this.projectFuture.isCancelled()) {
            return base;
        }

        // Wraps the base deferred; the function receives the base result and returns it unchanged,
        // so callers of the wrapped deferred see the same value.
        final Deferred<?> deferred = AsyncRunner.launch(52075956660200L ^ 0x3bf37cd7858aL, GlobalScope.INSTANCE, base, ret -> {


            // Only a LicensingFacade result reaches the callback, and any other result, including
            // null, passes through without a call.
            if (ret instanceof LicensingFacade) {
                try {
                    // The future is known to be done here, so get does not wait, but it throws if
                    // the project computation failed, and the catch below then skips the callback.
                    final Project prj = LicenseCheckTask.this.projectFuture.get();
                    final Application app = ApplicationManager.getApplication();
                    // ModalityState.any lets this callback run even while a modal dialog is open,
                    // unlike the nonModal scheduling used for the project callback.
                    app.invokeLater(new Runnable() {
                        @Override
                        public void run() {


                            licenseCallback.accept(prj, (LicensingFacade) ret);


                        }
                    }, ModalityState.any());
                } catch (Throwable ignore) {
                }
            }


            return ret;
        });
        return deferred;
    }

    @Override
    protected void disposeResources() {


        try {
            // Cleared first, so isRunning already reports false while the disposal steps run.
            running = false;
            ErrorReporter.report((Listener) null);
            final SmartList list = new SmartList();
            // sessionHandlers is still null if start never ran, so it is added only when set.
            if (this.sessionHandlers != null) {
                list.add(this.sessionHandlers);
            }
            list.add(this.pending);
            // Disposes the collected handlers and pending work together in one call.
            disposeAll(list);
        } finally {
            // Runs in a finally block, so the base cleanup happens even if a step above throws,
            // and that exception then propagates.
            super.disposeResources();
        }


    }

    // Decodes and caches an entry of the string table.
    private static String decryptString(int offset, int length, int keyVal) {
        // Folds offset and keyVal with a fixed mask and keeps the low 16 bits as the table index,
        // which must fall within the 13 entries or the array access throws.
        int index = (offset ^ keyVal ^ 0xffffd45c) & 0xffff;
        // Each slot is decoded on its first request and reused after that.
        if (decodedCache[index] == null) {

            char[] chars = encryptedStrings[index].toCharArray();
            // The low byte of the first char picks a key byte from a fixed substitution, and the
            // first char is then decoded along with the rest.
            char prefix = chars[0];
            int i;
            // Cases 0 through 254 are listed; because the value is masked to 0 to 255, only 255
            // reaches the default.
            switch (prefix & 255) {
                case 0:
                    i = 93;
                    break;
                case 1:
                    i = 180;
                    break;
                case 2:
                    i = 57;
                    break;
                case 3:
                    i = 7;
                    break;
                case 4:
                    i = 66;
                    break;
                case 5:
                    i = 82;
                    break;
                case 6:
                    i = 74;
                    break;
                case 7:
                    i = 72;
                    break;
                case 8:
                    i = 161;
                    break;
                case 9:
                    i = 208;
                    break;
                case 10:
                    i = 167;
                    break;
                case 11:
                    i = 238;
                    break;
                case 12:
                    i = 14;
                    break;
                case 13:
                    i = 23;
                    break;
                case 14:
                    i = 9;
                    break;
                case 15:
                    i = 121;
                    break;
                case 16:
                    i = 65;
                    break;
                case 17:
                    i = 212;
                    break;
                case 18:
                    i = 35;
                    break;
                case 19:
                    i = 62;
                    break;
                case 20:
                    i = 191;
                    break;
                case 21:
                    i = 99;
                    break;
                case 22:
                    i = 6;
                    break;
                case 23:
                    i = 126;
                    break;
                case 24:
                    i = 12;
                    break;
                case 25:
                    i = 203;
                    break;
                case 26:
                    i = 27;
                    break;
                case 27:
                    i = 84;
                    break;
                case 28:
                    i = 61;
                    break;
                case 29:
                    i = 54;
                    break;
                case 30:
                    i = 226;
                    break;
                case 31:
                    i = 190;
                    break;
                case 32:
                    i = 183;
                    break;
                case 33:
                    i = 151;
                    break;
                case 34:
                    i = 192;
                    break;
                case 35:
                    i = 114;
                    break;
                case 36:
                    i = 136;
                    break;
                case 37:
                    i = 58;
                    break;
                case 38:
                    i = 127;
                    break;
                case 39:
                    i = 91;
                    break;
                case 40:
                    i = 132;
                    break;
                case 41:
                    i = 89;
                    break;
                case 42:
                    i = 244;
                    break;
                case 43:
                    i = 224;
                    break;
                case 44:
                    i = 245;
                    break;
                case 45:
                    i = 168;
                    break;
                case 46:
                    i = 119;
                    break;
                case 47:
                    i = 215;
                    break;
                case 48:
                    i = 246;
                    break;
                case 49:
                    i = 133;
                    break;
                case 50:
                    i = 204;
                    break;
                case 51:
                    i = 107;
                    break;
                case 52:
                    i = 207;
                    break;
                case 53:
                    i = 193;
                    break;
                case 54:
                    i = 129;
                    break;
                case 55:
                    i = 0;
                    break;
                case 56:
                    i = 118;
                    break;
                case 57:
                    i = 63;
                    break;
                case 58:
                    i = 163;
                    break;
                case 59:
                    i = 122;
                    break;
                case 60:
                    i = 19;
                    break;
                case 61:
                    i = 186;
                    break;
                case 62:
                    i = 20;
                    break;
                case 63:
                    i = 142;
                    break;
                case 64:
                    i = 164;
                    break;
                case 65:
                    i = 100;
                    break;
                case 66:
                    i = 8;
                    break;
                case 67:
                    i = 237;
                    break;
                case 68:
                    i = 230;
                    break;
                case 69:
                    i = 247;
                    break;
                case 70:
                    i = 172;
                    break;
                case 71:
                    i = 194;
                    break;
                case 72:
                    i = 223;
                    break;
                case 73:
                    i = 198;
                    break;
                case 74:
                    i = 5;
                    break;
                case 75:
                    i = 225;
                    break;
                case 76:
                    i = 46;
                    break;
                case 77:
                    i = 159;
                    break;
                case 78:
                    i = 155;
                    break;
                case 79:
                    i = 131;
                    break;
                case 80:
                    i = 144;
                    break;
                case 81:
                    i = 13;
                    break;
                case 82:
                    i = 255;
                    break;
                case 83:
                    i = 209;
                    break;
                case 84:
                    i = 11;
                    break;
                case 85:
                    i = 236;
                    break;
                case 86:
                    i = 171;
                    break;
                case 87:
                    i = 76;
                    break;
                case 88:
                    i = 109;
                    break;
                case 89:
                    i = 218;
                    break;
                case 90:
                    i = 253;
                    break;
                case 91:
                    i = 68;
                    break;
                case 92:
                    i = 69;
                    break;
                case 93:
                    i = 169;
                    break;
                case 94:
                    i = 182;
                    break;
                case 95:
                    i = 38;
                    break;
                case 96:
                    i = 16;
                    break;
                case 97:
                    i = 181;
                    break;
                case 98:
                    i = 222;
                    break;
                case 99:
                    i = 232;
                    break;
                case 100:
                    i = 216;
                    break;
                case 101:
                    i = 67;
                    break;
                case 102:
                    i = 71;
                    break;
                case 103:
                    i = 214;
                    break;
                case 104:
                    i = 97;
                    break;
                case 105:
                    i = 115;
                    break;
                case 106:
                    i = 105;
                    break;
                case 107:
                    i = 206;
                    break;
                case 108:
                    i = 96;
                    break;
                case 109:
                    i = 34;
                    break;
                case 110:
                    i = 162;
                    break;
                case 111:
                    i = 102;
                    break;
                case 112:
                    i = 234;
                    break;
                case 113:
                    i = 50;
                    break;
                case 114:
                    i = 75;
                    break;
                case 115:
                    i = 165;
                    break;
                case 116:
                    i = 3;
                    break;
                case 117:
                    i = 188;
                    break;
                case 118:
                    i = 146;
                    break;
                case 119:
                    i = 248;
                    break;
                case 120:
                    i = 77;
                    break;
                case 121:
                    i = 252;
                    break;
                case 122:
                    i = 175;
                    break;
                case 123:
                    i = 153;
                    break;
                case 124:
                    i = 173;
                    break;
                case 125:
                    i = 149;
                    break;
                case 126:
                    i = 211;
                    break;
                case 127:
                    i = 73;
                    break;
                case 128:
                    i = 205;
                    break;
                case 129:
                    i = 156;
                    break;
                case 130:
                    i = 220;
                    break;
                case 131:
                    i = 21;
                    break;
                case 132:
                    i = 85;
                    break;
                case 133:
                    i = 103;
                    break;
                case 134:
                    i = 231;
                    break;
                case 135:
                    i = 4;
                    break;
                case 136:
                    i = 201;
                    break;
                case 137:
                    i = 60;
                    break;
                case 138:
                    i = 179;
                    break;
                case 139:
                    i = 235;
                    break;
                case 140:
                    i = 123;
                    break;
                case 141:
                    i = 22;
                    break;
                case 142:
                    i = 134;
                    break;
                case 143:
                    i = 83;
                    break;
                case 144:
                    i = 243;
                    break;
                case 145:
                    i = 221;
                    break;
                case 146:
                    i = 32;
                    break;
                case 147:
                    i = 17;
                    break;
                case 148:
                    i = 87;
                    break;
                case 149:
                    i = 199;
                    break;
                case 150:
                    i = 49;
                    break;
                case 151:
                    i = 139;
                    break;
                case 152:
                    i = 55;
                    break;
                case 153:
                    i = 64;
                    break;
                case 154:
                    i = 47;
                    break;
                case 155:
                    i = 25;
                    break;
                case 156:
                    i = 113;
                    break;
                case 157:
                    i = 170;
                    break;
                case 158:
                    i = 79;
                    break;
                case 159:
                    i = 44;
                    break;
                case 160:
                    i = 229;
                    break;
                case 161:
                    i = 195;
                    break;
                case 162:
                    i = 101;
                    break;
                case 163:
                    i = 249;
                    break;
                case 164:
                    i = 130;
                    break;
                case 165:
                    i = 242;
                    break;
                case 166:
                    i = 31;
                    break;
                case 167:
                    i = 143;
                    break;
                case 168:
                    i = 178;
                    break;
                case 169:
                    i = 42;
                    break;
                case 170:
                    i = 217;
                    break;
                case 171:
                    i = 202;
                    break;
                case 172:
                    i = 141;
                    break;
                case 173:
                    i = 145;
                    break;
                case 174:
                    i = 81;
                    break;
                case 175:
                    i = 104;
                    break;
                case 176:
                    i = 88;
                    break;
                case 177:
                    i = 37;
                    break;
                case 178:
                    i = 228;
                    break;
                case 179:
                    i = 154;
                    break;
                case 180:
                    i = 239;
                    break;
                case 181:
                    i = 147;
                    break;
                case 182:
                    i = 86;
                    break;
                case 183:
                    i = 45;
                    break;
                case 184:
                    i = 90;
                    break;
                case 185:
                    i = 2;
                    break;
                case 186:
                    i = 1;
                    break;
                case 187:
                    i = 94;
                    break;
                case 188:
                    i = 36;
                    break;
                case 189:
                    i = 53;
                    break;
                case 190:
                    i = 24;
                    break;
                case 191:
                    i = 78;
                    break;
                case 192:
                    i = 184;
                    break;
                case 193:
                    i = 52;
                    break;
                case 194:
                    i = 150;
                    break;
                case 195:
                    i = 148;
                    break;
                case 196:
                    i = 196;
                    break;
                case 197:
                    i = 117;
                    break;
                case 198:
                    i = 138;
                    break;
                case 199:
                    i = 250;
                    break;
                case 200:
                    i = 40;
                    break;
                case 201:
                    i = 187;
                    break;
                case 202:
                    i = 157;
                    break;
                case 203:
                    i = 26;
                    break;
                case 204:
                    i = 56;
                    break;
                case 205:
                    i = 227;
                    break;
                case 206:
                    i = 120;
                    break;
                case 207:
                    i = 18;
                    break;
                case 208:
                    i = 251;
                    break;
                case 209:
                    i = 152;
                    break;
                case 210:
                    i = 28;
                    break;
                case 211:
                    i = 80;
                    break;
                case 212:
                    i = 137;
                    break;
                case 213:
                    i = 41;
                    break;
                case 214:
                    i = 70;
                    break;
                case 215:
                    i = 135;
                    break;
                case 216:
                    i = 241;
                    break;
                case 217:
                    i = 158;
                    break;
                case 218:
                    i = 51;
                    break;
                case 219:
                    i = 177;
                    break;
                case 220:
                    i = 59;
                    break;
                case 221:
                    i = 95;
                    break;
                case 222:
                    i = 15;
                    break;
                case 223:
                    i = 43;
                    break;
                case 224:
                    i = 125;
                    break;
                case 225:
                    i = 219;
                    break;
                case 226:
                    i = 33;
                    break;
                case 227:
                    i = 30;
                    break;
                case 228:
                    i = 128;
                    break;
                case 229:
                    i = 240;
                    break;
                case 230:
                    i = 254;
                    break;
                case 231:
                    i = 174;
                    break;
                case 232:
                    i = 39;
                    break;
                case 233:
                    i = 176;
                    break;
                case 234:
                    i = 213;
                    break;
                case 235:
                    i = 233;
                    break;
                case 236:
                    i = 160;
                    break;
                case 237:
                    i = 111;
                    break;
                case 238:
                    i = 10;
                    break;
                case 239:
                    i = 29;
                    break;
                case 240:
                    i = 98;
                    break;
                case 241:
                    i = 110;
                    break;
                case 242:
                    i = 166;
                    break;
                case 243:
                    i = 48;
                    break;
                case 244:
                    i = 200;
                    break;
                case 245:
                    i = 92;
                    break;
                case 246:
                    i = 116;
                    break;
                case 247:
                    i = 197;
                    break;
                case 248:
                    i = 210;
                    break;
                case 249:
                    i = 106;
                    break;
                case 250:
                    i = 108;
                    break;
                case 251:
                    i = 140;
                    break;
                case 252:
                    i = 185;
                    break;
                case 253:
                    i = 124;
                    break;
                case 254:
                    i = 189;
                    break;
                default:
                    i = 112;
                    break;
            }
            int currentKey = i;
            // length ^ keyVal supplies two starting key bytes, its bits 0 to 7 and bits 8 to 15,
            // and each has the substituted byte subtracted from it modulo 256.
            int mixedKey = length ^ keyVal;
            // For example, with a substituted byte of 93 and a low byte of 16, the result is 16 -
            // 93 = -77, and adding 256 gives 179.
            int newKey = (mixedKey & 0xff) - currentKey;
            if (newKey < 0) {
                newKey += 256;
            }
            // Same subtraction applied to bits 8 to 15, giving the key for odd positions.
            int keyByte2 = ((mixedKey & 0xffff) >>> 8) - currentKey;
            if (keyByte2 < 0) {
                keyByte2 += 256;
            }
            // Even positions use one running key and odd positions the other, so the two halves of
            // the string chain independently.
            for (int i2 = 0; i2 < chars.length; i2++) {
                if (i2 % 2 == 0) {
                    chars[i2] = (char) (chars[i2] ^ newKey);
                    // The key is rotated right by 3 within 8 bits and then XORed with the char
                    // just decoded; for example 179 (10110011) rotates to 118 (01110110), and &
                    // 0xff drops the bits shifted above the low byte, so each char's key depends
                    // on every earlier char of the same parity.
                    newKey = ((newKey >>> 3 | newKey << 5) ^ chars[i2]) & 0xff;
                } else {
                    chars[i2] = (char) (chars[i2] ^ keyByte2);
                    // Same update for the odd-position key.
                    keyByte2 = ((keyByte2 >>> 3 | keyByte2 << 5) ^ chars[i2]) & 0xff;
                }
            }
            // Interned and stored, so later calls for the same index return this same instance.
            decodedCache[index] = new String(chars).intern();
        }
        return decodedCache[index];
    }

}
