/*
 * Runs an exit flow for an event, with nearly every step a reflective call looked up by numeric id
 * through `Dispatch.getStaticHandle` and fed an argument array from `Dispatch.args`. `handle`
 * builds a confirmation dialog and decides whether anything is pending. If so, it shows an exit
 * dialog, reads its result and applies that result to one item per session before showing the
 * confirmation dialog. Otherwise it takes a session from the context, may show a notice for it,
 * and then shows the same dialog. The static helpers build the dialogs, compute the pending flag
 * from a chain of mapping calls, fetch texts and report null results. Literal texts come from a
 * nine-entry table unpacked once in the static initializer and decoded lazily by `decodeString`.
 */
package com.intellij.ide.auth;

import com.intellij.ide.coroutines.AgreementSource;
import com.intellij.ide.coroutines.SessionHandle;
import com.intellij.ide.auth.SessionState;
import com.intellij.ide.statistics.Provider;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.ide.remote.model.ValueProvider;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.Dispatch;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Holds no instance state. Every member other than `handle` is static, and the only shared data
 * are the two string arrays filled at class load. Each public-facing method catches every
 * Throwable and sends it back out through `rethrow`, so checked exceptions from reflective calls
 * surface unwrapped and undeclared.
 */
@Deprecated(since = "2024.3", forRemoval = true)
public class ExitDialogPresenter implements EventHandler {
    /**
     * Filled exactly once, at the end of the static initializer, with the nine chunks it unpacks.
     * After that only `decodeString` reads it, indexing it by the slot it computes.
     */
    private static final String[] encryptedStrings;
    /**
     * Cache with the same length as `encryptedStrings`. A null entry means that slot has not been
     * decoded yet. `decodeString` fills an entry the first time the slot is requested and returns
     * the stored string on every later call.
     */
    private static final String[] decodedStrings;

    // Unpacks the encrypted string table.
    static {
        // Receives one interned string per unpacked chunk; `count` is always the next free index,
        // so chunks land in the order they are read.
        String[] strings = new String[9];
        int count = 0;
        // `packed` and `packedLength` describe the current source. The walk stops when the offset
        // advanced past a chunk is no longer below `packedLength`.
        String packed = "";
        int packedLength = ""
                .length();
        // The first chunk's length is fixed here. Each later chunk's length is the char that sits
        // right after the previous chunk.
        char chunkLength = '\u0015';
        // Starts at -1 because the loop head increments `offset` before slicing. The first chunk
        // therefore starts at index 0, and each later chunk starts one past its length char.
        int offset = -1;
        // Each pass of this loop slices one chunk, decodes it in place one char at a time, stores
        // it and moves `offset` on. The label is left only once both sources are used up.
        nextChunk: while (true) {
            // Salt for chunks of the first source. It is reset on every jump back to `nextChunk`,
            // while the second source sets 117 further down.
            int salt = 64;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            // -1 routes finished chunks to the `default` branch of the switch below (first
            // source). After the switch to the second source, `stage` becomes 0 and `case 0`
            // handles the rest.
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int previousStage = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int end = charCount;
                char[] buffer = chars;
                int mask = salt;
                int ready;
                // `ready` is 1 when the next step should test whether every char is done, and 0
                // when it should decode the char at `position`. A chunk longer than one char
                // starts with the test, which fails at position 0 and so leads straight to
                // decoding.
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        int endCopy = end;
                        char[] bufferCopy = buffer;
                        int maskCopy = mask;
                        end = endCopy;
                        // `position` has reached the chunk length, so every char has been XORed
                        // and the buffer now holds the finished entry.
                        if (endCopy <= position) {
                            String value = new String(buffer).intern();
                            int finalEnd = end;
                            // `currentStage` was copied from `stage` at the top of the inner loop,
                            // so it tells which source the just-finished chunk came from.
                            switch (currentStage) {
                                // Second-source chunks. After its last chunk this branch publishes
                                // both arrays and leaves every loop at once.
                                case 0:
                                    strings[count++] = value;
                                    // Skips past the chunk so `offset` lands on the length char
                                    // for the next one. For example, a first chunk at 0..20
                                    // (length 21) gives offset 21; the char there is read as the
                                    // next length, and the next chunk starts at 22 after the
                                    // increment.
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    // The arrays become visible only here, after both sources are
                                    // consumed, and `decodedStrings` is sized to match the nine
                                    // table entries.
                                    encryptedStrings = strings;
                                    decodedStrings = new String[9];
                                    break nextChunk;
                                // First-source chunks. While data remains, control jumps back to
                                // `nextChunk`, which resets the salt to 64 and slices the next
                                // chunk.
                                default:
                                    strings[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue nextChunk;
                                    }
                                    // The first source is used up, so this loads the second source
                                    // with a fixed first-chunk length of 19 and restarts `offset`
                                    // at -1 for the increment below.
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u0013';
                                    offset = -1;
                                    break;
                            }
                            // Sets up the first chunk of the second source: salt 117 and stage 0.
                            // The `break` returns to the loop that re-reads `stage`, so `case 0`
                            // handles every chunk from here on.
                            salt = 117;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        // Not all chars are decoded yet: clearing `ready` makes the next iteration
                        // decode the char at `position`.
                        ready = 0;
                        continue;
                    }
                    int saltCopy = mask;
                    char[] target = buffer;
                    int index = position;
                    while (true) {
                        char[] current = target;
                        int currentIndex = index;
                        int currentSalt = saltCopy;
                        // Decodes exactly one char per visit. The char is overwritten in the
                        // chunk's own array, which is the array later turned into the stored
                        // string.
                        char original = target[index];
                        int xorKey;
                        // The char's index modulo 7 picks one of seven key bytes, so the pattern
                        // repeats every seven chars. For example, index 9 gives 9 % 7 = 2 and key
                        // 53; with salt 64 the applied value is 64 ^ 53 = 117.
                        switch (position % 7) {
                            case 0:
                                xorKey = 52;
                                break;
                            case 1:
                                xorKey = 45;
                                break;
                            case 2:
                                xorKey = 53;
                                break;
                            case 3:
                                xorKey = 76;
                                break;
                            case 4:
                                xorKey = 91;
                                break;
                            case 5:
                                xorKey = 118;
                                break;
                            default:
                                xorKey = 11;
                                break;
                        }
                        // XOR with (salt ^ key byte). XOR is its own inverse, so the same
                        // position-dependent value both packs and unpacks a char.
                        current[currentIndex] = (char) (original ^ (currentSalt ^ xorKey));
                        position++;
                        // `mask` is the salt, 64 or 117, so it is never zero here. After each
                        // char, control always goes back to the end-of-chunk test rather than
                        // staying in this loop.
                        if (mask != 0) {
                            ready = 1;
                            break;
                        }
                        saltCopy = mask;
                        target = buffer;
                        index = mask;
                    }
                }
            }
        }
    }

    // All calls below are resolved through the reflective dispatcher.
    @Override
    public void handle(long key, Context context) {
        // Flow: build the source and the confirmation dialog, then settle `pending`. On the
        // pending path, show the exit dialog, read its state and result, and spread the result
        // over one item per session. Otherwise read a session from the context, run a check, and
        // possibly show an `InfoDialog`. Both paths finish by showing the confirmation dialog
        // through the same handle id. A first-check success shows that dialog immediately and
        // returns.
        try {
            // Each derived value is `key` XORed with a fixed constant and becomes the first
            // argument of one dispatched call. The same incoming `key` therefore yields a distinct
            // value for each call.
            long agreementKey = key ^ 0x30c7be75018bL;
            long confirmationKey = key ^ 0x7feb0143eafeL;
            long pendingKey = key ^ 0x3017bfbeaa82L;
            long showConfirmationKey = key ^ 0x45dab61a2453L;
            long fallbackPendingKey = key ^ 0x40a22e0c8e37L;
            long exitDialogKey = key ^ 0x1f6fa500e33aL;
            long showExitDialogKey = key ^ 0x5a08fed5a32eL;
            long checkKey = key ^ 0xe6259ac0223L;
            long resultKey = key ^ 0x673978358ca1L;
            long sessionKey = key ^ 0x62db57763f5dL;
            long confirmKey = key ^ 0x6c5deeea3aacL;
            // Splits `confirmKey` into its upper bits and its low 16 bits for a (long, short)
            // argument pair. For example, 0x123456789ABC gives a high part of 0x12345678 and a low
            // part of 0x9ABC; as a short, the low part is -25924.
            long confirmKeyHigh = confirmKey >>> 16;
            int confirmKeyLow = (int) (confirmKey << 48 >>> 48);
            long messageKey = key ^ 0x3b39b4d2bb0eL;
            long noticeKey = key ^ 0x5f7bd817b21aL;
            // The null-ness of this array, copied into `guard` below, decides several branches in
            // this method, so reordering those checks changes which dialogs appear.
            String[] strings = NotificationBridge.getStrings();
            // Static call with only a derived key. Its result is the receiver for the first
            // pending check below.
            Object[] agreementArgs = Dispatch.args(agreementKey);
            Method agreementMethod = Dispatch.getStaticHandle(3254893694261655560L, key);
            AgreementSource loadedSource;
            try {
                loadedSource = (AgreementSource) agreementMethod.invoke(null, agreementArgs);
            } catch (InvocationTargetException failure) {
                // Unwraps the reflective wrapper so the callee's own exception propagates. The
                // outer catch then passes it on through `rethrow` unchanged.
                throw failure.getTargetException();
            }
            AgreementSource source = loadedSource;
            // The confirmation dialog is created from the context before any decision. Every later
            // show, and the item mapping on the pending path, uses this one instance.
            Object[] confirmationArgs = Dispatch.args(confirmationKey, context);
            Method confirmationMethod = Dispatch.getStaticHandle(3448976728171195561L, key);
            ConfirmationDialog confirmationDialog;
            String[] guard;
            try {
                confirmationDialog = (ConfirmationDialog) confirmationMethod.invoke(null, confirmationArgs);
                guard = strings;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            boolean pending;
            // Settles `pending`. When the call on `source` returns true (and `guard` is non-null),
            // the confirmation dialog is shown and the method returns at once. When it returns
            // false, a second static call supplies `pending` instead.
            pendingCheck: {
                IllegalStateException failure;
                askAgain: {
                    IllegalStateException error;
                    handleError: {
                        try {
                            Object[] pendingArgs = Dispatch.args(pendingKey);
                            Method pendingMethod = Dispatch.getStaticHandle(3259977234676497568L, key);
                            try {
                                pending = (Boolean) pendingMethod.invoke(source, pendingArgs);
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                            // With a null strings array, the first answer is kept as is and both
                            // the immediate show and the second check are skipped.
                            if (guard == null) {
                                break pendingCheck;
                            }
                            if (!pending) {
                                break askAgain;
                            }
                        } catch (IllegalStateException cause) {
                            try {
                                // `passThrough` returns its argument, so this rethrows the same
                                // exception. It is caught once more only to store it before the
                                // common rethrow below.
                                throw passThrough(cause);
                            } catch (IllegalStateException rethrown) {
                                error = rethrown;
                                break handleError;
                            }
                        }
                        try {
                            try {
                                Object[] showArgs = Dispatch.args(showConfirmationKey);
                                Method showMethod = Dispatch.getStaticHandle(3449170306221281756L, key);
                                try {
                                    // Early exit: the confirmation dialog is shown and the method
                                    // returns, so no exit dialog or session step runs when the
                                    // first check succeeds.
                                    showMethod.invoke(confirmationDialog, showArgs);
                                } catch (InvocationTargetException cause) {
                                    throw cause.getTargetException();
                                }
                                if (guard == null) {
                                    break askAgain;
                                }
                                return;
                            } catch (IllegalStateException cause) {
                                error = cause;
                            }
                        } catch (IllegalStateException cause) {
                            failure = cause;
                            throw passThrough(failure);
                        }
                    }
                    try {
                        throw passThrough(error);
                    } catch (IllegalStateException cause) {
                        failure = cause;
                        throw passThrough(failure);
                    }
                }
                try {
                    // Reached when the first check returned false. This static call's Boolean
                    // overwrites `pending`, and control moves on to choosing the path. The
                    // unboxing cast throws NullPointerException if the call returns null.
                    Object[] fallbackArgs = Dispatch.args(fallbackPendingKey);
                    Method fallbackMethod = Dispatch.getStaticHandle(3376070127889199698L, key);
                    try {
                        pending = (Boolean) fallbackMethod.invoke(null, fallbackArgs);
                        break pendingCheck;
                    } catch (InvocationTargetException error) {
                        throw error.getTargetException();
                    }
                } catch (IllegalStateException error) {
                    failure = error;
                }
                throw passThrough(failure);
            }
            Object value;
            InvocationTargetException invocationFailure;
            resolveSession: {
                // True takes the exit-dialog path, false the session-from-context path below. Both
                // paths can end by showing the confirmation dialog.
                if (pending) {
                    // The exit dialog comes from a static call given the context, built fresh for
                    // this event.
                    Object[] exitDialogArgs = Dispatch.args(exitDialogKey, context);
                    Method exitDialogMethod = Dispatch.getStaticHandle(3449055506215774139L, key);
                    ExitDialog exitDialog;
                    try {
                        exitDialog = (ExitDialog) exitDialogMethod.invoke(null, exitDialogArgs);
                    } catch (InvocationTargetException error) {
                        throw error.getTargetException();
                    }
                    ExitDialog shownDialog;
                    Object[] resultArgs;
                    readResult: {
                        loadResult: {
                            IllegalStateException error;
                            finish: {
                                int exitState;
                                checkExitCode: {
                                    IllegalStateException cause;
                                    IllegalStateException rethrown;
                                    handleError: {
                                        try {
                                            // Shows the exit dialog, then a static check on the
                                            // context is stored as 1 or 0. Storing it as an int
                                            // lets the same variable later hold the dialog's exit
                                            // code.
                                            Object[] showArgs = Dispatch.args(showExitDialogKey);
                                            Method showMethod = Dispatch.getStaticHandle(3450434125134630021L, key);
                                            try {
                                                showMethod.invoke(exitDialog, showArgs);
                                            } catch (InvocationTargetException problem) {
                                                throw problem.getTargetException();
                                            }
                                            Object[] checkArgs = Dispatch.args(checkKey, context);
                                            Method checkMethod = Dispatch.getStaticHandle(3450340121834785723L, key);
                                            try {
                                                exitState = ((Boolean) checkMethod.invoke(null, checkArgs)).booleanValue() ? 1
                                                        : 0;
                                            } catch (InvocationTargetException problem) {
                                                throw problem.getTargetException();
                                            }
                                            if (guard == null) {
                                                break checkExitCode;
                                            }
                                            // A nonzero check ends the method here, skipping the
                                            // exit code, the result and the confirmation dialog.
                                            if (exitState != 0) {
                                                break finish;
                                            }
                                        } catch (IllegalStateException problem) {
                                            try {
                                                throw passThrough(problem);
                                            } catch (IllegalStateException wrapped) {
                                                cause = wrapped;
                                                break handleError;
                                            }
                                        }
                                        try {
                                            try {
                                                shownDialog = exitDialog;
                                                resultArgs = guard;
                                                if (key < 0L) {
                                                    break readResult;
                                                }
                                                if (resultArgs == null) {
                                                    break loadResult;
                                                }
                                            } catch (IllegalStateException problem) {
                                                cause = problem;
                                                break handleError;
                                            }
                                            // The check was 0, so `exitState` is reused for the
                                            // dialog's own exit code, which is tested against 3
                                            // below.
                                            exitState = shownDialog.getExitCode();
                                            break checkExitCode;
                                        } catch (IllegalStateException problem) {
                                            rethrown = problem;
                                            throw passThrough(rethrown);
                                        }
                                    }
                                    try {
                                        throw passThrough(cause);
                                    } catch (IllegalStateException problem) {
                                        rethrown = problem;
                                    }
                                    throw passThrough(rethrown);
                                }
                                try {
                                    // Exit code 3 returns without reading a result. Any other code
                                    // goes on to build the result arguments and read the result
                                    // from the dialog.
                                    if (exitState != 3) {
                                        shownDialog = exitDialog;
                                        break loadResult;
                                    }
                                } catch (IllegalStateException cause) {
                                    error = cause;
                                    throw passThrough(error);
                                }
                            }
                            try {
                                return;
                            } catch (IllegalStateException cause) {
                                error = cause;
                            }
                            throw passThrough(error);
                        }
                        // The result arguments are built only on the normal path, from a derived
                        // key.
                        resultArgs = Dispatch.args(resultKey);
                    }
                    Method resultMethod = Dispatch.getStaticHandle(3450543244479652930L, key);
                    ExitDialog resultDialog = shownDialog;
                    Object[] resultCallArgs = resultArgs;
                    ExitResult exitResult;
                    try {
                        // Reads the result with the exit dialog as receiver. It may be null, and
                        // the code below checks for that.
                        exitResult = (ExitResult) resultMethod.invoke(resultDialog, resultCallArgs);
                    } catch (InvocationTargetException error) {
                        throw error.getTargetException();
                    }
                    afterNotify: {
                        showConfirmation: {
                            handleChoices: {
                                IllegalStateException error;
                                try {
                                    // With a positive key and a non-null strings array, a null
                                    // result skips straight to showing the dialog, and a non-null
                                    // result is first applied to every item. A key of zero or less
                                    // skips both the items and the show.
                                    value = guard;
                                    if (key <= 0L) {
                                        break afterNotify;
                                    }
                                    if (value == null || key < 0L) {
                                        break showConfirmation;
                                    }
                                    if (exitResult == null) {
                                        break handleChoices;
                                    }
                                } catch (IllegalStateException cause) {
                                    try {
                                        throw passThrough(cause);
                                    } catch (IllegalStateException rethrown) {
                                        error = rethrown;
                                        throw passThrough(error);
                                    }
                                }
                                try {
                                    // Reads the context's sessions with the same handle id the
                                    // non-pending path uses at the bottom, then passes the result
                                    // to a static call whose output is mapped per session.
                                    Object[] sessionArgs = Dispatch.args(sessionKey);
                                    Method sessionMethod = Dispatch.getStaticHandle(3254275451114329024L, key);
                                    Object sessions;
                                    try {
                                        sessions = sessionMethod.invoke(context, sessionArgs);
                                    } catch (InvocationTargetException cause) {
                                        throw cause.getTargetException();
                                    }
                                    Object[] streamArgs = Dispatch.args(sessions);
                                    Method streamMethod = Dispatch.getStaticHandle(3300304304747453507L, key);
                                    Object stream;
                                    try {
                                        stream = streamMethod.invoke(null, streamArgs);
                                    } catch (InvocationTargetException cause) {
                                        throw cause.getTargetException();
                                    }
                                    // Turns each session into a `ConfirmationItem` with
                                    // `confirmationDialog` as receiver. The lambda uses its own
                                    // constant key, unrelated to the method's `key`.
                                    Object[] mapArgs = Dispatch.args((Function<SessionHandle, ConfirmationItem>) session -> {
                                        try {
                                            long lambdaKey = 117936420506520L;
                                            Object[] itemArgs = Dispatch.args(session, lambdaKey ^ 0x2bccc23ad0e1L);
                                            Method itemMethod = Dispatch.getStaticHandle(5204291958442749389L,
                                                    lambdaKey);
                                            try {
                                                return (ConfirmationItem) itemMethod.invoke(confirmationDialog, itemArgs);
                                            } catch (InvocationTargetException invocationError) {
                                                throw invocationError.getTargetException();
                                            }
                                        } catch (Throwable thrown) {
                                            // `Function.apply` cannot declare checked exceptions,
                                            // so `rethrow` lets any failure from the reflective
                                            // call leave the lambda unwrapped.
                                            throw rethrow(thrown);
                                        }
                                    });
                                    Method mapMethod = Dispatch.getStaticHandle(3300540538582456502L, key);
                                    Object items;
                                    try {
                                        items = mapMethod.invoke(stream, mapArgs);
                                    } catch (InvocationTargetException cause) {
                                        throw cause.getTargetException();
                                    }
                                    // Passes the same `exitResult` to every item. `exitResult` is
                                    // effectively final, which lets the lambda capture it.
                                    Object[] forEachArgs = Dispatch.args((Consumer<ConfirmationItem>) item -> {
                                        try {
                                            long lambdaKey = 83795628955048L;
                                            Object[] applyArgs = Dispatch.args(lambdaKey ^ 0x558e2aeefc97L, exitResult);
                                            Method applyMethod = Dispatch.getStaticHandle(-7635677533926347511L,
                                                    lambdaKey);
                                            try {
                                                applyMethod.invoke(item, applyArgs);
                                                return;
                                            } catch (InvocationTargetException invocationError) {
                                                throw invocationError.getTargetException();
                                            }
                                        } catch (Throwable thrown) {
                                            throw rethrow(thrown);
                                        }
                                    });
                                    Method forEachMethod = Dispatch.getStaticHandle(3300501375465232123L, key);
                                    try {
                                        forEachMethod.invoke(items, forEachArgs);
                                        // After every item has been visited, control goes on to
                                        // show the confirmation dialog.
                                        break handleChoices;
                                    } catch (InvocationTargetException cause) {
                                        throw cause.getTargetException();
                                    }
                                } catch (IllegalStateException cause) {
                                    error = cause;
                                }
                                throw passThrough(error);
                            }
                            // Same handle id as the immediate show in the pending check and the
                            // final show at the end. All three target `confirmationDialog`.
                            Object[] showArgs = Dispatch.args(showConfirmationKey);
                            Method showMethod = Dispatch.getStaticHandle(3449170306221281756L, key);
                            try {
                                showMethod.invoke(confirmationDialog, showArgs);
                            } catch (InvocationTargetException error) {
                                throw error.getTargetException();
                            }
                        }
                        value = guard;
                    }
                    if (key <= 0L) {
                        break resolveSession;
                    }
                    // On the normal pending path `value` is the non-null strings array, so the
                    // method returns here and never reaches the session steps.
                    if (value != null) {
                        return;
                    }
                }
                // Non-pending path: the call on the context with the sessions handle id returns
                // the value treated as the session below.
                Object[] sessionArgs = Dispatch.args(sessionKey);
                Method sessionMethod = Dispatch.getStaticHandle(3254275451114329024L, key);
                try {
                    value = sessionMethod.invoke(context, sessionArgs);
                } catch (InvocationTargetException error) {
                    invocationFailure = error;
                    throw invocationFailure.getTargetException();
                }
            }
            SessionHandle session;
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                // `value` must be a `SessionHandle`. Any other type throws ClassCastException
                // here, which the outer catch rethrows.
                session = (SessionHandle) value;
            } catch (InvocationTargetException error) {
                invocationFailure = error;
                throw invocationFailure.getTargetException();
            }
            // Runs a static check on the context. True (with a non-null strings array) skips
            // directly to the final show. False asks a second call, given the session, whether to
            // show a notice first.
            noticeCheck: {
                boolean confirmed;
                confirmCheck: {
                    IllegalStateException error;
                    try {
                        Object[] checkArgs = Dispatch.args(checkKey, context);
                        Method checkMethod = Dispatch.getStaticHandle(3450340121834785723L, key);
                        try {
                            confirmed = (Boolean) checkMethod.invoke(null, checkArgs);
                        } catch (InvocationTargetException cause) {
                            throw cause.getTargetException();
                        }
                        if (guard == null) {
                            break confirmCheck;
                        }
                        if (confirmed) {
                            break noticeCheck;
                        }
                    } catch (IllegalStateException cause) {
                        try {
                            throw passThrough(cause);
                        } catch (IllegalStateException rethrown) {
                            error = rethrown;
                            throw passThrough(error);
                        }
                    }
                    try {
                        // The session is passed with the split key pair from the start of the
                        // method (upper bits, then the low 16 bits as a short).
                        Object[] confirmArgs = Dispatch.args(session, confirmKeyHigh, (short) confirmKeyLow);
                        Method confirmMethod = Dispatch.getStaticHandle(3376276827219716596L, key);
                        Boolean answer;
                        try {
                            answer = (Boolean) confirmMethod.invoke(null, confirmArgs);
                        } catch (InvocationTargetException cause) {
                            throw cause.getTargetException();
                        }
                        // Auto-unboxing: a null `answer` would throw NullPointerException here.
                        confirmed = answer;
                        break confirmCheck;
                    } catch (IllegalStateException cause) {
                        error = cause;
                    }
                    throw passThrough(error);
                }
                // True shows a notice built from `noticeKey` and a message fetched for this
                // session, before the confirmation dialog appears.
                if (confirmed) {
                    // The message comes from a call with the context as receiver and the session
                    // plus a derived key as arguments.
                    Object[] messageArgs = Dispatch.args(session, messageKey);
                    Method messageMethod = Dispatch.getStaticHandle(3251657306159926082L, key);
                    String message;
                    try {
                        message = (String) messageMethod.invoke(context, messageArgs);
                    } catch (InvocationTargetException error) {
                        throw error.getTargetException();
                    }
                    new InfoDialog(noticeKey, message).show();
                }
            }
            // Last step on the non-pending path. It runs whether or not the notice was shown.
            Object[] showArgs = Dispatch.args(showConfirmationKey);
            Method showMethod = Dispatch.getStaticHandle(3449170306221281756L, key);
            try {
                showMethod.invoke(confirmationDialog, showArgs);
                return;
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
        } catch (Throwable thrown) {
            // Catches every Throwable, including checked ones from the reflective calls, and
            // rethrows it unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Computes a flag from the context's sessions through a chain of reflective calls. Each
     * session becomes a `SessionState` via the context, each state a `ValueProvider`, and each
     * provider a Boolean. A final call on the flags, given `false`, returns the answer.
     */
    private static boolean isPending(long key, Context context) {
        try {
            // Reads the sessions with the context as receiver and a derived key. A static call
            // then turns them into the object the mapping calls run on.
            Object[] sessionsArgs = Dispatch.args(key ^ 0x6cb90eda3d7eL);
            Method sessionsMethod = Dispatch.getStaticHandle(3389675763067097571L, key);
            Object sessions;
            try {
                sessions = sessionsMethod.invoke(context, sessionsArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] streamArgs = Dispatch.args(sessions);
            Method streamMethod = Dispatch.getStaticHandle(3453705823468265056L, key);
            Object stream;
            try {
                stream = streamMethod.invoke(null, streamArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            // Each session's state is read with the context as receiver, so the lambda captures
            // `context` from the enclosing call.
            Object[] stateArgs = Dispatch.args((Function<SessionHandle, SessionState>) session -> {
                try {
                    long lambdaKey = 95792864942637L;
                    Object[] callArgs = Dispatch.args(session, lambdaKey ^ 0x201a156fcd0dL);
                    Method callMethod = Dispatch.getStaticHandle(-2643004724248935966L, lambdaKey);
                    try {
                        return (SessionState) callMethod.invoke(context, callArgs);
                    } catch (InvocationTargetException error) {
                        throw error.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            // The same handle id is used for all three Function steps (states, providers, flags),
            // each on the previous step's result.
            Method stateMethod = Dispatch.getStaticHandle(3453959924383996565L, key);
            Object states;
            try {
                states = stateMethod.invoke(stream, stateArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] providerArgs = Dispatch.args((Function<SessionState, ValueProvider>) state -> {
                try {
                    long lambdaKey = 45530879248164L;
                    Object[] callArgs = Dispatch.args(lambdaKey ^ 0x6fade7be2199L);
                    Method callMethod = Dispatch.getStaticHandle(5090413888145476906L, lambdaKey);
                    try {
                        return (ValueProvider) callMethod.invoke(state, callArgs);
                    } catch (InvocationTargetException error) {
                        throw error.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method providerMethod = Dispatch.getStaticHandle(3453959924383996565L, key);
            Object providers;
            try {
                providers = providerMethod.invoke(states, providerArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            // Reads a Boolean from each provider. When `NotificationBridge.getStrings()` returns
            // non-null, the value is inverted before it is returned; with null it is returned as
            // read.
            Object[] flagArgs = Dispatch.args((Function<ValueProvider, Boolean>) provider -> {
                try {
                    long lambdaKey = 44849804628652L;
                    long flagKey = lambdaKey ^ 0x75c6eed19ce7L;
                    String[] strings = NotificationBridge.getStrings();
                    boolean enabled;
                    try {
                        Object[] callArgs = Dispatch.args(flagKey);
                        Method callMethod = Dispatch.getStaticHandle(6041577382443062464L, lambdaKey);
                        try {
                            enabled = (Boolean) callMethod.invoke(provider, callArgs);
                        } catch (InvocationTargetException error) {
                            throw error.getTargetException();
                        }
                        if (strings != null) {
                            enabled = !enabled;
                        }
                    } catch (IllegalStateException error) {
                        throw passThrough(error);
                    }
                    return enabled;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method flagMethod = Dispatch.getStaticHandle(3453959924383996565L, key);
            Object flags;
            try {
                flags = flagMethod.invoke(providers, flagArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            // `false` is the only argument to the final call on the flags. The method returns that
            // call's Boolean, and unboxing a null result would throw NullPointerException.
            Object[] defaultArgs = Dispatch.args(Boolean.valueOf(false));
            Method defaultMethod = Dispatch.getStaticHandle(3242090538220091972L, key);
            Object result;
            try {
                result = defaultMethod.invoke(flags, defaultArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            return (Boolean) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the exit dialog from the context and a split derived key, sizes it, and makes it
     * modal and fixed-size.
     */
    private static ExitDialog createExitDialog(long key, Context context) {
        long dialogKey = key ^ 0x53212213e6ccL;
        // Upper bits of the derived key go in as a long and the low 16 bits as a short, the same
        // split used elsewhere in this class.
        ExitDialog dialog = new ExitDialog(context, dialogKey >>> 16, (short) (int) (dialogKey << 48 >>> 48));
        // Packs first so the size reflects the contents, then widens to at least 670 while keeping
        // the packed height. For example, a packed width of 500 becomes 670, and 900 stays 900.
        dialog.pack();
        Dimension size = dialog.getSize();
        dialog.setSize(Math.max(size.width, 670), size.height);
        dialog.setModal(true);
        dialog.setResizable(false);
        return dialog;
    }

    /**
     * Builds the modal confirmation dialog: it sets a title from a text lookup, packs, and raises
     * the preferred size to at least 800 by 540 scaled units. For a positive key and a non-null
     * strings array, it applies that size and a matching minimum size.
     */
    @NotNull
    private static ConfirmationDialog createWideDialog(long key, Context context) {
        try {
            long dialogKey = key ^ 0x6a15efd06d48L;
            long titleKey = key ^ 0x3d67fb28779L;
            String[] strings = NotificationBridge.getStrings();
            ConfirmationDialog dialog = new ConfirmationDialog(dialogKey, context);
            dialog.setModal(true);
            String[] guard = strings;
            // The title comes from a static call given a derived key, a decoded table entry and an
            // empty extra-argument array.
            Object[] titleArgs = Dispatch.args(titleKey,
                    decodeString(1068220500 - (char) -8107, -1068089430 + -(char) -1941, (int) key), new Object[0]);
            Method titleMethod = Dispatch.getStaticHandle(-4042923990793333640L, key);
            String title;
            try {
                title = (String) titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            dialog.setTitle(title);
            // Packing first makes `getPreferredSize` reflect the laid-out contents before the
            // minimums below are applied.
            dialog.pack();
            Dimension preferredSize = dialog.getPreferredSize();
            ConfirmationDialog result;
            int width;
            resize: {
                IllegalStateException failure;
                try {
                    // `JBUI.scale` applies the UI scale. At scale 1, a preferred size of 600x700
                    // becomes 800x700; at scale 2, the minimum becomes 1600x1080.
                    preferredSize.width = Math.max(JBUI.scale(800), preferredSize.width);
                    preferredSize.height = Math.max(JBUI.scale(540), preferredSize.height);
                    result = dialog;
                    // A key of zero or less returns the packed dialog without applying the
                    // enlarged size or a minimum size.
                    if (key <= 0L) {
                        return result;
                    }
                    width = preferredSize.width;
                    if (guard == null) {
                        break resize;
                    }
                    // Applies the enlarged size and pins the window minimum at 800x540 as a
                    // `JBDimension`, so the user cannot shrink the dialog below it.
                    result.setSize(width, preferredSize.height);
                    dialog.getWindow().setMinimumSize(new JBDimension(800, 540));
                    result = dialog;
                    if (result != null) {
                        return result;
                    }
                } catch (IllegalStateException error) {
                    try {
                        throw passThrough(error);
                    } catch (IllegalStateException rethrown) {
                        failure = rethrown;
                        throw passThrough(failure);
                    }
                }
                try {
                    // Only reached when the strings array is null: a width of 0 is passed to a
                    // static call before the dialog is returned.
                    width = 0;
                    break resize;
                } catch (IllegalStateException error) {
                    failure = error;
                }
                throw passThrough(failure);
            }
            Object[] widthArgs = Dispatch.args(width);
            Method widthMethod = Dispatch.getStaticHandle(-4241519154192953468L, key);
            try {
                widthMethod.invoke(null, widthArgs);
                return result;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fetches a message for the context from a static call given a split derived key. For a
     * non-negative key, a null message triggers a report call before the return.
     */
    @Nls
    @NotNull
    static String getMessage(long key, Context context) {
        try {
            long messageKey = key ^ 0x46bad87427ddL;
            // Upper bits as a long and the low 16 bits as a short, in the argument order (context,
            // long, short).
            long messageKeyHigh = messageKey >>> 16;
            int messageKeyLow = (int) (messageKey << 48 >>> 48);
            try {
                Object[] messageArgs = Dispatch.args(context, messageKeyHigh, (short) messageKeyLow);
                Method messageMethod = Dispatch.getStaticHandle(6917759676533858265L, key);
                String message;
                try {
                    message = (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                // A null message is reported as a broken @NotNull contract.
                if (key >= 0L && message == null) {
                    // The report call receives only the int 1. Its returned value is unused, so
                    // this call matters only through its effect.
                    Object[] reportArgs = Dispatch.args(1);
                    Method reportMethod = Dispatch.getStaticHandle(7049293379994446707L, key);
                    try {
                        reportMethod.invoke(null, reportArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                }
                // With a negative key no report is made, so a null message can be returned here
                // despite the annotation.
                return message;
            } catch (IllegalStateException failure) {
                throw passThrough(failure);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Asks a yes/no question. It rebuilds the full key from the split pair, fetches four texts
     * through one handle id, and returns true only when the button clicked is the confirm button.
     */
    private static boolean confirmExit(long keyHigh, short keyLow, Component component) {
        try {
            // Inverse of the split used by callers. A high part of 0x12345678 and a short of
            // -25924 (0x9ABC) give 0x123456789ABC, because the left then unsigned right shift
            // drops the short's sign extension.
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long textKey = key ^ 0x36d70324cbdeL;
            String fullProductName = ApplicationNamesInfo.getInstance().getFullProductName();
            // All four texts share this handle id and derived key and differ only in the decoded
            // table entry passed, which selects message, title, confirm label or cancel label.
            Object[] messageArgs = Dispatch.args(textKey,
                    decodeString(1127988420 + (char) -10603, -1127988420 + -(char) -4689, (int) key), new Object[0]);
            Method messageMethod = Dispatch.getStaticHandle(-8411717992700864289L, key);
            String messageText;
            try {
                messageText = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            String message = messageText;
            Object[] titleArgs = Dispatch.args(textKey,
                    decodeString(1127988420 + (char) -10602, 1128119490 - (char) -1043, (int) key), new Object[]{});
            Method titleMethod = Dispatch.getStaticHandle(-8411717992700864289L, key);
            String titleText;
            try {
                titleText = (String) titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            String title = titleText;
            Object[] confirmArgs = Dispatch.args(textKey,
                    decodeString(1127988420 + (char) -10601, -1128119490 - -(char) -5647, (int) key), new Object[0]);
            Method confirmMethod = Dispatch.getStaticHandle(-8411717992700864289L, key);
            String confirmLabel;
            try {
                confirmLabel = (String) confirmMethod.invoke(null, confirmArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            String confirmText = confirmLabel;
            Object[] cancelArgs = Dispatch.args(textKey,
                    decodeString(1127988420 + (char) -10600, 1128119490 - (char) -13725, (int) key), new Object[0]);
            Method cancelMethod = Dispatch.getStaticHandle(-8411717992700864289L, key);
            String cancelText;
            try {
                cancelText = (String) cancelMethod.invoke(null, cancelArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            // Buttons are ordered cancel, then confirm. The result is true only when `show`
            // returns the confirm text; any other return, including null, yields false because
            // `equals` is called on the label.
            return confirmText.equals(new MessageDialogBuilder.Message(title, message).buttons(new String[]{cancelText, confirmText})
                    .show(null, component));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fetches a `Provider` from a static call given the context and a split derived key. The
     * argument order here is (long, context, short).
     */
    static Provider getProvider(long key, Context context) {
        try {
            long providerKey = key ^ 0x4a3efcbbd84aL;
            // Upper 48 bits as a long, the context, then the low 16 bits as a short.
            Object[] providerArgs = Dispatch.args(providerKey >>> 16, context, (short) (int) (providerKey << 48 >>> 48));
            Method providerMethod = Dispatch.getStaticHandle(8354550179596010302L, key);
            try {
                return (Provider) providerMethod.invoke(null, providerArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rebuilds the full key from the split pair, derives a new key, and passes it split again with
     * the context to a static call.
     */
    static void notifyStatus(Context context, long keyHigh, short keyLow) {
        try {
            // Same recombination as `confirmExit`: shifting the short left 48 and unsigned right
            // 48 keeps only its 16 bits.
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long statusKey = key ^ 0x1ec0f332d962L;
            Object[] statusArgs = Dispatch.args(context, statusKey >>> 16, (short) (int) (statusKey << 48 >>> 48));
            Method statusMethod = Dispatch.getStaticHandle(-9164892639134027938L, key);
            try {
                statusMethod.invoke(null, statusArgs);
                return;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the context and a derived key to a single static call. Nothing is returned, so the
     * call matters only for its effect.
     */
    static void dispatch(Context context, long key) {
        try {
            Object[] dispatchArgs = Dispatch.args(key ^ 0x566091b498e3L, context);
            Method dispatchMethod = Dispatch.getStaticHandle(-2562114133276125781L, key);
            try {
                dispatchMethod.invoke(null, dispatchArgs);
                return;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Never returns normally: every path ends by throwing an IllegalStateException whose text is
     * built from a decoded format and two decoded arguments. `kind` chooses the second argument.
     */
    private static void reportNullResult(int kind) {
        long key = 102137864015665L;
        String[] strings = NotificationBridge.getStrings();
        String format;
        Object[] formatArgs;
        build: {
            IllegalStateException failure;
            secondArgument: {
                IllegalStateException error;
                handleError: {
                    try {
                        // The format and the first argument use a fixed local key, so they decode
                        // the same way on every call.
                        format = decodeString(-753259290 - -10641, -753259290 - 4710, (int) key);
                        formatArgs = new Object[2];
                        formatArgs[0] = decodeString(-753259290 - -10638, 753259290 + 7339, (int) key);
                        if (strings == null) {
                            break build;
                        }
                        // `kind` 1 takes the `secondArgument` block and its table entry; every
                        // other value takes the entry set just below.
                        switch (kind) {
                            case 1:
                                break secondArgument;
                            default:
                                break;
                        }
                    } catch (IllegalStateException cause) {
                        try {
                            throw passThrough(cause);
                        } catch (IllegalStateException rethrown) {
                            error = rethrown;
                            break handleError;
                        }
                    }
                    try {
                        try {
                            // With a non-null strings array this assignment is the last step
                            // before formatting. The null check below only matters when that array
                            // is null.
                            formatArgs[1] = decodeString(-753259290 - -10639, -753259290 - -6020, (int) key);
                            if (strings == null) {
                                break secondArgument;
                            }
                            break build;
                        } catch (IllegalStateException cause) {
                            error = cause;
                        }
                    } catch (IllegalStateException cause) {
                        failure = cause;
                        throw passThrough(failure);
                    }
                }
                try {
                    throw passThrough(error);
                } catch (IllegalStateException cause) {
                    failure = cause;
                    throw passThrough(failure);
                }
            }
            try {
                formatArgs[1] = decodeString(-753259290 - -10644, -753259290 - -12466, (int) key);
                break build;
            } catch (IllegalStateException error) {
                failure = error;
            }
            throw passThrough(failure);
        }
        // `String.format` fills the decoded format with both arguments, and the result becomes the
        // exception message.
        String message = String.format(format, formatArgs);
        throw new IllegalStateException(message);
    }

    /**
     * Returns the exception it is given. Callers write `throw passThrough(e)`, so the same
     * instance is thrown again.
     */
    private static IllegalStateException passThrough(IllegalStateException exception) {
        return exception;
    }

    // Decrypts an entry of the string table once and caches it.
    private static String decodeString(int index, int seed, int key) {
        // Selects a table slot from the index, the key and a fixed mask, keeping 16 bits. The same
        // three inputs always reach the same slot, so the cache below is keyed by that result
        // alone.
        int slot = (index ^ key ^ 0x1943) & 0xffff;
        // Decodes only on the first request for a slot; later calls return the cached string even
        // if `seed` differs.
        if (decodedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            // The low byte of the first char picks a base value from this 256-entry table.
            int shift = switch (chars[0] & 0xff) {
                case 0 -> 88;
                case 1 -> 106;
                case 2 -> 79;
                case 3 -> 209;
                case 4 -> 165;
                case 5 -> 160;
                case 6 -> 216;
                case 7 -> 77;
                case 8 -> 117;
                case 9 -> 215;
                case 10 -> 45;
                case 11 -> 145;
                case 12 -> 27;
                case 13 -> 207;
                case 14 -> 66;
                case 15 -> 251;
                case 16 -> 211;
                case 17 -> 249;
                case 18 -> 24;
                case 19 -> 25;
                case 20 -> 239;
                case 21 -> 184;
                case 22 -> 35;
                case 23 -> 195;
                case 24 -> 246;
                case 25 -> 110;
                case 26 -> 129;
                case 27 -> 56;
                case 28 -> 51;
                case 29 -> 41;
                case 30 -> 30;
                case 31 -> 93;
                case 32 -> 199;
                case 33 -> 36;
                case 34 -> 133;
                case 35 -> 150;
                case 36 -> 233;
                case 37 -> 171;
                case 38 -> 226;
                case 39 -> 105;
                case 40 -> 227;
                case 41 -> 98;
                case 42 -> 156;
                case 43 -> 7;
                case 44 -> 242;
                case 45 -> 32;
                case 46 -> 55;
                case 47 -> 38;
                case 48 -> 189;
                case 49 -> 34;
                case 50 -> 111;
                case 51 -> 190;
                case 52 -> 191;
                case 53 -> 87;
                case 54 -> 126;
                case 55 -> 238;
                case 56 -> 68;
                case 57 -> 31;
                case 58 -> 112;
                case 59 -> 157;
                case 60 -> 162;
                case 61 -> 85;
                case 62 -> 139;
                case 63 -> 50;
                case 64 -> 99;
                case 65 -> 236;
                case 66 -> 71;
                case 67 -> 231;
                case 68 -> 252;
                case 69 -> 42;
                case 70 -> 39;
                case 71 -> 11;
                case 72 -> 52;
                case 73 -> 86;
                case 74 -> 173;
                case 75 -> 57;
                case 76 -> 247;
                case 77 -> 58;
                case 78 -> 203;
                case 79 -> 115;
                case 80 -> 205;
                case 81 -> 164;
                case 82 -> 61;
                case 83 -> 29;
                case 84 -> 73;
                case 85 -> 72;
                case 86 -> 18;
                case 87 -> 116;
                case 88 -> 147;
                case 89 -> 95;
                case 90 -> 158;
                case 91 -> 113;
                case 92 -> 100;
                case 93 -> 230;
                case 94 -> 97;
                case 95 -> 13;
                case 96 -> 208;
                case 97 -> 182;
                case 98 -> 60;
                case 99 -> 206;
                case 100 -> 217;
                case 101 -> 202;
                case 102 -> 154;
                case 103 -> 49;
                case 104 -> 134;
                case 105 -> 103;
                case 106 -> 90;
                case 107 -> 48;
                case 108 -> 12;
                case 109 -> 201;
                case 110 -> 143;
                case 111 -> 248;
                case 112 -> 188;
                case 113 -> 26;
                case 114 -> 16;
                case 115 -> 75;
                case 116 -> 59;
                case 117 -> 181;
                case 118 -> 120;
                case 119 -> 33;
                case 120 -> 4;
                case 121 -> 96;
                case 122 -> 114;
                case 123 -> 159;
                case 124 -> 210;
                case 125 -> 224;
                case 126 -> 76;
                case 127 -> 213;
                case 128 -> 166;
                case 129 -> 74;
                case 130 -> 62;
                case 131 -> 107;
                case 132 -> 185;
                case 133 -> 241;
                case 134 -> 127;
                case 135 -> 196;
                case 136 -> 161;
                case 137 -> 69;
                case 138 -> 47;
                case 139 -> 151;
                case 140 -> 144;
                case 141 -> 141;
                case 142 -> 186;
                case 143 -> 254;
                case 144 -> 102;
                case 145 -> 221;
                case 146 -> 136;
                case 147 -> 132;
                case 148 -> 44;
                case 149 -> 149;
                case 150 -> 67;
                case 151 -> 6;
                case 152 -> 63;
                case 153 -> 70;
                case 154 -> 78;
                case 155 -> 232;
                case 156 -> 179;
                case 157 -> 9;
                case 158 -> 108;
                case 159 -> 187;
                case 160 -> 198;
                case 161 -> 148;
                case 162 -> 244;
                case 163 -> 101;
                case 164 -> 168;
                case 165 -> 200;
                case 166 -> 223;
                case 167 -> 65;
                case 168 -> 2;
                case 169 -> 121;
                case 170 -> 193;
                case 171 -> 137;
                case 172 -> 130;
                case 173 -> 174;
                case 174 -> 122;
                case 175 -> 64;
                case 176 -> 177;
                case 177 -> 214;
                case 178 -> 10;
                case 179 -> 197;
                case 180 -> 204;
                case 181 -> 142;
                case 182 -> 109;
                case 183 -> 21;
                case 184 -> 91;
                case 185 -> 243;
                case 186 -> 1;
                case 187 -> 212;
                case 188 -> 170;
                case 189 -> 17;
                case 190 -> 172;
                case 191 -> 146;
                case 192 -> 250;
                case 193 -> 82;
                case 194 -> 183;
                case 195 -> 81;
                case 196 -> 152;
                case 197 -> 0;
                case 198 -> 240;
                case 199 -> 84;
                case 200 -> 234;
                case 201 -> 237;
                case 202 -> 235;
                case 203 -> 119;
                case 204 -> 138;
                case 205 -> 135;
                case 206 -> 194;
                case 207 -> 124;
                case 208 -> 253;
                case 209 -> 192;
                case 210 -> 46;
                case 211 -> 15;
                case 212 -> 37;
                case 213 -> 140;
                case 214 -> 83;
                case 215 -> 163;
                case 216 -> 175;
                case 217 -> 23;
                case 218 -> 19;
                case 219 -> 178;
                case 220 -> 22;
                case 221 -> 118;
                case 222 -> 53;
                case 223 -> 3;
                case 224 -> 54;
                case 225 -> 169;
                case 226 -> 153;
                case 227 -> 222;
                case 228 -> 128;
                case 229 -> 220;
                case 230 -> 14;
                case 231 -> 28;
                case 232 -> 255;
                case 233 -> 104;
                case 234 -> 5;
                case 235 -> 218;
                case 236 -> 43;
                case 237 -> 94;
                case 238 -> 180;
                case 239 -> 245;
                case 240 -> 228;
                case 241 -> 167;
                case 242 -> 80;
                case 243 -> 8;
                case 244 -> 225;
                case 245 -> 155;
                case 246 -> 89;
                case 247 -> 131;
                case 248 -> 20;
                case 249 -> 123;
                case 250 -> 176;
                case 251 -> 125;
                case 252 -> 229;
                case 253 -> 40;
                case 254 -> 92;
                default -> 219;
            };
            int base = shift;
            int mixed;
            // The two running keys come from the low and second bytes of `seed ^ key`, each minus
            // the base and wrapped into 0..255. For example, a mixed value of 0x1234 with base
            // 0x10 gives 0x24 and 0x02; with base 0x40 the low key gives 0x34 - 0x40 = -12, then
            // 244.
            int evenKey = ((mixed = seed ^ key) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions use one running key and odd positions the other, so the two
            // interleaved halves of the string evolve independently.
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int current = position;
                char c = chars[current];
                if (parity == 0) {
                    chars[current] = (char) (c ^ evenKey);
                    // Rotates the 8-bit key right by 3, then XORs in the char just produced. For
                    // example, 0x24 (00100100) rotates to 0x84 before the XOR, so each later char
                    // depends on every earlier char of the same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[current] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interned, then cached so later calls for this slot skip the loop entirely.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and unchecked, so the original Throwable is
        // thrown as is. The RuntimeException return type only lets callers write `throw
        // rethrow(x)`.
        throw (T) thrown;
    }
}
