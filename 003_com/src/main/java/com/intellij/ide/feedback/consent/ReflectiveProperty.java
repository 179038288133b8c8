/*
 * Extends SessionState with a remote UserInfo result, a read-only flag and an optional text, and
 * does its work through ReflectionHelper: fields and methods are looked up from numeric constants
 * combined with a long key that each caller passes in, then invoked. A static initializer unpacks
 * a pool of 18 encoded strings, and decodeString finishes decoding them on first use and caches
 * them; getDescription turns them into IdeBundle messages. setLabel and refresh both cancel an
 * unfinished task held in a field before starting new work. updateChildren and fireChanged pass
 * state on to collections of children and listeners read from fields. Every reflective call
 * unwraps InvocationTargetException and rethrows any Throwable unchecked through rethrow.
 */
package com.intellij.ide.feedback.consent;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.auth.UserInfo;
import com.intellij.ide.license.RemoteCallException;
import com.intellij.ide.license.RemoteResult;
import com.intellij.ide.license.RemoteSession;
import com.intellij.ide.license.SyncError;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Future;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReflectiveProperty extends SessionState {
    // Unpacks the encrypted string pool; each chunk is prefixed by its length.
    static {
        // Decoded chunks are stored here in order, and count is the next free slot, so the pool
        // holds at most 18 entries; decodeString indexes these same 18 slots.
        String[] pool = new String[18];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first chunk's length is this fixed char; each later length is read from the packed
        // text at the position just past the previous chunk.
        char chunkLength = '$';
        // Starts one before the data because every pass first steps past a length character; the
        // first chunk has none in front of it, so the increment lands on index 0.
        int position = -1;
        // The key is mixed into every mask, and the second packed part gets a different key, so
        // the two parts are decoded differently.
        int key = 4;
        // Becomes true once the second packed part has started, so the loop stops after that part
        // instead of loading it again.
        boolean lastPart = false;
        while (true) {
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            char[] chars = chunk.toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every 7 positions: position 9 gives 9 % 7 = 2 and uses the
                // third mask, the same as position 2.
                switch (index % 7) {
                    case 0: {
                        mask = 112;
                        break;
                    }
                    case 1: {
                        mask = 14;
                        break;
                    }
                    case 2: {
                        mask = 66;
                        break;
                    }
                    case 3: {
                        mask = 42;
                        break;
                    }
                    case 4: {
                        mask = 61;
                        break;
                    }
                    case 5: {
                        mask = 11;
                        break;
                    }
                    default: {
                        mask = 50;
                        break;
                    }
                }
                // Each char is XORed with key ^ mask; with key 4 at position 0 that is 4 ^ 112 =
                // 116. XOR is its own inverse, so applying the same pair again gives back the
                // input.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Interning makes equal decoded strings share one instance across the JVM.
            pool[count++] = new String(chars).intern();
            // Moves past this chunk; if any text remains, the char found there is the next chunk's
            // length and the loop goes on with it.
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // Both parts are finished only when the second part runs out of text, so this is the
            // single exit from the loop.
            if (lastPart) {
                break;
            }
            // Switches to the second packed part with its own first length and key, and resets
            // position to -1 as for the first part.
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0011';
            position = -1;
            key = 67;
            lastPart = true;
        }
        // The pool keeps only the first-stage results; decodedCache starts empty and decodeString
        // fills it one slot at a time.
        encodedStrings = pool;
        decodedCache = new String[18];
    }

    /**
     * First-stage strings from the static initializer, still encoded for decodeString's second
     * stage and indexed by slot.
     */
    static final private String[] encodedStrings;

    /**
     * One entry per pool slot holding the fully decoded string, so each slot is decoded only on
     * its first request.
     */
    static final private String[] decodedCache;

    /**
     * Set once by the constructor and not null.
     */
    private final @NotNull RemoteResult<UserInfo> items;

    /**
     * Fixed at construction and never reassigned in this class.
     */
    private final boolean readOnly;

    /**
     * Taken from the constructor's last argument, and it may be null.
     */
    private final @Nullable String description;
    /**
     * Starts false, like any boolean field that is not assigned.
     */
    private boolean loaded;
    /**
     * Starts null until something assigns it.
     */
    private Future<?> future;

    /**
     * Passes provider to SessionState, keeps items and readOnly, and stores notBefore as
     * description; the label argument is accepted but not kept.
     */
    public ReflectiveProperty(SessionProvider provider,
                              @NotNull RemoteResult<UserInfo> items,
                              boolean readOnly,
                              @Nullable long label,
                              @Nullable String notBefore) {
        super(provider);
        this.items = items;
        this.readOnly = readOnly;
        this.description = notBefore;
    }

    /**
     * Reads a field on this that is chosen from a constant and intType, then invokes a method
     * chosen the same way on that field's value, passing the key intType ^ 0x5c6b006fd8b7. The
     * String it returns is the title and may be null.
     */
    public @Nullable String getTitle(long intType) {
        try {
            // The argument for the target method is the caller's key XORed with a constant, so the
            // same intType always yields the same argument.
            long titleKey = intType ^ 0x5c6b006fd8b7L;
            // The target object is itself found by a field lookup, so intType takes part in every
            // lookup in this method.
            Object target = ReflectionHelper.field(-4438703210632917230L, intType).get(this);
            Object[] args = ReflectionHelper.args(titleKey);
            Method method = ReflectionHelper.method(-4205302918489894650L, intType);
            try {
                return (String) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwrapping the reflective wrapper lets callers see the target's own exception
                // rather than InvocationTargetException; every reflective call in this class
                // follows the same pattern.
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            // rethrow never returns normally; the throw keyword in front only tells the compiler
            // that this path ends here.
            throw rethrow(t);
        }
    }

    /**
     * Forwards state to a method on this chosen by offset. It passes the key offset ^
     * 0x4ccbd22d22fb, the state and false, the same parameter shape (long, SyncError, boolean)
     * that updateChildren takes.
     */
    @Override
    protected void applyState(@NotNull long offset, @NotNull SyncError state) {
        try {
            long childKey = offset ^ 0x4ccbd22d22fbL;
            Object[] args = ReflectionHelper.args(childKey, state, false);
            Method method = ReflectionHelper.method(-2688632165461447952L, offset);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Asks description, through a reflective boolean call, whether it applied. While
     * ControlFlags.bypass() is 0, children get fresh state if it has not applied, listeners are
     * told, and the check runs again. If it still has not applied, a boolean field on this is set
     * true and every listener is told, with appliedOnParent.
     */
    private void updateChildren(@NotNull long paramIndex, @NotNull SyncError description, boolean appliedOnParent) {
        try {
            long stateKey = paramIndex ^ 0x1b19e036f5b4L;
            // A nonzero flag skips the middle block, so only the first check's result decides
            // whether the field is set and listeners are told.
            int flag = ControlFlags.bypass();
            Object[] args = ReflectionHelper.args(stateKey);
            Method method = ReflectionHelper.method(-119778596478321752L, paramIndex);
            boolean applied;
            try {
                // The check runs on description itself, not on this, and its Boolean is unboxed,
                // so a null result would throw NullPointerException.
                applied = (Boolean) method.invoke(description, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flag == 0) {
                // Children are updated only when the state has not reported itself applied.
                if (!applied) {
                    ((Collection<?>) ReflectionHelper.field(-206607368859631683L, paramIndex).get(this)).forEach(child -> {
                        try {
                            // This key is a constant rather than being derived from paramIndex, so
                            // every child uses the same lookups.
                            long childKey = 63660633446674L;
                            long packed = childKey ^ 0x794668dc6638L;
                            // packed holds two values: the top 48 bits shifted down become a long
                            // argument and the low 16 bits become a short. For packed
                            // 0x123456789ABC, sourceKey is 0x12345678 and sourceSuffix is 0x9ABC.
                            long sourceKey = packed >>> 16;
                            int sourceSuffix = (int) (packed << 48 >>> 48);
                            Object source = ReflectionHelper.field(6716374253417338212L, childKey).get(this);
                            Object[] sourceArgs = ReflectionHelper.args(sourceKey, (short) sourceSuffix);
                            Method sourceMethod = ReflectionHelper.method(6381961219889660394L, childKey);
                            Object childState;
                            try {
                                // The source is called once per child, so each child gets its own
                                // result from the same call.
                                childState = sourceMethod.invoke(source, sourceArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] applyArgs = ReflectionHelper.args(childState);
                            Method applyMethod = ReflectionHelper.method(6359750950186114938L, childKey);
                            try {
                                applyMethod.invoke(child, applyArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    });
                }
                // While the flag is 0, listeners are told of description whether or not any
                // children were updated.
                final Collection<ChannelListener> listeners = (Collection<ChannelListener>) ReflectionHelper.field(-206826184401631197L, paramIndex).get(this);
                listeners.forEach(listener -> {
                    try {
                        long listenerKey = 95595981185035L;
                        // Every listener gets the same constant-derived key followed by
                        // description.
                        Object[] listenerArgs = ReflectionHelper.args(listenerKey ^ 0x63a6fc15114cL, description);
                        Method listenerMethod = ReflectionHelper.method(2603781846216541994L, listenerKey);
                        try {
                            listenerMethod.invoke(listener, listenerArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                });
                // A negative paramIndex returns here. It skips the second check, the boolean field
                // and the final listener round.
                if (paramIndex < 0L) return;
                // The same check is made again after children and listeners have run, so anything
                // they changed affects the outcome used below.
                args = ReflectionHelper.args(stateKey);
                method = ReflectionHelper.method(-119778596478321752L, paramIndex);
                try {
                    applied = (Boolean) method.invoke(description, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // If the state reports applied, nothing more happens. Otherwise the field is set
            // before listeners are called, so a listener that reads it sees true.
            if (applied) return;
            ReflectionHelper.field(-555458682453531429L, paramIndex).setBoolean(this, true);
            ((Collection<ChannelListener>) ReflectionHelper.field(-206826184401631197L, paramIndex).get(this)).forEach(item -> {
                try {
                    // This call places appliedOnParent between the two halves of the packed key,
                    // unlike the child path above.
                    long itemKey = 114871695258388L;
                    long packed = itemKey ^ 0x203271296c21L;
                    Object[] itemArgs = ReflectionHelper.args(packed >>> 16, appliedOnParent,
                            (short) (int) (packed << 48 >>> 48));
                    Method itemMethod = ReflectionHelper.method(3980252195037903173L, itemKey);
                    try {
                        itemMethod.invoke(item, itemArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a localized text with IdeBundle from the title, the description field and message
     * keys that decodeString decodes from the string pool. The path taken depends on the sign of
     * s, the value of ControlFlags.enabled() and whether a title exists.
     */
    public @Nls @NotNull String getDescription(long s) {
        try {
            long titleKey = s ^ 0x13509566c391L;
            long stateKey = s ^ 0x4274ecdf5a06L;
            // The flag picks among the branches below. Only a positive key with a nonzero flag
            // reads the description field or returns early from the title path.
            int flag = ControlFlags.enabled();
            Object[] titleArgs = ReflectionHelper.args(titleKey);
            Method titleMethod = ReflectionHelper.method(141272302017920800L, s);
            String title;
            try {
                // The title comes from another reflective method on this, and that call may return
                // null.
                title = (String) titleMethod.invoke(this, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String message = null;
            // The title is used directly only with a positive key, a nonzero flag and a non-null
            // title. For example, s = 5 with flag 1 and a title goes straight to the state check
            // below.
            boolean useTitle = s > 0L && flag != 0 && title != null;
            if (!useTitle) {
                // Without a title the label comes from the description or the default key.
                String text = title;
                // For a positive key with a nonzero flag, the text is the description field
                // instead of the title.
                if (s > 0L && flag != 0) {
                    text = (String) ReflectionHelper.field(141182233630423660L, s).get(this);
                }
                String label;
                // With a negative key or a zero flag, text itself is used as the bundle key, and
                // the argument array has flag elements, so it is empty when flag is 0.
                if (s < 0L || flag == 0) {
                    label = IdeBundle.message(text, new Object[flag]);
                } else if (text == null) {
                    label = IdeBundle.message(decodeString(342485910 - 17693, -342485910 - -7971, (int) s), new Object[0]);
                } else {
                    // Otherwise the description field is read again and used as the label.
                    label = (String) ReflectionHelper.field(141182233630423660L, s).get(this);
                }
                // The label is put into an outer message together with two more pool strings.
                // (int) s keeps only the low 32 bits of s, so each slot and key depends only on
                // those bits.
                message = IdeBundle.message(decodeString(342485910 - 17694, 342485910 + 4590, (int) s), label, decodeString(342485910 - 17691, -342485910 - -11778, (int) s), decodeString(342485910 - 17692, -342485910 - -925, (int) s));
                // The title path runs next only for a non-negative key with a zero flag. In the
                // positive-key, nonzero-flag case the message just built is returned.
                useTitle = s >= 0L && flag == 0;
            }
            if (useTitle) {
                Object[] stateArgs = ReflectionHelper.args(stateKey);
                Method stateMethod = ReflectionHelper.method(142546541304238343L, s);
                boolean state;
                try {
                    state = (Boolean) stateMethod.invoke(this, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // If the reflective state check is true, the first title message is built; with a
                // negative key or a nonzero flag it is returned at once, and otherwise the second
                // message below replaces it.
                if (state) {
                    message = IdeBundle.message(decodeString(342485910 - 17689, 342485910 - 10731, (int) s), title);
                    if (s < 0L || flag != 0) return message;
                }
                // Reached when the state check is false, or when the early return above did not
                // apply.
                message = IdeBundle.message(decodeString(342485910 - 17690, 342485910 - 6283, (int) s), title);
            }
            return message;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Packs paramState and paramIndex into one key, picks a field with it, and returns a
     * reflective boolean call made on that field's value. For paramState 0x12 and paramIndex -1,
     * key is 0x12FFFF.
     */
    public boolean readFlag(long paramState, short paramIndex) {
        try {
            // The <<48 >>>48 step drops the short's sign extension, so a negative paramIndex adds
            // only its low 16 bits; this reverses the >>>16 and low-16 split used in
            // updateChildren and setLabel.
            long key = paramState << 16 | (long) paramIndex << 48 >>> 48;
            long flagKey = key ^ 0x3d1a260b932eL;
            Object target = ReflectionHelper.field(9135804585324999612L, key).get(this);
            Object[] args = ReflectionHelper.args(flagKey);
            Method method = ReflectionHelper.method(8767753299051813958L, key);
            try {
                return (Boolean) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Cancels any unfinished stored task, requests a new remote session for label, wraps the
     * session in a task and stores it. On RemoteCallException it converts the error with a static
     * method and passes the result to a method on this.
     */
    public void setLabel(@NotNull String label, long paramIndex) {
        try {
            // requestPacked splits like the packed keys elsewhere: its high 48 bits become the
            // request's long argument and its low 16 bits become a short.
            long requestPacked = paramIndex ^ 0x4fee3361f110L;
            long requestKey = requestPacked >>> 16;
            int requestSuffix = (int) (requestPacked << 48 >>> 48);
            // Each later call has its own argument key, each made by XORing paramIndex with a
            // different constant.
            long taskKey = paramIndex ^ 0x74a7d86689f8L;
            long errorKey = paramIndex ^ 0x4dec2e12d890L;
            long reportKey = paramIndex ^ 0x875ef9be7d4L;
            int flag = ControlFlags.enabled();
            boolean skipRequest = false;
            // A lookup that is still running is cancelled first.
            cancelRunning: {
                // current starts as this. Only a positive paramIndex with a nonzero flag replaces
                // it with the stored field, and a positive paramIndex with a zero flag leaves the
                // block without cancelling.
                Object current = this;
                if (paramIndex > 0L) {
                    if (flag == 0) break cancelRunning;
                    current = ReflectionHelper.field(4424044900925798739L, paramIndex).get(current);
                }
                // For a paramIndex that is not positive, the null check is made on this, which is
                // never null, so those calls always enter this branch.
                if ((Future<?>) current != null) {
                    // A negative paramIndex skips both the cancel steps and the remote request
                    // call below.
                    if (paramIndex < 0L) {
                        skipRequest = true;
                        break cancelRunning;
                    }
                    if (flag == 0) break cancelRunning;
                    Object running = ReflectionHelper.field(4424044900925798739L, paramIndex).get(this);
                    Object[] doneArgs = ReflectionHelper.noArgs();
                    Method isDone = ReflectionHelper.method(4101525057978509583L, paramIndex);
                    boolean done;
                    try {
                        // isDone and cancel are found reflectively like every other call, and each
                        // is invoked on a fresh read of the same field.
                        done = (Boolean) isDone.invoke(running, doneArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!done) {
                        Object pending = ReflectionHelper.field(4424044900925798739L, paramIndex).get(this);
                        Object[] cancelArgs = ReflectionHelper.args(true);
                        Method cancel = ReflectionHelper.method(4090877984295902985L, paramIndex);
                        try {
                            cancel.invoke(pending, cancelArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
            }
            // Assigned only on the error path, since the success path returns before this variable
            // is read.
            RemoteCallException error;
            try {
                Object session = this;
                if (!skipRequest) {
                    // The request is made on another field's value, with label between the two
                    // halves of requestPacked.
                    Object target = ReflectionHelper.field(4424464586690408466L, paramIndex).get(this);
                    Object[] requestArgs = ReflectionHelper.args(requestKey, label, (short) requestSuffix);
                    Method request = ReflectionHelper.method(4233674371456140539L, paramIndex);
                    try {
                        session = request.invoke(target, requestArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                RemoteSession remoteSession = (RemoteSession) session;
                Object[] taskArgs = ReflectionHelper.args(taskKey, remoteSession);
                Method createTask = ReflectionHelper.method(4424403711916443777L, paramIndex);
                Object task;
                try {
                    task = createTask.invoke(this, taskArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The new task replaces the value in the field checked at the start, so the next
                // setLabel can cancel it.
                ReflectionHelper.field(4424044900925798739L, paramIndex).set(this, task);
                return;
            } catch (RemoteCallException e) {
                error = e;
            }
            Object[] errorArgs = ReflectionHelper.args(errorKey, error);
            Method errorMethod = ReflectionHelper.method(4215018344975216335L, paramIndex);
            Object failure;
            try {
                // The conversion is invoked with a null target, so it must resolve to a static
                // method.
                failure = errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] reportArgs = ReflectionHelper.args(reportKey, failure);
            Method reportMethod = ReflectionHelper.method(4424111314343240026L, paramIndex);
            try {
                // The converted failure goes to a method on this, and setLabel then returns
                // normally.
                reportMethod.invoke(this, reportArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns a boolean field on this chosen by paramState; the key alone decides which field is
     * read.
     */
    public boolean isLoaded(long paramState) {
        try {
            return ReflectionHelper.field(6628264444321607925L, paramState).getBoolean(this);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Overrides SessionState by reading a boolean field chosen by paramState instead of using the
     * readOnly field by name.
     */
    @Override
    public boolean isReadOnly(long paramState) {
        try {
            return ReflectionHelper.field(5966914985280327263L, paramState).getBoolean(this);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * While ControlFlags.bypass() is 0, cancels an unfinished task held in a field. It then gets a
     * value from a no-argument static method and passes it, with true, to a start method on this.
     */
    @Override
    public void refresh(long paramState) {
        try {
            long refreshKey = paramState ^ 0x72c97c2ece95L;
            int flag = ControlFlags.bypass();
            if (flag == 0) {
                // Only an unfinished task is cancelled; an absent or finished one is left as it
                // is.
                if ((Future<?>) ReflectionHelper.field(3953996725451453161L, paramState).get(this) != null) {
                    Object running = ReflectionHelper.field(3953996725451453161L, paramState).get(this);
                    Object[] doneArgs = ReflectionHelper.noArgs();
                    Method isDone = ReflectionHelper.method(3697944819272000181L, paramState);
                    boolean done;
                    try {
                        done = (Boolean) isDone.invoke(running, doneArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!done) {
                        Object pending = ReflectionHelper.field(3953996725451453161L, paramState).get(this);
                        Object[] cancelArgs = ReflectionHelper.args(true);
                        Method cancel = ReflectionHelper.method(3710827199900964019L, paramState);
                        try {
                            cancel.invoke(pending, cancelArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
            }
            Object[] sourceArgs = ReflectionHelper.noArgs();
            Method sourceMethod = ReflectionHelper.method(3588271767389041098L, paramState);
            Object source;
            try {
                // Invoked with a null target, so this must resolve to a static method that takes
                // no arguments.
                source = sourceMethod.invoke(null, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A nonzero flag skips the cancel step but not this start call, which receives
            // refreshKey, the fetched source and true.
            Object[] startArgs = ReflectionHelper.args(refreshKey, source, true);
            Method startMethod = ReflectionHelper.method(3953651712278447774L, paramState);
            try {
                startMethod.invoke(this, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Calls each listener in a collection field with this and a key derived from a constant. An
     * exception from any listener stops forEach and propagates unchecked, so later listeners are
     * not called.
     */
    @Override
    void fireChanged(long paramState) {
        try {
            ((Collection<ChannelListener>) ReflectionHelper.field(7290876731196330028L, paramState).get(this)).forEach((ChannelListener listener) -> {
                try {
                    long key = 7531299241929L;
                    // The key is a fixed constant, not derived from paramState, so every listener
                    // gets the same value.
                    Object[] args = ReflectionHelper.args(this, key ^ 0x5035da6e2108L);
                    Method method = ReflectionHelper.method(8926625678422773823L, key);
                    try {
                        method.invoke(listener, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decrypts one entry of the string pool and caches it.
    private static String decodeString(int lineMark, int index, int paramIndex) {
        // The slot is the low 16 bits of lineMark ^ paramIndex ^ a constant; if that value ended
        // in 0x0003 the slot would be 3. It must fall within the 18 pool entries, or the array
        // access throws.
        int slot = (lineMark ^ paramIndex ^ 0xffffa3ab) & 0xffff;
        // A cached slot returns at once and index is ignored, so a slot always yields the text
        // from its first decoding.
        if (decodedCache[slot] != null) return decodedCache[slot];
        // toCharArray returns a new array, so the pool entry itself stays encoded.
        char[] chars = encodedStrings[slot].toCharArray();
        int shift;

        // The low 8 bits of the first char pick a shift from a fixed 256-entry table of distinct
        // values.
        switch (chars[0] & 0xff) {
            case 0: {
                shift = 167;
                break;
            }
            case 1: {
                shift = 72;
                break;
            }
            case 2: {
                shift = 148;
                break;
            }
            case 3: {
                shift = 221;
                break;
            }
            case 4: {
                shift = 70;
                break;
            }
            case 5: {
                shift = 40;
                break;
            }
            case 6: {
                shift = 231;
                break;
            }
            case 7: {
                shift = 67;
                break;
            }
            case 8: {
                shift = 192;
                break;
            }
            case 9: {
                shift = 247;
                break;
            }
            case 10: {
                shift = 24;
                break;
            }
            case 11: {
                shift = 197;
                break;
            }
            case 12: {
                shift = 45;
                break;
            }
            case 13: {
                shift = 213;
                break;
            }
            case 14: {
                shift = 18;
                break;
            }
            case 15: {
                shift = 153;
                break;
            }
            case 16: {
                shift = 114;
                break;
            }
            case 17: {
                shift = 69;
                break;
            }
            case 18: {
                shift = 232;
                break;
            }
            case 19: {
                shift = 154;
                break;
            }
            case 20: {
                shift = 26;
                break;
            }
            case 21: {
                shift = 51;
                break;
            }
            case 22: {
                shift = 0;
                break;
            }
            case 23: {
                shift = 107;
                break;
            }
            case 24: {
                shift = 88;
                break;
            }
            case 25: {
                shift = 56;
                break;
            }
            case 26: {
                shift = 193;
                break;
            }
            case 27: {
                shift = 85;
                break;
            }
            case 28: {
                shift = 168;
                break;
            }
            case 29: {
                shift = 109;
                break;
            }
            case 30: {
                shift = 54;
                break;
            }
            case 31: {
                shift = 102;
                break;
            }
            case 32: {
                shift = 19;
                break;
            }
            case 33: {
                shift = 210;
                break;
            }
            case 34: {
                shift = 157;
                break;
            }
            case 35: {
                shift = 219;
                break;
            }
            case 36: {
                shift = 41;
                break;
            }
            case 37: {
                shift = 217;
                break;
            }
            case 38: {
                shift = 230;
                break;
            }
            case 39: {
                shift = 171;
                break;
            }
            case 40: {
                shift = 104;
                break;
            }
            case 41: {
                shift = 123;
                break;
            }
            case 42: {
                shift = 91;
                break;
            }
            case 43: {
                shift = 127;
                break;
            }
            case 44: {
                shift = 151;
                break;
            }
            case 45: {
                shift = 141;
                break;
            }
            case 46: {
                shift = 89;
                break;
            }
            case 47: {
                shift = 189;
                break;
            }
            case 48: {
                shift = 71;
                break;
            }
            case 49: {
                shift = 218;
                break;
            }
            case 50: {
                shift = 179;
                break;
            }
            case 51: {
                shift = 158;
                break;
            }
            case 52: {
                shift = 205;
                break;
            }
            case 53: {
                shift = 208;
                break;
            }
            case 54: {
                shift = 140;
                break;
            }
            case 55: {
                shift = 152;
                break;
            }
            case 56: {
                shift = 188;
                break;
            }
            case 57: {
                shift = 216;
                break;
            }
            case 58: {
                shift = 185;
                break;
            }
            case 59: {
                shift = 222;
                break;
            }
            case 60: {
                shift = 62;
                break;
            }
            case 61: {
                shift = 128;
                break;
            }
            case 62: {
                shift = 136;
                break;
            }
            case 63: {
                shift = 156;
                break;
            }
            case 64: {
                shift = 200;
                break;
            }
            case 65: {
                shift = 100;
                break;
            }
            case 66: {
                shift = 7;
                break;
            }
            case 67: {
                shift = 175;
                break;
            }
            case 68: {
                shift = 181;
                break;
            }
            case 69: {
                shift = 169;
                break;
            }
            case 70: {
                shift = 86;
                break;
            }
            case 71: {
                shift = 36;
                break;
            }
            case 72: {
                shift = 13;
                break;
            }
            case 73: {
                shift = 106;
                break;
            }
            case 74: {
                shift = 16;
                break;
            }
            case 75: {
                shift = 95;
                break;
            }
            case 76: {
                shift = 58;
                break;
            }
            case 77: {
                shift = 252;
                break;
            }
            case 78: {
                shift = 11;
                break;
            }
            case 79: {
                shift = 20;
                break;
            }
            case 80: {
                shift = 118;
                break;
            }
            case 81: {
                shift = 234;
                break;
            }
            case 82: {
                shift = 249;
                break;
            }
            case 83: {
                shift = 245;
                break;
            }
            case 84: {
                shift = 15;
                break;
            }
            case 85: {
                shift = 43;
                break;
            }
            case 86: {
                shift = 161;
                break;
            }
            case 87: {
                shift = 75;
                break;
            }
            case 88: {
                shift = 160;
                break;
            }
            case 89: {
                shift = 28;
                break;
            }
            case 90: {
                shift = 159;
                break;
            }
            case 91: {
                shift = 186;
                break;
            }
            case 92: {
                shift = 27;
                break;
            }
            case 93: {
                shift = 121;
                break;
            }
            case 94: {
                shift = 135;
                break;
            }
            case 95: {
                shift = 165;
                break;
            }
            case 96: {
                shift = 82;
                break;
            }
            case 97: {
                shift = 164;
                break;
            }
            case 98: {
                shift = 112;
                break;
            }
            case 99: {
                shift = 116;
                break;
            }
            case 100: {
                shift = 74;
                break;
            }
            case 101: {
                shift = 37;
                break;
            }
            case 102: {
                shift = 244;
                break;
            }
            case 103: {
                shift = 155;
                break;
            }
            case 104: {
                shift = 250;
                break;
            }
            case 105: {
                shift = 254;
                break;
            }
            case 106: {
                shift = 115;
                break;
            }
            case 107: {
                shift = 207;
                break;
            }
            case 108: {
                shift = 31;
                break;
            }
            case 109: {
                shift = 143;
                break;
            }
            case 110: {
                shift = 47;
                break;
            }
            case 111: {
                shift = 101;
                break;
            }
            case 112: {
                shift = 81;
                break;
            }
            case 113: {
                shift = 149;
                break;
            }
            case 114: {
                shift = 49;
                break;
            }
            case 115: {
                shift = 239;
                break;
            }
            case 116: {
                shift = 209;
                break;
            }
            case 117: {
                shift = 206;
                break;
            }
            case 118: {
                shift = 184;
                break;
            }
            case 119: {
                shift = 61;
                break;
            }
            case 120: {
                shift = 233;
                break;
            }
            case 121: {
                shift = 30;
                break;
            }
            case 122: {
                shift = 78;
                break;
            }
            case 123: {
                shift = 203;
                break;
            }
            case 124: {
                shift = 172;
                break;
            }
            case 125: {
                shift = 145;
                break;
            }
            case 126: {
                shift = 142;
                break;
            }
            case 127: {
                shift = 96;
                break;
            }
            case 128: {
                shift = 14;
                break;
            }
            case 129: {
                shift = 187;
                break;
            }
            case 130: {
                shift = 8;
                break;
            }
            case 131: {
                shift = 255;
                break;
            }
            case 132: {
                shift = 17;
                break;
            }
            case 133: {
                shift = 35;
                break;
            }
            case 134: {
                shift = 2;
                break;
            }
            case 135: {
                shift = 235;
                break;
            }
            case 136: {
                shift = 66;
                break;
            }
            case 137: {
                shift = 138;
                break;
            }
            case 138: {
                shift = 29;
                break;
            }
            case 139: {
                shift = 124;
                break;
            }
            case 140: {
                shift = 191;
                break;
            }
            case 141: {
                shift = 105;
                break;
            }
            case 142: {
                shift = 10;
                break;
            }
            case 143: {
                shift = 162;
                break;
            }
            case 144: {
                shift = 33;
                break;
            }
            case 145: {
                shift = 110;
                break;
            }
            case 146: {
                shift = 79;
                break;
            }
            case 147: {
                shift = 173;
                break;
            }
            case 148: {
                shift = 25;
                break;
            }
            case 149: {
                shift = 204;
                break;
            }
            case 150: {
                shift = 130;
                break;
            }
            case 151: {
                shift = 246;
                break;
            }
            case 152: {
                shift = 177;
                break;
            }
            case 153: {
                shift = 131;
                break;
            }
            case 154: {
                shift = 212;
                break;
            }
            case 155: {
                shift = 182;
                break;
            }
            case 156: {
                shift = 211;
                break;
            }
            case 157: {
                shift = 237;
                break;
            }
            case 158: {
                shift = 80;
                break;
            }
            case 159: {
                shift = 32;
                break;
            }
            case 160: {
                shift = 226;
                break;
            }
            case 161: {
                shift = 97;
                break;
            }
            case 162: {
                shift = 220;
                break;
            }
            case 163: {
                shift = 194;
                break;
            }
            case 164: {
                shift = 23;
                break;
            }
            case 165: {
                shift = 38;
                break;
            }
            case 166: {
                shift = 39;
                break;
            }
            case 167: {
                shift = 48;
                break;
            }
            case 168: {
                shift = 223;
                break;
            }
            case 169: {
                shift = 73;
                break;
            }
            case 170: {
                shift = 92;
                break;
            }
            case 171: {
                shift = 60;
                break;
            }
            case 172: {
                shift = 150;
                break;
            }
            case 173: {
                shift = 170;
                break;
            }
            case 174: {
                shift = 50;
                break;
            }
            case 175: {
                shift = 5;
                break;
            }
            case 176: {
                shift = 126;
                break;
            }
            case 177: {
                shift = 68;
                break;
            }
            case 178: {
                shift = 94;
                break;
            }
            case 179: {
                shift = 117;
                break;
            }
            case 180: {
                shift = 178;
                break;
            }
            case 181: {
                shift = 224;
                break;
            }
            case 182: {
                shift = 251;
                break;
            }
            case 183: {
                shift = 120;
                break;
            }
            case 184: {
                shift = 253;
                break;
            }
            case 185: {
                shift = 133;
                break;
            }
            case 186: {
                shift = 163;
                break;
            }
            case 187: {
                shift = 6;
                break;
            }
            case 188: {
                shift = 55;
                break;
            }
            case 189: {
                shift = 147;
                break;
            }
            case 190: {
                shift = 238;
                break;
            }
            case 191: {
                shift = 129;
                break;
            }
            case 192: {
                shift = 176;
                break;
            }
            case 193: {
                shift = 227;
                break;
            }
            case 194: {
                shift = 77;
                break;
            }
            case 195: {
                shift = 84;
                break;
            }
            case 196: {
                shift = 119;
                break;
            }
            case 197: {
                shift = 243;
                break;
            }
            case 198: {
                shift = 63;
                break;
            }
            case 199: {
                shift = 87;
                break;
            }
            case 200: {
                shift = 44;
                break;
            }
            case 201: {
                shift = 195;
                break;
            }
            case 202: {
                shift = 64;
                break;
            }
            case 203: {
                shift = 180;
                break;
            }
            case 204: {
                shift = 76;
                break;
            }
            case 205: {
                shift = 241;
                break;
            }
            case 206: {
                shift = 57;
                break;
            }
            case 207: {
                shift = 59;
                break;
            }
            case 208: {
                shift = 34;
                break;
            }
            case 209: {
                shift = 196;
                break;
            }
            case 210: {
                shift = 199;
                break;
            }
            case 211: {
                shift = 166;
                break;
            }
            case 212: {
                shift = 139;
                break;
            }
            case 213: {
                shift = 198;
                break;
            }
            case 214: {
                shift = 202;
                break;
            }
            case 215: {
                shift = 1;
                break;
            }
            case 216: {
                shift = 144;
                break;
            }
            case 217: {
                shift = 201;
                break;
            }
            case 218: {
                shift = 229;
                break;
            }
            case 219: {
                shift = 21;
                break;
            }
            case 220: {
                shift = 12;
                break;
            }
            case 221: {
                shift = 9;
                break;
            }
            case 222: {
                shift = 240;
                break;
            }
            case 223: {
                shift = 214;
                break;
            }
            case 224: {
                shift = 146;
                break;
            }
            case 225: {
                shift = 190;
                break;
            }
            case 226: {
                shift = 111;
                break;
            }
            case 227: {
                shift = 52;
                break;
            }
            case 228: {
                shift = 98;
                break;
            }
            case 229: {
                shift = 225;
                break;
            }
            case 230: {
                shift = 4;
                break;
            }
            case 231: {
                shift = 236;
                break;
            }
            case 232: {
                shift = 137;
                break;
            }
            case 233: {
                shift = 174;
                break;
            }
            case 234: {
                shift = 83;
                break;
            }
            case 235: {
                shift = 132;
                break;
            }
            case 236: {
                shift = 228;
                break;
            }
            case 237: {
                shift = 215;
                break;
            }
            case 238: {
                shift = 46;
                break;
            }
            case 239: {
                shift = 122;
                break;
            }
            case 240: {
                shift = 242;
                break;
            }
            case 241: {
                shift = 134;
                break;
            }
            case 242: {
                shift = 99;
                break;
            }
            case 243: {
                shift = 65;
                break;
            }
            case 244: {
                shift = 3;
                break;
            }
            case 245: {
                shift = 183;
                break;
            }
            case 246: {
                shift = 113;
                break;
            }
            case 247: {
                shift = 93;
                break;
            }
            case 248: {
                shift = 90;
                break;
            }
            case 249: {
                shift = 53;
                break;
            }
            case 250: {
                shift = 22;
                break;
            }
            case 251: {
                shift = 125;
                break;
            }
            case 252: {
                shift = 103;
                break;
            }
            case 253: {
                shift = 42;
                break;
            }
            case 254: {
                shift = 108;
                break;
            }
            // Only 255 reaches this case, because the switch value is masked to the range 0 to
            // 255.
            default: {
                shift = 248;
            }
        }
        // index ^ paramIndex seeds two running keys: its low byte for even positions and its
        // second byte for odd positions, each reduced by shift modulo 256. With seed 0x0305 and
        // shift 10, evenKey is 5 - 10 + 256 = 251 and oddKey is 3 - 10 + 256 = 249.
        int seed = index ^ paramIndex;
        int evenKey = (seed & 0xff) - shift;
        // Adding 256 once is enough, because both operands lie in 0 to 255, so the difference is
        // never below -255.
        if (evenKey < 0) {
            evenKey += 256;
        }
        int oddKey = ((seed & 0xffff) >>> 8) - shift;
        if (oddKey < 0) {
            oddKey += 256;
        }
        // Even and odd positions are decoded with separate keys. After each char, its key is
        // rotated right by 3 within a byte and XORed with the decoded char, so 251 becomes 127
        // before the XOR and each output depends on the earlier chars of the same parity.
        for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
                chars[i] = (char) (chars[i] ^ evenKey);
                evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
                chars[i] = (char) (chars[i] ^ oddKey);
                oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
        }

        // The interned result is stored in its slot, so later calls for that slot return it from
        // the cache.
        return decodedCache[slot] = new String(chars).intern();
    }

    /**
     * The cast to the type parameter is unchecked and erased at run time, so any Throwable,
     * checked or not, is thrown unchanged. The RuntimeException return type lets callers write
     * throw rethrow(t), so the compiler sees that the path ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
