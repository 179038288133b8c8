/*
 * Builds the texts, dialogs and text lists that the com.intellij.ide.S.w interface asks for: error
 * dialogs, a list of status lines about a state object, two- and three-button prompts that can
 * open a link in the browser, and single label or link strings. Template keys come from a 45-entry
 * string table that the static block fills and a(int, int, int) decodes on first use. Each key,
 * together with a seed split into a high part and a 16-bit low part, goes to a Method fetched
 * through y.d and invoked with a null target, and the returned String is used as text. Instance
 * values, such as the delegate stored by the constructor, are reached through accessors returned
 * by y.c. Most dialog work runs through EdtInvocationManager.invokeAndWaitIfNeeded, with results
 * handed back from the lambda through a one-element array or a Ref, and exceptions raised inside
 * reflective calls are unwrapped from InvocationTargetException and rethrown undeclared through
 * sneakyThrow.
 */
package com.intellij.ide.S.v;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.S.x.KW;
import com.intellij.ide.S.x.SL;
import com.intellij.ide.S.x.SU;
import com.intellij.ide.S.x.vP;
import com.intellij.internal.statistic.eventLog.events.EventId2;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.intellij.v.v.v;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Most public methods take a long key, sometimes with a char keyPart. For the string table, the
 * low 32 bits of the key (cast to int) are XORed into both the slot index and the per-entry decode
 * key inside a(int, int, int), so a different key selects a different slot; callers must pass the
 * key values the rest of the program pairs with these lookups.
 */
public class J implements com.intellij.ide.S.w {
    protected k v;
    /**
     * Encoded entries filled once by the static initializer; positions match those in b, so an
     * index that is valid for one array is valid for the other.
     */
    private static final String[] a;
    /**
     * Cache of decoded strings with the same 45 slots as a; a slot stays null until a(int, int,
     * int) first decodes it, and from then on the interned result is returned directly.
     */
    private static final String[] b;

    // Loads the encoded string table; entries are decoded lazily by a(int, int, int).
    static {
        // Exactly 45 slots; count advances by one for each finished chunk across both blobs, so
        // the two blobs together must hold at most 45 chunks.
        String[] decoded = new String[45];
        int count = 0;
        // blobLength bounds the chunk walk: after each chunk the offset moves past it, and the
        // char found at the new offset gives the next chunk's length.
        String blob = "";
        int blobLength = ""
                .length();
        // The first chunk's length is given inline here ('<' is 60); every later length is read
        // from the blob itself as a char.
        char chunkLength = '<';
        // Starts at -1 because it is incremented before each substring; in general offset points
        // at a length char and the increment steps onto the chunk's first char.
        int offset = -1;
        nextChunk: while (true) {
            // Salt for chunks of the first blob; chunks of the second blob use 8, set at the
            // bottom of the loop.
            int salt = 101;
            offset++;
            String chunk = blob.substring(offset, offset + chunkLength);
            // stage -1 marks the first blob and becomes 0 once the second blob starts; mode
            // carries it into the switch that decides where a finished string goes next.
            int stage = -1;
            while (true) {
                int mode = stage;
                int modeCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int step = salt;
                int checkEnd;
                // Decides only whether the end-of-chunk test runs before the first XOR step; a
                // one-char chunk goes straight to the XOR step for its only char and is then
                // stored.
                if (charCount <= 1) {
                    checkEnd = 0;
                } else {
                    checkEnd = 1;
                }
                while (true) {
                    if (checkEnd != 0) {
                        int pivot = limit;
                        char[] work = buffer;
                        int cursor = step;
                        limit = pivot;
                        if (pivot <= position) {
                            // When position reaches the chunk length every char has been XORed in
                            // place, so the buffer is interned and stored as the finished entry.
                            String value = new String(buffer).intern();
                            int slot = limit;
                            // First-blob strings (mode -1) take the default branch and continue
                            // with the next chunk; second-blob strings (mode 0) take case 0, where
                            // exhausting the blob publishes the finished table.
                            switch (mode) {
                                case 0:
                                    decoded[count++] = value;
                                    // Moves past the chunk just stored; the char at the new offset
                                    // is the next chunk's length. With the inline first length 60,
                                    // the first chunk spans 0..59, the char at 60 gives the next
                                    // length L, and that chunk spans 61..60+L.
                                    if ((offset += chunkLength) < blobLength) {
                                        chunkLength = blob.charAt(offset);
                                        break;
                                    }
                                    // Publishing happens only here, after both blobs are consumed;
                                    // b receives the same 45 slots so the lazy decoder can cache
                                    // by the same index as a.
                                    a = decoded;
                                    b = new String[45];
                                    break nextChunk;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < blobLength) {
                                        chunkLength = blob.charAt(offset);
                                        continue nextChunk;
                                    }
                                    blob = "";
                                    blobLength = ""
                                            .length();
                                    chunkLength = '\u001c';
                                    offset = -1;
                                    break;
                            }
                            // Chunks of the second blob are XORed with salt 8 instead of 101;
                            // stage 0 below then routes every following finished string through
                            // case 0.
                            salt = 8;
                            offset++;
                            chunk = blob.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        checkEnd = 0;
                        continue;
                    }
                    int pivot = step;
                    char[] work = buffer;
                    int cursor = position;
                    while (true) {
                        char[] target = work;
                        int slot = cursor;
                        int keyStep = pivot;
                        char original = work[cursor];
                        int mask;
                        // The mask cycles with period 7 over position, so position 9 uses 9 % 7 =
                        // 2, the same mask as position 2; each char becomes original ^ (salt ^
                        // mask).
                        switch (position % 7) {
                            case 0:
                                mask = 106;
                                break;
                            case 1:
                                mask = 14;
                                break;
                            case 2:
                                mask = 98;
                                break;
                            case 3:
                                mask = 91;
                                break;
                            case 4:
                                mask = 8;
                                break;
                            case 5:
                                mask = 107;
                                break;
                            default:
                                mask = 88;
                                break;
                        }
                        target[slot] = (char) (original ^ (keyStep ^ mask));
                        position++;
                        // step holds the salt, and both salts used here (101 and 8) are nonzero,
                        // so after each XORed char control returns to the end-of-chunk test.
                        if (step != 0) {
                            checkEnd = 1;
                            break;
                        }
                        pivot = step;
                        work = buffer;
                        cursor = step;
                    }
                }
            }
        }
    }

    /**
     * Stores delegate by calling set on this instance through the accessor that y.c returns for
     * the fixed id and key; other methods read instance values back through y.c(...).get(this).
     * Any failure, checked or not, is rethrown unchanged through sneakyThrow, so the constructor
     * declares no exceptions.
     */
    public J(k delegate, long key) {
        try {
            com.jetbrains.codeWithMe.model.y.c(-4560915200089172014L, key).set(this, delegate);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows a modal error dialog whose message and title are two table entries. The seeds inside
     * the lambda are fixed constants and neither key nor context is read, so the same texts appear
     * on every call.
     */
    @Override
    public void v_3(long key, com.intellij.ide.S.t context) {
        try {
            // Any throwable escaping invokeAndWaitIfNeeded lands in the empty handler after the
            // lambda, so this method returns normally even when the texts could not be resolved or
            // the dialog failed.
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                try {
                    // seed1 is fixed; it also serves as the salt for a(int, int, int) through
                    // (int) seed1 and as the second argument to y.d.
                    long seed1 = 59293926668991L;
                    long seed2 = seed1 ^ 0xf59e9244440L;
                    // The derived seed is split in two: seedHigh keeps bits 16-63 through >>> 16,
                    // and seedLow keeps bits 0-15 through << 48 >>> 48. For 0x123456789ABC this
                    // gives 0x12345678 and 0x9ABC.
                    long seedHigh = seed2 >>> 16;
                    int seedLow = (int) (seed2 << 48 >>> 48);
                    // The shared root frame from JOptionPane is used as the dialog's parent
                    // component.
                    Frame rootFrame = JOptionPane.getRootFrame();
                    Object[] textArgs = com.jetbrains.codeWithMe.model.y.a(seedHigh, (char) seedLow,
                            a(-1903136400 - 23669, -1903136400 - 13260, (int) seed1), new Object[0]);
                    Method textMethod = com.jetbrains.codeWithMe.model.y.d(-4907203494251326250L, seed1);
                    String text;
                    try {
                        // textMethod is invoked with a null target, so it must be static; its
                        // argument array comes from y.a with the split seed, the table entry and
                        // an empty parameter array.
                        text = (String) textMethod.invoke(null, textArgs);
                    } catch (InvocationTargetException ex) {
                        // Unwrapping getTargetException makes callers see the exception the Method
                        // itself threw rather than the reflective wrapper.
                        throw ex.getTargetException();
                    }
                    Object[] titleArgs = com.jetbrains.codeWithMe.model.y.a(seedHigh, (char) seedLow,
                            a(-1903136400 - 23668, 1903136400 + 14826, (int) seed1), new Object[0]);
                    Method titleMethod = com.jetbrains.codeWithMe.model.y.d(-4907203494251326250L, seed1);
                    String title;
                    try {
                        title = (String) titleMethod.invoke(null, titleArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // The error icon marks this as an error message; invokeAndWaitIfNeeded does
                    // not return until the lambda, including this call, has finished.
                    Messages.showMessageDialog(rootFrame, text, title, Messages.getErrorIcon());
                } catch (Throwable thrown) {
                    // The lambda cannot declare checked exceptions, so anything it throws leaves
                    // through sneakyThrow unchanged.
                    throw sneakyThrow(thrown);
                }
            });
        } catch (Throwable e) {}
    }

    /**
     * Shows an error dialog for exception on the EDT, with message and title resolved from two
     * table entries. Before the dialog, a message is picked from the exception's cause or the
     * exception itself. No empty handler surrounds the invokeAndWaitIfNeeded call here, unlike in
     * v_3.
     */
    @Override
    public void v(com.intellij.ide.S.t context, long key, com.intellij.ide.S.x.V exception) {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
            try {
                long seed1 = 56344013595878L;
                long seed2 = seed1 ^ 0x98a04a19a19L;
                long seedHigh = seed2 >>> 16;
                int seedLow = (int) (seed2 << 48 >>> 48);
                // guard holds this value and is tested against null in the selection below; with a
                // non-null guard the cause-first branches described here are taken.
                String marker = Q.v();
                // cause may be null; the selection below then falls back to the exception's own
                // message.
                Throwable cause = exception.getCause();
                String guard = marker;
                String message;
                resolved: {
                    Throwable source;
                    fromCause: {
                        causePresent: {
                            com.intellij.account.U.v.x failure;
                            try {
                                source = cause;
                                // A null guard reads the message straight from cause, skipping the
                                // null check on cause.
                                if (guard == null) {
                                    break fromCause;
                                }
                                // A non-null cause supplies the message; a null cause leads to
                                // exception.getMessage(). For an exception wrapping a cause whose
                                // message is M, message is M; with no cause it is the exception's
                                // own message.
                                if (source != null) {
                                    break causePresent;
                                }
                            } catch (com.intellij.account.U.v.x caught) {
                                try {
                                    throw a(caught);
                                } catch (com.intellij.account.U.v.x fault) {
                                    failure = fault;
                                    throw a(failure);
                                }
                            }
                            try {
                                message = exception.getMessage();
                                break resolved;
                            } catch (com.intellij.account.U.v.x caught) {
                                failure = caught;
                            }
                            throw a(failure);
                        }
                        source = cause;
                    }
                    message = source.getMessage();
                }
                String detail = message;
                Frame rootFrame = JOptionPane.getRootFrame();
                // The message and title entries are resolved with the same split seed and the same
                // y.d id; only the table slots differ.
                Object[] textArgs = com.jetbrains.codeWithMe.model.y.a(seedHigh, (char) seedLow,
                        a(1662360810 + 11702, 1662360810 + 21010, (int) seed1), new Object[]{});
                Method textMethod = com.jetbrains.codeWithMe.model.y.d(7331608096111708815L, seed1);
                String text;
                try {
                    text = (String) textMethod.invoke(null, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] titleArgs = com.jetbrains.codeWithMe.model.y.a(seedHigh, (char) seedLow,
                        a(1662360810 + 11705, -1662360810 - -3756, (int) seed1), new Object[0]);
                Method titleMethod = com.jetbrains.codeWithMe.model.y.d(7331608096111708815L, seed1);
                String title;
                try {
                    title = (String) titleMethod.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Uses the root frame as parent and the error icon, like v_3.
                Messages.showMessageDialog(rootFrame, text, title, Messages.getErrorIcon());
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
    }

    /**
     * Builds the list of text lines describing state, by one of two routes. When state is an SL it
     * queries the registry object behind it and collects up to three lines in an ArrayList;
     * otherwise it concatenates notices, an optional expiry text and a comment in a StringBuilder
     * and turns that single string into a List. Both routes end in a Method invoked with a null
     * target whose result is returned as the List.
     */
    @Override
    public List v(long key, com.intellij.ide.S.t context, v state, char keyPart) {
        try {
            // key fills the upper 48 bits and keyPart the low 16; for key 3 and keyPart 5 the seed
            // is 0x30005. The << 48 >>> 48 on keyPart keeps only its 16 bits, so the OR cannot
            // disturb the key bits.
            long seed = key << 16 | (long) keyPart << 48 >>> 48;
            // Each derived seed is the combined seed XORed with its own constant; those passed in
            // two parts are split like the seeds in v_3, with >>> 16 for the high part and << 48
            // >>> 48 for the low 16 bits.
            long managerSeed = seed ^ 0x173e1d1749c2L;
            long managerSeedHigh = managerSeed >>> 16;
            int managerSeedLow = (int) (managerSeed << 48 >>> 48);
            long nameSeed = seed ^ 0x1b213836a7bdL;
            long nameSeedHigh = nameSeed >>> 16;
            int nameSeedLow = (int) (nameSeed << 48 >>> 48);
            long issuedSeed = seed ^ 0x413a3e50441cL;
            long recordSeed = seed ^ 0x240112bbd793L;
            long requestSeed = seed ^ 0x504a0cb5764dL;
            long textSeed = seed ^ 0x6c7726156faeL;
            long textSeedHigh = textSeed >>> 16;
            int textSeedLow = (int) (textSeed << 48 >>> 48);
            long expirySeed = seed ^ 0x2710f958d1e2L;
            long querySeed = seed ^ 0x77a9de1129c7L;
            long commentSeed = seed ^ 0x2afd59165a80L;
            long firstCheckSeed = seed ^ 0x1089e3993948L;
            long secondCheckSeed = seed ^ 0x67ee953395d5L;
            long thirdCheckSeed = seed ^ 0x156be378f3f7L;
            // guard holds this value and is tested against null at many branch points below; the
            // route descriptions in these comments assume it is non-null unless they say
            // otherwise.
            String marker = Q.v();
            // lines is filled only on the SL route; the builder route returns a List made from its
            // single string and leaves lines empty.
            ArrayList lines = new ArrayList<>();
            String guard = marker;
            v model;
            withManager: {
                withoutManager: {
                    com.intellij.account.U.v.x failure;
                    try {
                        model = state;
                        // A null guard skips the type test and sends every state down the SL
                        // route, where model is cast to SL.
                        if (guard == null) {
                            break withManager;
                        }
                        // Non-SL states leave through withoutManager into the builder route that
                        // starts just below; SL states reach break withManager and continue at the
                        // registry code after the builder route ends.
                        if (!(model instanceof SL)) {
                            break withoutManager;
                        }
                    } catch (com.intellij.account.U.v.x caught) {
                        try {
                            throw a(caught);
                        } catch (com.intellij.account.U.v.x fault) {
                            failure = fault;
                            throw a(failure);
                        }
                    }
                    try {
                        model = state;
                        break withManager;
                    } catch (com.intellij.account.U.v.x caught) {
                        failure = caught;
                    }
                    throw a(failure);
                }
                // Collects, in order, at most one flag-driven notice or the expiry text or the
                // extra notice, then a separator and the comment; it becomes the single string
                // handed to the list Method at the end of this route.
                StringBuilder builder = new StringBuilder();
                Object[] expiryArgs = com.jetbrains.codeWithMe.model.y.a(expirySeed);
                Method expiryGetter = com.jetbrains.codeWithMe.model.y.d(-8066274278174229249L, seed);
                Date expiry;
                try {
                    // expiry is the Date returned by invoking expiryGetter on state; a null expiry
                    // skips every expiry-related notice and leads to the third-flag check instead.
                    expiry = (Date) expiryGetter.invoke(state, expiryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object result;
                InvocationTargetException lastError;
                haveComment: {
                    readComment: {
                        afterFlags: {
                            com.intellij.account.U.v.x failure;
                            com.intellij.account.U.v.x caught;
                            rethrowFailure: {
                                com.intellij.account.U.v.x fault;
                                rethrowFault: {
                                    skipExpiry: {
                                        boolean special;
                                        typeChecked: {
                                            com.intellij.account.U.v.x problem;
                                            try {
                                                // Expiry notices need a positive key and a non-null
                                                // expiry; otherwise control jumps to the code after
                                                // skipExpiry, which consults only the third flag
                                                // before reading the comment.
                                                if (key <= 0L || expiry == null) {
                                                    break skipExpiry;
                                                }
                                                // special starts as the instanceof vP test and is
                                                // negated below whenever guard is non-null, so with
                                                // a present guard specialCopy is true exactly when
                                                // state is not a vP.
                                                special = state instanceof vP;
                                                if (guard == null) {
                                                    break typeChecked;
                                                }
                                            } catch (com.intellij.account.U.v.x raised) {
                                                try {
                                                    throw a(raised);
                                                } catch (com.intellij.account.U.v.x wrapped) {
                                                    problem = wrapped;
                                                    throw a(problem);
                                                }
                                            }
                                            try {
                                                special = !special;
                                                break typeChecked;
                                            } catch (com.intellij.account.U.v.x raised) {
                                                problem = raised;
                                            }
                                            throw a(problem);
                                        }
                                        // specialCopy chooses between paired notice entries below
                                        // and, when the second flag is false, also decides whether
                                        // the expiry text is appended.
                                        boolean specialCopy = special;
                                        char textKeyLow = (char) textSeedLow;
                                        // dateTemplate is sent to textFormatter together with
                                        // formatParams, whose single element is the formatted
                                        // expiry date.
                                        String dateTemplate = a(1101119070 - 32545, 1101119070 - 18597, (int) seed);
                                        Object[] formatParams = new Object[1];
                                        Object[] dateArgs = com.jetbrains.codeWithMe.model.y.a(expiry);
                                        Method dateFormatter = com.jetbrains.codeWithMe.model.y.d(-7910997886161754933L, seed);
                                        String formattedDate;
                                        try {
                                            // The date formatter Method is invoked with a null
                                            // target and the argument array built from expiry; its
                                            // String result becomes formatParams[0].
                                            formattedDate = (String) dateFormatter.invoke(null, dateArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        formatParams[0] = formattedDate;
                                        Object[] expiryTextArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, textKeyLow, dateTemplate, formatParams);
                                        Method textFormatter = com.jetbrains.codeWithMe.model.y.d(-8068058797372260552L, seed);
                                        String expiryText;
                                        try {
                                            // expiryText is computed before any flag is read but
                                            // appended only when the first flag is false and
                                            // either keyPart is zero and the second flag is true,
                                            // or the second flag is false and specialCopy is true;
                                            // other paths leave it unused.
                                            expiryText = (String) textFormatter.invoke(null, expiryTextArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        String guardCheck;
                                        appendedExpiry: {
                                            checkExpiry: {
                                                boolean flag;
                                                decided: {
                                                    com.intellij.account.U.v.x problem;
                                                    com.intellij.account.U.v.x raised;
                                                    rethrowProblem: {
                                                        com.intellij.account.U.v.x wrapped;
                                                        rethrowWrapped: {
                                                            String guardValue;
                                                            afterFirstPass: {
                                                                secondPass: {
                                                                    com.intellij.account.U.v.x pending;
                                                                    readSecondFlag: {
                                                                        com.intellij.account.U.v.x trouble;
                                                                        com.intellij.account.U.v.x broken;
                                                                        rethrowTrouble: {
                                                                            try {
                                                                                Object[] flagArgs = com.jetbrains.codeWithMe.model.y.a(firstCheckSeed);
                                                                                Method flagGetter = com.jetbrains.codeWithMe.model.y.d(-7848914295394323446L,
                                                                                        seed);
                                                                                try {
                                                                                    // First flag, read from state as a Boolean.
                                                                                    // Non-positive keys already left at the expiry test,
                                                                                    // so key < 0 does not hold here; with a present
                                                                                    // guard, false moves on to the second flag and true
                                                                                    // appends one notice.
                                                                                    flag = (Boolean) flagGetter.invoke(state, flagArgs);
                                                                                } catch (InvocationTargetException ex) {
                                                                                    throw ex.getTargetException();
                                                                                }
                                                                                guardValue = guard;
                                                                                if (key < 0L) {
                                                                                    break afterFirstPass;
                                                                                }
                                                                                if (guardValue == null) {
                                                                                    break secondPass;
                                                                                }
                                                                                if (!flag) {
                                                                                    break readSecondFlag;
                                                                                }
                                                                            } catch (com.intellij.account.U.v.x error) {
                                                                                try {
                                                                                    throw a(error);
                                                                                } catch (com.intellij.account.U.v.x rethrown) {
                                                                                    trouble = rethrown;
                                                                                    break rethrowTrouble;
                                                                                }
                                                                            }
                                                                            String notice;
                                                                            noticeReady: {
                                                                                plainNotice: {
                                                                                    try {
                                                                                        try {
                                                                                            // specialCopy true resolves one notice entry, false
                                                                                            // the entry after plainNotice; both are resolved
                                                                                            // without parameters.
                                                                                            if (!specialCopy) {
                                                                                                break plainNotice;
                                                                                            }
                                                                                        } catch (com.intellij.account.U.v.x error) {
                                                                                            trouble = error;
                                                                                            break rethrowTrouble;
                                                                                        }
                                                                                        Object[] noticeArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh,
                                                                                                (char) textSeedLow,
                                                                                                a(1101119070 - 32548,
                                                                                                1101119070 - (char) -31604, (int) seed),
                                                                                                new Object[]{});
                                                                                        Method noticeMethod = com.jetbrains.codeWithMe.model.y.d(-8068058797372260552L,
                                                                                                seed);
                                                                                        try {
                                                                                            notice = (String) noticeMethod.invoke(null, noticeArgs);
                                                                                            break noticeReady;
                                                                                        } catch (InvocationTargetException ex) {
                                                                                            throw ex.getTargetException();
                                                                                        }
                                                                                    } catch (com.intellij.account.U.v.x error) {
                                                                                        broken = error;
                                                                                        throw a(broken);
                                                                                    }
                                                                                }
                                                                                Object[] noticeArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh,
                                                                                        (char) textSeedLow,
                                                                                        a(1101119070 - 32547,
                                                                                        1101119070 - 23356, (int) seed),
                                                                                        new Object[0]);
                                                                                Method noticeMethod = com.jetbrains.codeWithMe.model.y.d(-8068058797372260552L,
                                                                                        seed);
                                                                                try {
                                                                                    notice = (String) noticeMethod.invoke(null, noticeArgs);
                                                                                } catch (InvocationTargetException ex) {
                                                                                    throw ex.getTargetException();
                                                                                }
                                                                            }
                                                                            try {
                                                                                // After the first-flag notice, a positive key with a
                                                                                // present guard jumps past the expiry-text step, so
                                                                                // expiryText is not added on this path.
                                                                                builder.append(notice);
                                                                                guardCheck = guard;
                                                                                if (key > 0L) {
                                                                                    if (guardCheck == null) {
                                                                                        break readSecondFlag;
                                                                                    }
                                                                                    break checkExpiry;
                                                                                }
                                                                                break appendedExpiry;
                                                                            } catch (com.intellij.account.U.v.x error) {
                                                                                pending = error;
                                                                                throw a(pending);
                                                                            }
                                                                        }
                                                                        try {
                                                                            throw a(trouble);
                                                                        } catch (com.intellij.account.U.v.x error) {
                                                                            broken = error;
                                                                        }
                                                                        throw a(broken);
                                                                    }
                                                                    try {
                                                                        Object[] flagArgs = com.jetbrains.codeWithMe.model.y.a(secondCheckSeed);
                                                                        Method flagGetter = com.jetbrains.codeWithMe.model.y.d(-7848687007657855012L,
                                                                                seed);
                                                                        try {
                                                                            // Second flag, read only when the first was false;
                                                                            // its value replaces flag before the keyPart test.
                                                                            flag = (Boolean) flagGetter.invoke(state, flagArgs);
                                                                            break secondPass;
                                                                        } catch (InvocationTargetException ex) {
                                                                            throw ex.getTargetException();
                                                                        }
                                                                    } catch (com.intellij.account.U.v.x trouble) {
                                                                        pending = trouble;
                                                                    }
                                                                    throw a(pending);
                                                                }
                                                                try {
                                                                    // A zero keyPart skips the second notice and goes
                                                                    // straight to the decision, where the second flag
                                                                    // alone decides whether expiryText is appended.
                                                                    if (keyPart <= '\0') {
                                                                        break decided;
                                                                    }
                                                                    guardValue = guard;
                                                                } catch (com.intellij.account.U.v.x pending) {
                                                                    wrapped = pending;
                                                                    break rethrowWrapped;
                                                                }
                                                            }
                                                            com.intellij.account.U.v.x pending;
                                                            secondNotice: {
                                                                try {
                                                                    if (guardValue == null) {
                                                                        break decided;
                                                                    }
                                                                    // A false second flag skips the second notice; flag
                                                                    // is then set to specialCopy, so expiryText is
                                                                    // appended only for states that are not vP when
                                                                    // guard is present.
                                                                    if (!flag) {
                                                                        break secondNotice;
                                                                    }
                                                                } catch (com.intellij.account.U.v.x trouble) {
                                                                    wrapped = trouble;
                                                                    break rethrowWrapped;
                                                                }
                                                                String notice;
                                                                secondNoticeReady: {
                                                                    secondPlainNotice: {
                                                                        try {
                                                                            try {
                                                                                // Same pairing as for the first notice: specialCopy
                                                                                // chooses between two further entries.
                                                                                if (!specialCopy) {
                                                                                    break secondPlainNotice;
                                                                                }
                                                                            } catch (com.intellij.account.U.v.x trouble) {
                                                                                problem = trouble;
                                                                                break rethrowProblem;
                                                                            }
                                                                            Object[] noticeArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh,
                                                                                    (char) textSeedLow,
                                                                                    a(1101119070 - 32550,
                                                                                    -1101119070 - -32224, (int) seed),
                                                                                    new Object[]{});
                                                                            Method noticeMethod = com.jetbrains.codeWithMe.model.y.d(-8068058797372260552L,
                                                                                    seed);
                                                                            try {
                                                                                notice = (String) noticeMethod.invoke(null, noticeArgs);
                                                                                break secondNoticeReady;
                                                                            } catch (InvocationTargetException ex) {
                                                                                throw ex.getTargetException();
                                                                            }
                                                                        } catch (com.intellij.account.U.v.x trouble) {
                                                                            raised = trouble;
                                                                            throw a(raised);
                                                                        }
                                                                    }
                                                                    Object[] noticeArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh,
                                                                            (char) textSeedLow,
                                                                            a(1101119070 - 32549,
                                                                            -1101119070 - -(char) -30416, (int) seed),
                                                                            new Object[0]);
                                                                    Method noticeMethod = com.jetbrains.codeWithMe.model.y.d(-8068058797372260552L,
                                                                            seed);
                                                                    try {
                                                                        notice = (String) noticeMethod.invoke(null, noticeArgs);
                                                                    } catch (InvocationTargetException ex) {
                                                                        throw ex.getTargetException();
                                                                    }
                                                                }
                                                                try {
                                                                    // After the second notice, a zero keyPart or a
                                                                    // present guard jumps past the expiry-text step;
                                                                    // only a null guard falls through to the specialCopy
                                                                    // decision.
                                                                    builder.append(notice);
                                                                    guardCheck = guard;
                                                                    if (keyPart <= '\0') {
                                                                        break appendedExpiry;
                                                                    }
                                                                    if (guardCheck != null) {
                                                                        break checkExpiry;
                                                                    }
                                                                } catch (com.intellij.account.U.v.x trouble) {
                                                                    pending = trouble;
                                                                    throw a(pending);
                                                                }
                                                            }
                                                            try {
                                                                // Reached when the second flag was false: from here
                                                                // the expiry text depends only on specialCopy.
                                                                flag = specialCopy;
                                                                break decided;
                                                            } catch (com.intellij.account.U.v.x trouble) {
                                                                pending = trouble;
                                                            }
                                                            throw a(pending);
                                                        }
                                                        try {
                                                            throw a(wrapped);
                                                        } catch (com.intellij.account.U.v.x pending) {
                                                            problem = pending;
                                                        }
                                                    }
                                                    try {
                                                        throw a(problem);
                                                    } catch (com.intellij.account.U.v.x wrapped) {
                                                        raised = wrapped;
                                                    }
                                                    throw a(raised);
                                                }
                                                try {
                                                    // The only place expiryText is appended; it is
                                                    // reached only through break decided.
                                                    if (flag) {
                                                        builder.append(expiryText);
                                                    }
                                                } catch (com.intellij.account.U.v.x problem) {
                                                    throw a(problem);
                                                }
                                            }
                                            try {
                                                // key is positive on this path, so a present guard
                                                // ends the flag handling and leads straight to the
                                                // comment read; the third flag is consulted only
                                                // after skipExpiry or when guardCheck is null.
                                                if (key < 0L) {
                                                    break skipExpiry;
                                                }
                                                guardCheck = guard;
                                            } catch (com.intellij.account.U.v.x problem) {
                                                fault = problem;
                                                break rethrowFault;
                                            }
                                        }
                                        try {
                                            if (guardCheck != null) {
                                                break afterFlags;
                                            }
                                        } catch (com.intellij.account.U.v.x problem) {
                                            fault = problem;
                                            break rethrowFault;
                                        }
                                    }
                                    try {
                                        try {
                                            // result holds state so that the comment getter
                                            // further down can be invoked on it.
                                            result = state;
                                            if (key < 0L) {
                                                break haveComment;
                                            }
                                            if (guard == null) {
                                                break readComment;
                                            }
                                        } catch (com.intellij.account.U.v.x problem) {
                                            fault = problem;
                                            break rethrowFault;
                                        }
                                        Object[] thirdArgs = com.jetbrains.codeWithMe.model.y.a(thirdCheckSeed);
                                        Method thirdGetter = com.jetbrains.codeWithMe.model.y.d(-7849271083667519964L, seed);
                                        Object flagTarget = result;
                                        boolean thirdFlag;
                                        try {
                                            // Third flag, read from state: when true an extra
                                            // notice is appended before the comment, when false
                                            // the builder may stay empty.
                                            thirdFlag = (Boolean) thirdGetter.invoke(flagTarget, thirdArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        if (!thirdFlag) {
                                            break afterFlags;
                                        }
                                    } catch (com.intellij.account.U.v.x problem) {
                                        failure = problem;
                                        break rethrowFailure;
                                    }
                                    try {
                                        Object[] extraArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                                                a(1101119070 - 32552, 1101119070 - 28411, (int) seed), new Object[0]);
                                        Method extraMethod = com.jetbrains.codeWithMe.model.y.d(-8068058797372260552L, seed);
                                        String extraText;
                                        try {
                                            extraText = (String) extraMethod.invoke(null, extraArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        // Appended directly; the only separator this route adds
                                        // goes between builder content and the comment.
                                        builder.append(extraText);
                                        break afterFlags;
                                    } catch (com.intellij.account.U.v.x problem) {
                                        caught = problem;
                                        throw a(caught);
                                    }
                                }
                                try {
                                    throw a(fault);
                                } catch (com.intellij.account.U.v.x problem) {
                                    failure = problem;
                                }
                            }
                            try {
                                throw a(failure);
                            } catch (com.intellij.account.U.v.x fault) {
                                caught = fault;
                            }
                            throw a(caught);
                        }
                        result = state;
                    }
                    Object[] commentArgs = com.jetbrains.codeWithMe.model.y.a(commentSeed);
                    Method commentGetter = com.jetbrains.codeWithMe.model.y.d(-8056398225996271130L, seed);
                    Object commentSource = result;
                    try {
                        // The result is kept as Object until the cast below, so the comment getter
                        // must return a String or null.
                        result = commentGetter.invoke(commentSource, commentArgs);
                    } catch (InvocationTargetException ex) {
                        lastError = ex;
                        throw lastError.getTargetException();
                    }
                }
                String comment;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    comment = (String) result;
                } catch (InvocationTargetException ex) {
                    lastError = ex;
                    throw lastError.getTargetException();
                }
                Object output;
                InvocationTargetException outputError;
                converted: {
                    haveOutput: {
                        StringBuilder finalBuilder;
                        builderReady: {
                            useBuilder: {
                                com.intellij.account.U.v.x failure;
                                com.intellij.account.U.v.x caught;
                                rethrowFirst: {
                                    com.intellij.account.U.v.x fault;
                                    rethrowSecond: {
                                        com.intellij.account.U.v.x problem;
                                        rethrowThird: {
                                            try {
                                                output = comment;
                                                if (guard == null) {
                                                    break haveOutput;
                                                }
                                                // A null comment skips all joining; the builder text
                                                // alone becomes the output.
                                                if (output == null) {
                                                    break useBuilder;
                                                }
                                            } catch (com.intellij.account.U.v.x raised) {
                                                try {
                                                    throw a(raised);
                                                } catch (com.intellij.account.U.v.x wrapped) {
                                                    problem = wrapped;
                                                    break rethrowThird;
                                                }
                                            }
                                            try {
                                                try {
                                                    output = comment;
                                                    if (guard == null) {
                                                        break haveOutput;
                                                    }
                                                } catch (com.intellij.account.U.v.x raised) {
                                                    problem = raised;
                                                    break rethrowThird;
                                                }
                                                // An empty comment is treated like a null one and
                                                // contributes nothing.
                                                if (((String) output).isEmpty()) {
                                                    break useBuilder;
                                                }
                                            } catch (com.intellij.account.U.v.x raised) {
                                                fault = raised;
                                                break rethrowSecond;
                                            }
                                            boolean empty;
                                            try {
                                                try {
                                                    // With a present guard, empty is inverted, so
                                                    // hasContent is true when the builder already holds
                                                    // a notice or the expiry text.
                                                    empty = builder.isEmpty();
                                                    if (guard != null) {
                                                        empty = !empty;
                                                    }
                                                } catch (com.intellij.account.U.v.x raised) {
                                                    failure = raised;
                                                    break rethrowFirst;
                                                }
                                            } catch (com.intellij.account.U.v.x raised) {
                                                caught = raised;
                                                throw a(caught);
                                            }
                                            boolean hasContent = empty;
                                            boolean needsSeparator;
                                            separatorChecked: {
                                                separatorAdded: {
                                                    com.intellij.account.U.v.x raised;
                                                    try {
                                                        needsSeparator = hasContent;
                                                        // The separator entry goes only between existing
                                                        // builder content and the comment; it is skipped for
                                                        // an empty builder, a negative key or a null guard.
                                                        if (key < 0L || guard == null) {
                                                            break separatorChecked;
                                                        }
                                                        if (!needsSeparator) {
                                                            break separatorAdded;
                                                        }
                                                    } catch (com.intellij.account.U.v.x wrapped) {
                                                        try {
                                                            throw a(wrapped);
                                                        } catch (com.intellij.account.U.v.x pending) {
                                                            raised = pending;
                                                            throw a(raised);
                                                        }
                                                    }
                                                    try {
                                                        // This entry is appended exactly as decoded, without
                                                        // passing through the text Method that resolves the
                                                        // other entries.
                                                        builder.append(a(1101119070 - 32551,
                                                                -1101119070 - -(char) -26222, (int) seed));
                                                        break separatorAdded;
                                                    } catch (com.intellij.account.U.v.x wrapped) {
                                                        raised = wrapped;
                                                    }
                                                    throw a(raised);
                                                }
                                                try {
                                                    // keyPart is a char, so this test fails only for 0,
                                                    // which leaves the comment out of the builder. With
                                                    // notices N and comment C the builder holds N,
                                                    // separator, C; with no notices it holds C alone.
                                                    if (keyPart > '\0') {
                                                        finalBuilder = builder.append(comment);
                                                        if (guard == null) {
                                                            break builderReady;
                                                        }
                                                    }
                                                    needsSeparator = hasContent;
                                                } catch (com.intellij.account.U.v.x raised) {
                                                    throw a(raised);
                                                }
                                            }
                                            com.intellij.account.U.v.x raised;
                                            com.intellij.account.U.v.x wrapped;
                                            rethrowSuffix: {
                                                try {
                                                    // With a present guard every branch below ends at
                                                    // useBuilder, so the output is the builder text
                                                    // assembled above.
                                                    if (!needsSeparator) {
                                                        break useBuilder;
                                                    }
                                                    output = comment;
                                                    if (keyPart < '\0') {
                                                        break converted;
                                                    }
                                                    if (guard == null) {
                                                        break haveOutput;
                                                    }
                                                } catch (com.intellij.account.U.v.x pending) {
                                                    try {
                                                        throw a(pending);
                                                    } catch (com.intellij.account.U.v.x trouble) {
                                                        raised = trouble;
                                                        break rethrowSuffix;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        if (((String) output).endsWith("")) {
                                                            break useBuilder;
                                                        }
                                                    } catch (com.intellij.account.U.v.x pending) {
                                                        raised = pending;
                                                        break rethrowSuffix;
                                                    }
                                                    builder.append("");
                                                    break useBuilder;
                                                } catch (com.intellij.account.U.v.x pending) {
                                                    wrapped = pending;
                                                    throw a(wrapped);
                                                }
                                            }
                                            try {
                                                throw a(raised);
                                            } catch (com.intellij.account.U.v.x pending) {
                                                wrapped = pending;
                                            }
                                            throw a(wrapped);
                                        }
                                        try {
                                            throw a(problem);
                                        } catch (com.intellij.account.U.v.x raised) {
                                            fault = raised;
                                        }
                                    }
                                    try {
                                        throw a(fault);
                                    } catch (com.intellij.account.U.v.x problem) {
                                        failure = problem;
                                    }
                                }
                                try {
                                    throw a(failure);
                                } catch (com.intellij.account.U.v.x fault) {
                                    caught = fault;
                                }
                                throw a(caught);
                            }
                            finalBuilder = builder;
                        }
                        // All builder branches converge here; the resulting text is handed to the
                        // list Method below.
                        output = finalBuilder.toString();
                    }
                    Object[] listArgs = com.jetbrains.codeWithMe.model.y.a(output);
                    Method listMethod = com.jetbrains.codeWithMe.model.y.d(-8059228377363865078L, seed);
                    try {
                        // The single String is turned into the returned List by a Method invoked
                        // with a null target; this route does not touch lines.
                        output = listMethod.invoke(null, listArgs);
                    } catch (InvocationTargetException err) {
                        outputError = err;
                        throw outputError.getTargetException();
                    }
                }
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    return (List) output;
                } catch (InvocationTargetException err) {
                    outputError = err;
                }
                throw outputError.getTargetException();
            }
            // The SL route: lines collects up to three entries in this order, a confirmation, a
            // status and the comment.
            SL manager = (SL) model;
            Object[] managerArgs = com.jetbrains.codeWithMe.model.y.a(managerSeedHigh, (char) managerSeedLow);
            Method managerGetter = com.jetbrains.codeWithMe.model.y.d(-8066402159054617435L, seed);
            KW registry;
            try {
                // registry is the KW returned by invoking managerGetter on the SL with a split
                // seed.
                registry = (KW) managerGetter.invoke(manager, managerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            reported: {
                com.intellij.account.U.v.x failure;
                try {
                    Boolean expected = Boolean.TRUE;
                    Object[] nameArgs = com.jetbrains.codeWithMe.model.y.a(nameSeedHigh, (char) nameSeedLow);
                    Method nameGetter = com.jetbrains.codeWithMe.model.y.d(-8010227517299685669L, seed);
                    String productName;
                    try {
                        // productName is read from context through a getter that takes a split
                        // seed; the same read is repeated further down for the second registry
                        // request.
                        productName = (String) nameGetter.invoke(context, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] issuedArgs = com.jetbrains.codeWithMe.model.y.a(issuedSeed);
                    Method issuedGetter = com.jetbrains.codeWithMe.model.y.d(-8028238153072432736L, seed);
                    Date issued;
                    try {
                        // issued is a Date from the SL, sent to the registry inside the SU request
                        // together with productName and recordSeed.
                        issued = (Date) issuedGetter.invoke(manager, issuedArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] reportArgs = com.jetbrains.codeWithMe.model.y.a(requestSeed, new SU(productName, issued, recordSeed));
                    Method reportMethod = com.jetbrains.codeWithMe.model.y.d(-8066480198114207999L, seed);
                    Object response;
                    try {
                        // Both registry calls use the same y.d id and seed; they differ only in
                        // the request object passed, SU here and B below.
                        response = reportMethod.invoke(registry, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // equals on Boolean.TRUE means only a TRUE response counts; null, FALSE or any
                    // other object skips the confirmation line, as does a null guard.
                    boolean accepted = expected.equals(response);
                    if (guard == null || !accepted) {
                        break reported;
                    }
                } catch (com.intellij.account.U.v.x caught) {
                    try {
                        throw a(caught);
                    } catch (com.intellij.account.U.v.x fault) {
                        failure = fault;
                        throw a(failure);
                    }
                }
                try {
                    Object[] confirmArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                            a(1101119070 - 32544, 1101119070 - (char) -32487, (int) seed), new Object[0]);
                    Method confirmMethod = com.jetbrains.codeWithMe.model.y.d(-8068058797372260552L, seed);
                    Object confirmation;
                    try {
                        confirmation = confirmMethod.invoke(null, confirmArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The confirmation text is added to lines through addMethod invoked on lines;
                    // its Boolean result is unboxed and discarded.
                    Object[] addArgs = com.jetbrains.codeWithMe.model.y.a(confirmation);
                    Method addMethod = com.jetbrains.codeWithMe.model.y.d(-8055399846101813617L, seed);
                    try {
                        ((Boolean) addMethod.invoke(lines, addArgs)).booleanValue();
                        break reported;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (com.intellij.account.U.v.x caught) {
                    failure = caught;
                }
                throw a(failure);
            }
            Object[] expiryArgs = com.jetbrains.codeWithMe.model.y.a(expirySeed);
            Method expiryGetter = com.jetbrains.codeWithMe.model.y.d(-8066274278174229249L, seed);
            Date expiry;
            try {
                // expiry is read from state again on this route; it decides below whether a status
                // line is produced.
                expiry = (Date) expiryGetter.invoke(state, expiryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date expiryDate = expiry;
            Object[] nameArgs = com.jetbrains.codeWithMe.model.y.a(nameSeedHigh, (char) nameSeedLow);
            Method nameGetter = com.jetbrains.codeWithMe.model.y.d(-8010227517299685669L, seed);
            String productName;
            try {
                productName = (String) nameGetter.invoke(context, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] queryArgs = com.jetbrains.codeWithMe.model.y.a(requestSeed, new com.intellij.ide.S.x.B(querySeed, productName));
            Method queryMethod = com.jetbrains.codeWithMe.model.y.d(-8066480198114207999L, seed);
            Object answer;
            try {
                // The second registry request wraps querySeed and productName in B; the answer is
                // cast to Date, so the registry must return a Date or null.
                answer = queryMethod.invoke(registry, queryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date nextDate = (Date) answer;
            Object current;
            InvocationTargetException lastError;
            commentLoaded: {
                loadComment: {
                    try {
                        current = nextDate;
                        // With a non-negative key and a present guard, a null nextDate skips the
                        // status line and goes straight to the comment; otherwise current becomes
                        // the expiry date, and a null expiry also skips the status.
                        if (key >= 0L && guard != null) {
                            if (current == null) {
                                break loadComment;
                            }
                            current = expiryDate;
                        }
                    } catch (com.intellij.account.U.v.x failure) {
                        throw a(failure);
                    }
                    String status;
                    statusReady: {
                        stillValid: {
                            com.intellij.account.U.v.x failure;
                            try {
                                // A zero keyPart leaves through commentLoaded, skipping both the
                                // status line and the comment read.
                                if (keyPart <= '\0') {
                                    break commentLoaded;
                                }
                                if (current == null) {
                                    break loadComment;
                                }
                                Date now = new Date();
                                Object[] compareArgs = com.jetbrains.codeWithMe.model.y.a(nextDate);
                                Method compareMethod = com.jetbrains.codeWithMe.model.y.d(-8066079439239556384L, seed);
                                boolean passed;
                                try {
                                    // compareMethod is invoked on a fresh Date for the current
                                    // time with nextDate as argument; true selects the first
                                    // status entry, false the entry under stillValid.
                                    passed = (Boolean) compareMethod.invoke(now, compareArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                if (!passed) {
                                    break stillValid;
                                }
                            } catch (com.intellij.account.U.v.x caught) {
                                try {
                                    throw a(caught);
                                } catch (com.intellij.account.U.v.x fault) {
                                    failure = fault;
                                    throw a(failure);
                                }
                            }
                            try {
                                Object[] statusArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                                        a(1101119070 - 32543, -1101119070 - -(char) -21725, (int) seed),
                                        new Object[]{});
                                Method statusMethod = com.jetbrains.codeWithMe.model.y.d(-8068058797372260552L, seed);
                                try {
                                    status = (String) statusMethod.invoke(null, statusArgs);
                                    break statusReady;
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            } catch (com.intellij.account.U.v.x caught) {
                                failure = caught;
                            }
                            throw a(failure);
                        }
                        Object[] statusArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                                a(1101119070 - 32546, -1101119070 - -23624, (int) seed),
                                new Object[]{});
                        Method statusMethod = com.jetbrains.codeWithMe.model.y.d(-8068058797372260552L, seed);
                        try {
                            status = (String) statusMethod.invoke(null, statusArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                    Object[] addArgs = com.jetbrains.codeWithMe.model.y.a(status);
                    Method addMethod = com.jetbrains.codeWithMe.model.y.d(-8055399846101813617L, seed);
                    try {
                        // Exactly one status line is added when this block runs; it follows the
                        // confirmation if one was added.
                        addMethod.invoke(lines, addArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                Object[] commentArgs = com.jetbrains.codeWithMe.model.y.a(commentSeed);
                Method commentGetter = com.jetbrains.codeWithMe.model.y.d(-8056398225996271130L, seed);
                try {
                    // The comment getter is invoked on state, the SL itself, not on the registry.
                    current = commentGetter.invoke(state, commentArgs);
                } catch (InvocationTargetException ex) {
                    lastError = ex;
                    throw lastError.getTargetException();
                }
            }
            String commentText;
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                commentText = (String) current;
            } catch (InvocationTargetException ex) {
                lastError = ex;
                throw lastError.getTargetException();
            }
            Object result;
            InvocationTargetException resultError;
            finished: {
                skipEntry: {
                    String entry;
                    entryReady: {
                        String text;
                        appendSuffix: {
                            com.intellij.account.U.v.x failure;
                            com.intellij.account.U.v.x caught;
                            rethrowEntry: {
                                try {
                                    result = commentText;
                                    // Positive keys continue; StringUtil.isEmpty treats null and
                                    // empty alike, and either adds no comment entry, so lines may
                                    // end up empty.
                                    if (key <= 0L) {
                                        break finished;
                                    }
                                    if (StringUtil.isEmpty((String) result)) {
                                        break skipEntry;
                                    }
                                    text = commentText;
                                    if (guard == null) {
                                        break appendSuffix;
                                    }
                                } catch (com.intellij.account.U.v.x fault) {
                                    try {
                                        throw a(fault);
                                    } catch (com.intellij.account.U.v.x problem) {
                                        failure = problem;
                                        break rethrowEntry;
                                    }
                                }
                                try {
                                    try {
                                        if (text.endsWith("")) {
                                            entry = commentText;
                                            break entryReady;
                                        }
                                        text = commentText;
                                        break appendSuffix;
                                    } catch (com.intellij.account.U.v.x fault) {
                                        failure = fault;
                                    }
                                } catch (com.intellij.account.U.v.x fault) {
                                    caught = fault;
                                    throw a(caught);
                                }
                            }
                            try {
                                throw a(failure);
                            } catch (com.intellij.account.U.v.x fault) {
                                caught = fault;
                            }
                            throw a(caught);
                        }
                        entry = text + "";
                    }
                    Object[] entryArgs = com.jetbrains.codeWithMe.model.y.a(entry);
                    Method entryMethod = com.jetbrains.codeWithMe.model.y.d(-8055399846101813617L, seed);
                    try {
                        // The comment entry is added last. With a TRUE response, a true comparison
                        // result and comment C, lines holds the confirmation, the first status
                        // text and C.
                        entryMethod.invoke(lines, entryArgs);
                    } catch (InvocationTargetException err) {
                        throw err.getTargetException();
                    }
                }
                Object[] listArgs = com.jetbrains.codeWithMe.model.y.a(lines);
                Method listMethod = com.jetbrains.codeWithMe.model.y.d(-7786704846702186962L, seed);
                try {
                    // lines is passed to a Method invoked with a null target, fetched with a
                    // different id from the builder route's list Method, and its result is
                    // returned as the List.
                    result = listMethod.invoke(null, listArgs);
                } catch (InvocationTargetException err) {
                    resultError = err;
                    throw resultError.getTargetException();
                }
            }
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                return (List) result;
            } catch (InvocationTargetException err) {
                resultError = err;
            }
            throw resultError.getTargetException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows a two-button error dialog whose heading depends on useProductName and alternate, logs
     * both flags, and opens a link in the browser when the dialog's exit code is 1. The link is
     * resolved before the dialog appears, and the returned s is read through a static accessor, so
     * neither depends on the choice made.
     */
    @Override
    public com.intellij.ide.S.s v(long key, char keyPart, com.intellij.ide.S.t context, boolean useProductName, boolean alternate) {
        try {
            // Same combination as in the list method: key in the upper 48 bits, keyPart in the low
            // 16.
            long seed = key << 16 | (long) keyPart << 48 >>> 48;
            long contextSeed = seed ^ 0x2ff82587fff3L;
            long contextSeedHigh = contextSeed >>> 16;
            int contextSeedLow = (int) (contextSeed << 48 >>> 48);
            long linkSeed = seed ^ 0x1663bc05bbe0L;
            long linkSeedHigh = linkSeed >>> 16;
            int linkSeedLow = (int) (linkSeed << 48 >>> 48);
            long defaultSeed = seed ^ 0xe01edff6505L;
            // One-element array so the EDT lambda can hand the exit code back; it stays -1 if the
            // lambda fails before reading the code, and -1 does not open the link.
            int[] exitCode = {-1};
            String url;
            urlResolved: {
                try {
                    // With useProductName the link comes from the delegate's linkMethod, given a
                    // value read from context; otherwise from the delegate's defaultMethod, given
                    // only a seed.
                    if (useProductName) {
                        // The delegate is read back through y.c(...).get(this), the same accessor
                        // pattern the constructor uses to store its argument.
                        Object delegate = com.jetbrains.codeWithMe.model.y.c(-3857312848422347490L, seed).get(this);
                        Object[] contextArgs = com.jetbrains.codeWithMe.model.y.a(contextSeedHigh, (char) contextSeedLow);
                        Method contextGetter = com.jetbrains.codeWithMe.model.y.d(-3991385150729855339L, seed);
                        Object contextValue;
                        try {
                            contextValue = contextGetter.invoke(context, contextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] linkArgs = com.jetbrains.codeWithMe.model.y.a(linkSeedHigh, (char) linkSeedLow, contextValue);
                        Method linkMethod = com.jetbrains.codeWithMe.model.y.d(-3857066025978547267L, seed);
                        try {
                            url = (String) linkMethod.invoke(delegate, linkArgs);
                            break urlResolved;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (Throwable e) {
                    // a(Throwable) returns its argument, so this rethrows the same throwable; the
                    // outer sneakyThrow then lets it escape undeclared.
                    throw a(e);
                }
                Object delegate = com.jetbrains.codeWithMe.model.y.c(-3857312848422347490L, seed).get(this);
                Object[] defaultArgs = com.jetbrains.codeWithMe.model.y.a(defaultSeed);
                Method defaultMethod = com.jetbrains.codeWithMe.model.y.d(-3857189157547822853L, seed);
                try {
                    url = (String) defaultMethod.invoke(delegate, defaultArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String link = url;
            try {
                EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                    try {
                        // Seeds inside the lambda come from a fixed constant rather than key, so
                        // the texts and dialog do not vary with the key argument.
                        long innerSeed = 56796684570598L;
                        long nameSeed = innerSeed ^ 0x572794f7e169L;
                        long nameSeedHigh = nameSeed >>> 16;
                        int nameSeedLow = (int) (nameSeed << 48 >>> 48);
                        long textSeed = innerSeed ^ 0x91c9a7eb119L;
                        long textSeedHigh = textSeed >>> 16;
                        int textSeedLow = (int) (textSeed << 48 >>> 48);
                        long dialogSeed = innerSeed ^ 0x227f9e2a057aL;
                        long dialogSeedHigh = dialogSeed >>> 16;
                        int dialogSeedLow = (int) (dialogSeed << 48 >>> 48);
                        String marker = Q.v();
                        Object[] nameArgs = com.jetbrains.codeWithMe.model.y.a(context, nameSeedHigh, (char) nameSeedLow, useProductName);
                        Method nameMethod = com.jetbrains.codeWithMe.model.y.d(5516402969325592902L, innerSeed);
                        String productName;
                        String guard;
                        try {
                            // productName comes from a Method invoked with a null target and given
                            // context, a split seed and useProductName; it fills the single
                            // parameter of the heading template.
                            productName = (String) nameMethod.invoke(null, nameArgs);
                            guard = marker;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        String formatted;
                        headingReady: {
                            boolean choice;
                            plainChoice: {
                                secondaryChoice: {
                                    com.intellij.account.U.v.x failure;
                                    com.intellij.account.U.v.x caught;
                                    rethrowFailure: {
                                        try {
                                            // Heading selection: with useProductName true,
                                            // alternate chooses between two entries; with it
                                            // false, control moves to the fallback pair, again
                                            // chosen by alternate. A null guard sends
                                            // useProductName itself into the fallback choice.
                                            choice = useProductName;
                                            if (guard == null) {
                                                break plainChoice;
                                            }
                                            if (!choice) {
                                                break secondaryChoice;
                                            }
                                        } catch (com.intellij.account.U.v.x fault) {
                                            try {
                                                throw a(fault);
                                            } catch (com.intellij.account.U.v.x problem) {
                                                failure = problem;
                                                break rethrowFailure;
                                            }
                                        }
                                        String textKey;
                                        keyChosen: {
                                            otherKey: {
                                                try {
                                                    try {
                                                        if (!alternate) {
                                                            break otherKey;
                                                        }
                                                    } catch (com.intellij.account.U.v.x fault) {
                                                        failure = fault;
                                                        break rethrowFailure;
                                                    }
                                                    textKey = a(-37092810 - -(char) -8354, 37092810 - (char) -16677,
                                                            (int) innerSeed);
                                                    break keyChosen;
                                                } catch (com.intellij.account.U.v.x fault) {
                                                    caught = fault;
                                                    throw a(caught);
                                                }
                                            }
                                            textKey = a(-37092810 - -(char) -8351, -37092810 - -(char) -27326, (int) innerSeed);
                                        }
                                        // templateParams carries productName as parameter 0 of the
                                        // chosen heading entry.
                                        Object[] templateParams = {productName};
                                        String chosenKey = textKey;
                                        Object[] templateArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow, chosenKey, templateParams);
                                        Method templateMethod = com.jetbrains.codeWithMe.model.y.d(5674282842927063439L, innerSeed);
                                        try {
                                            formatted = (String) templateMethod.invoke(null, templateArgs);
                                            break headingReady;
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                    }
                                    try {
                                        throw a(failure);
                                    } catch (com.intellij.account.U.v.x fault) {
                                        caught = fault;
                                    }
                                    throw a(caught);
                                }
                                choice = alternate;
                            }
                            String textKey;
                            fallbackKeyChosen: {
                                try {
                                    if (choice) {
                                        textKey = a(-37092810 - -(char) -8352, -37092810 - -(char) -28505, (int) innerSeed);
                                        break fallbackKeyChosen;
                                    }
                                } catch (com.intellij.account.U.v.x failure) {
                                    throw a(failure);
                                }
                                textKey = a(-37092810 - -(char) -8333, -37092810 - -(char) -27875, (int) innerSeed);
                            }
                            Object[] templateParams = {productName};
                            String chosenKey = textKey;
                            Object[] templateArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow, chosenKey, templateParams);
                            Method templateMethod = com.jetbrains.codeWithMe.model.y.d(5674282842927063439L, innerSeed);
                            try {
                                formatted = (String) templateMethod.invoke(null, templateArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                        String heading = formatted;
                        String body;
                        bodyReady: {
                            // alternate selects a separate body entry; with a null guard the
                            // default body below replaces it.
                            if (alternate) {
                                Object[] bodyArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                                        a(-37092810 - -(char) -8327, 37092810 - (char) -14639, (int) innerSeed),
                                        new Object[]{});
                                Method bodyMethod = com.jetbrains.codeWithMe.model.y.d(5674282842927063439L, innerSeed);
                                String alternateBody;
                                try {
                                    alternateBody = (String) bodyMethod.invoke(null, bodyArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                body = alternateBody;
                                if (guard != null) {
                                    break bodyReady;
                                }
                            }
                            Object[] bodyArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                                    a(-37092810 - -(char) -8328, 37092810 - (char) -27864, (int) innerSeed), new Object[]{});
                            Method bodyMethod = com.jetbrains.codeWithMe.model.y.d(5674282842927063439L, innerSeed);
                            try {
                                body = (String) bodyMethod.invoke(null, bodyArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                        // Two button texts resolved from the table, each without parameters.
                        String[] options = new String[2];
                        Object[] firstOptionArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                                a(-37092810 - -(char) -8341, -37092810 - -(char) -17996, (int) innerSeed), new Object[0]);
                        Method firstOptionMethod = com.jetbrains.codeWithMe.model.y.d(5674282842927063439L, innerSeed);
                        String firstOption;
                        try {
                            firstOption = (String) firstOptionMethod.invoke(null, firstOptionArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        options[0] = firstOption;
                        Object[] secondOptionArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                                a(-37092810 - -(char) -8329, -37092810 - -(char) -21210, (int) innerSeed), new Object[0]);
                        Method secondOptionMethod = com.jetbrains.codeWithMe.model.y.d(5674282842927063439L, innerSeed);
                        String secondOption;
                        try {
                            secondOption = (String) secondOptionMethod.invoke(null, secondOptionArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        options[1] = secondOption;
                        // vp receives the root frame, body, heading, both options, 0, a split
                        // dialog seed and the error icon.
                        vp dialog = new vp(JOptionPane.getRootFrame(), body, heading, options, 0, dialogSeedHigh, (char) dialogSeedLow,
                                Messages.getErrorIcon());
                        ((EventId2) com.jetbrains.codeWithMe.model.y.c(5516561066786495119L, innerSeed).get(null)).log(useProductName, alternate);
                        // y.d() with no arguments supplies the argument array for showMethod,
                        // which is then invoked on the dialog.
                        Object[] showArgs = com.jetbrains.codeWithMe.model.y.d();
                        Method showMethod = com.jetbrains.codeWithMe.model.y.d(5516638191967436320L, innerSeed);
                        try {
                            showMethod.invoke(dialog, showArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        // The exit code is read once showMethod returns and stored in the shared
                        // array for the code after invokeAndWaitIfNeeded.
                        exitCode[0] = dialog.getExitCode();
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
            } catch (Throwable e) {}
            // Throwables from the EDT work were discarded by the empty handler, so exitValue is -1
            // unless the dialog finished and its code was stored.
            int exitValue = exitCode[0];
            try {
                // keyPart is a char and cannot be negative, so only the exit code decides here; a
                // code of 1 opens the link resolved before the dialog.
                if (keyPart >= '\0' && exitValue == 1) {
                    BrowserUtil.browse(link);
                }
            } catch (Throwable e) {
                // Failures from BrowserUtil.browse are rethrown unchanged, unlike failures inside
                // the dialog lambda.
                throw a(e);
            }
            // The returned s comes from a static accessor (get(null)) and does not depend on the
            // dialog's outcome.
            return (com.intellij.ide.S.s) com.jetbrains.codeWithMe.model.y.c(-3857887639509005255L, seed).get(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows a three-button error dialog and, with a present guard, returns true only when the
     * first button was chosen. Choosing the second button opens a link in the browser from inside
     * the lambda, and the method then returns false.
     */
    @Override
    public boolean v(long key, com.intellij.ide.S.t context, boolean useProductName, boolean alternate) {
        try {
            String marker = Q.v();
            // Ref carries the dialog's Integer answer out of the EDT lambda; it is read after
            // invokeAndWaitIfNeeded returns.
            Ref ref = new Ref();
            String guard = marker;
            try {
                EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                    try {
                        // Seeds inside the lambda come from a fixed constant; the table lookups
                        // and Method ids below do not depend on key.
                        long seed = 92576538017415L;
                        long nameSeed = seed ^ 0x30bd316b1008L;
                        long nameSeedHigh = nameSeed >>> 16;
                        int nameSeedLow = (int) (nameSeed << 48 >>> 48);
                        long textSeed = seed ^ 0x6e863fe24078L;
                        long textSeedHigh = textSeed >>> 16;
                        int textSeedLow = (int) (textSeed << 48 >>> 48);
                        long contextSeed = seed ^ 0x19d021c1886bL;
                        long contextSeedHigh = contextSeed >>> 16;
                        int contextSeedLow = (int) (contextSeed << 48 >>> 48);
                        long linkSeed = seed ^ 0x4ce6ff45f002L;
                        long defaultSeed = seed ^ 0x77b0081cf028L;
                        String innerMarker = Q.v();
                        Object[] nameArgs = com.jetbrains.codeWithMe.model.y.a(context, nameSeedHigh, (char) nameSeedLow, useProductName);
                        Method nameMethod = com.jetbrains.codeWithMe.model.y.d(-4760492974468296665L, seed);
                        String productName;
                        String innerGuard;
                        try {
                            productName = (String) nameMethod.invoke(null, nameArgs);
                            innerGuard = innerMarker;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        String formatted;
                        headingReady: {
                            int choice;
                            plainChoice: {
                                secondaryChoice: {
                                    com.intellij.account.U.v.x failure;
                                    com.intellij.account.U.v.x caught;
                                    rethrowFailure: {
                                        try {
                                            // Same four-way heading selection as in the two-button
                                            // method: useProductName picks the pair and alternate
                                            // picks the entry within it, while a null inner guard
                                            // passes useProductName into the fallback choice.
                                            choice = useProductName ? 1 : 0;
                                            if (innerGuard == null) {
                                                break plainChoice;
                                            }
                                            if (choice == 0) {
                                                break secondaryChoice;
                                            }
                                        } catch (com.intellij.account.U.v.x fault) {
                                            try {
                                                throw a(fault);
                                            } catch (com.intellij.account.U.v.x problem) {
                                                failure = problem;
                                                break rethrowFailure;
                                            }
                                        }
                                        String textKey;
                                        keyChosen: {
                                            otherKey: {
                                                try {
                                                    try {
                                                        if (!alternate) {
                                                            break otherKey;
                                                        }
                                                    } catch (com.intellij.account.U.v.x fault) {
                                                        failure = fault;
                                                        break rethrowFailure;
                                                    }
                                                    textKey = a(1482008490 + 26955, -1482008490 + -(char) -30520, (int) seed);
                                                    break keyChosen;
                                                } catch (com.intellij.account.U.v.x fault) {
                                                    caught = fault;
                                                    throw a(caught);
                                                }
                                            }
                                            textKey = a(1482008490 + 26956, 1482008490 + (char) -16785, (int) seed);
                                        }
                                        Object[] templateParams = {productName};
                                        String chosenKey = textKey;
                                        Object[] templateArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow, chosenKey, templateParams);
                                        Method templateMethod = com.jetbrains.codeWithMe.model.y.d(-4621117954742939410L, seed);
                                        try {
                                            formatted = (String) templateMethod.invoke(null, templateArgs);
                                            break headingReady;
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                    }
                                    try {
                                        throw a(failure);
                                    } catch (com.intellij.account.U.v.x fault) {
                                        caught = fault;
                                    }
                                    throw a(caught);
                                }
                                choice = alternate ? 1 : 0;
                            }
                            String textKey;
                            fallbackKeyChosen: {
                                try {
                                    if (choice != 0) {
                                        textKey = a(1482008490 + 26957, 1482008490 + (char) -17390, (int) seed);
                                        break fallbackKeyChosen;
                                    }
                                } catch (com.intellij.account.U.v.x failure) {
                                    throw a(failure);
                                }
                                textKey = a(1482008490 + 26910, 1482008490 + (char) -17272, (int) seed);
                            }
                            Object[] templateParams = {productName};
                            String chosenKey = textKey;
                            Object[] templateArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow, chosenKey, templateParams);
                            Method templateMethod = com.jetbrains.codeWithMe.model.y.d(-4621117954742939410L, seed);
                            try {
                                formatted = (String) templateMethod.invoke(null, templateArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                        String heading = formatted;
                        String bodyKey;
                        bodyKeyChosen: {
                            try {
                                // The body entry depends on alternate alone and, like the heading,
                                // takes productName as its single parameter.
                                if (alternate) {
                                    bodyKey = a(1482008490 + 26911, 1482008490 + (char) -18939, (int) seed);
                                    break bodyKeyChosen;
                                }
                            } catch (com.intellij.account.U.v.x failure) {
                                throw a(failure);
                            }
                            bodyKey = a(1482008490 + 26912, 1482008490 + 32448, (int) seed);
                        }
                        Object[] bodyParams = {productName};
                        String chosenBodyKey = bodyKey;
                        Object[] bodyArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow, chosenBodyKey, bodyParams);
                        Method bodyMethod = com.jetbrains.codeWithMe.model.y.d(-4621117954742939410L, seed);
                        String body;
                        try {
                            body = (String) bodyMethod.invoke(null, bodyArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        int answer;
                        answered: {
                            com.intellij.account.U.v.x failure;
                            try {
                                Frame rootFrame = JOptionPane.getRootFrame();
                                // Three button texts, each resolved from its own table entry
                                // without parameters.
                                String[] options = new String[3];
                                Object[] firstOptionArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                                        a(1482008490 + 26913, -1482008490 - 31429, (int) seed), new Object[0]);
                                Method firstOptionMethod = com.jetbrains.codeWithMe.model.y.d(-4621117954742939410L, seed);
                                String firstOption;
                                try {
                                    firstOption = (String) firstOptionMethod.invoke(null, firstOptionArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                options[0] = firstOption;
                                Object[] secondOptionArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                                        a(1482008490 + 26914, 1482008490 + (char) -18797, (int) seed), new Object[0]);
                                Method secondOptionMethod = com.jetbrains.codeWithMe.model.y.d(-4621117954742939410L, seed);
                                String secondOption;
                                try {
                                    secondOption = (String) secondOptionMethod.invoke(null, secondOptionArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                options[1] = secondOption;
                                Object[] thirdOptionArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                                        a(1482008490 + 26915, 1482008490 + (char) -28051, (int) seed), new Object[0]);
                                Method thirdOptionMethod = com.jetbrains.codeWithMe.model.y.d(-4621117954742939410L, seed);
                                String thirdOption;
                                try {
                                    thirdOption = (String) thirdOptionMethod.invoke(null, thirdOptionArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                options[2] = thirdOption;
                                // Messages.showDialog returns the pressed button's index; it is
                                // stored in ref before any branching, so the caller sees it even
                                // when no link is opened.
                                ref.set(Messages.showDialog(rootFrame, body, heading, options, 0, Messages.getErrorIcon()));
                                answer = (Integer) ref.get();
                                if (innerGuard == null) {
                                    break answered;
                                }
                                // Only answer 1, the second button, goes on to open a link; any
                                // other answer returns from the lambda here.
                                if (answer != 1) {
                                    return;
                                }
                            } catch (com.intellij.account.U.v.x caught) {
                                try {
                                    throw a(caught);
                                } catch (com.intellij.account.U.v.x fault) {
                                    failure = fault;
                                    throw a(failure);
                                }
                            }
                            try {
                                // answer is reset to 0 or 1 from useProductName, so from here on
                                // it selects the link source rather than a button.
                                answer = useProductName ? 1 : 0;
                                break answered;
                            } catch (com.intellij.account.U.v.x caught) {
                                failure = caught;
                            }
                            throw a(failure);
                        }
                        String link;
                        linkReady: {
                            try {
                                if (answer != 0) {
                                    Object delegate = com.jetbrains.codeWithMe.model.y.c(-4764768485136258426L, seed).get(this);
                                    Object[] contextArgs = com.jetbrains.codeWithMe.model.y.a(contextSeedHigh, (char) contextSeedLow);
                                    Method contextGetter = com.jetbrains.codeWithMe.model.y.d(-4682628216761079539L, seed);
                                    Object contextValue;
                                    try {
                                        contextValue = contextGetter.invoke(context, contextArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    // This link builder passes contextValue and the whole
                                    // linkSeed, in that order, where the other link builders pass
                                    // a split seed followed by the context value.
                                    Object[] linkArgs = com.jetbrains.codeWithMe.model.y.a(contextValue, linkSeed);
                                    Method linkMethod = com.jetbrains.codeWithMe.model.y.d(-4760564074070335869L, seed);
                                    try {
                                        link = (String) linkMethod.invoke(delegate, linkArgs);
                                        break linkReady;
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                }
                            } catch (com.intellij.account.U.v.x failure) {
                                throw a(failure);
                            }
                            Object delegate = com.jetbrains.codeWithMe.model.y.c(-4764768485136258426L, seed).get(this);
                            Object[] defaultArgs = com.jetbrains.codeWithMe.model.y.a(defaultSeed);
                            Method defaultMethod = com.jetbrains.codeWithMe.model.y.d(-4760305690487557249L, seed);
                            try {
                                link = (String) defaultMethod.invoke(delegate, defaultArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                        // Browsing happens inside the lambda, so its failures are discarded by the
                        // empty handler together with dialog failures.
                        BrowserUtil.browse(link);
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
            } catch (Throwable e) {}
            try {
                // If the dialog never ran, ref holds null and unboxing throws; that exception is
                // rethrown through a(e) and sneakyThrow.
                int answer = (Integer) ref.get();
                if (guard != null) {
                    // With a present guard, 0 maps to 1 and any other answer to 0, so the bit test
                    // is true only for the first button: answer 2 becomes 0 and returns false,
                    // answer 0 becomes 1 and returns true.
                    answer = answer == 0 ? 1 : 0;
                }
                return (answer & 1) != 0;
            } catch (Throwable e) {
                throw a(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows a two-button error dialog on the calling thread and opens a link in the browser when
     * the first button is chosen, or for a non-positive key when the raw answer selects a link.
     * The link source depends on useProductName, and all seeds here derive from key alone.
     */
    @Override
    public void v(com.intellij.ide.S.t context, boolean useProductName, boolean alternate, long key) {
        try {
            // Seeds are key XORed with per-purpose constants, split into high and low parts the
            // same way as elsewhere.
            long nameSeed = key ^ 0x4f1b40995d41L;
            long nameSeedHigh = nameSeed >>> 16;
            int nameSeedLow = (int) (nameSeed << 48 >>> 48);
            long textSeed = key ^ 0x11204e100d31L;
            long textSeedHigh = textSeed >>> 16;
            int textSeedLow = (int) (textSeed << 48 >>> 48);
            long contextSeed = key ^ 0x66765033c522L;
            long contextSeedHigh = contextSeed >>> 16;
            int contextSeedLow = (int) (contextSeed << 48 >>> 48);
            long linkSeed = key ^ 0x5fedc9b18131L;
            long linkSeedHigh = linkSeed >>> 16;
            int linkSeedLow = (int) (linkSeed << 48 >>> 48);
            long defaultSeed = key ^ 0x478f984b5fd4L;
            String marker = Q.v();
            Object[] nameArgs = com.jetbrains.codeWithMe.model.y.a(context, nameSeedHigh, (char) nameSeedLow, useProductName);
            Method nameMethod = com.jetbrains.codeWithMe.model.y.d(-1106148851915334290L, key);
            String productName;
            String guard;
            try {
                productName = (String) nameMethod.invoke(null, nameArgs);
                guard = marker;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String formattedHeading;
            headingReady: {
                int choice;
                plainChoice: {
                    secondaryChoice: {
                        String templateKey;
                        keyChosen: {
                            int keyIndex;
                            indexChosen: {
                                alternateIndex: {
                                    Throwable escaped;
                                    rethrowEscaped: {
                                        Throwable captured;
                                        try {
                                            // Heading selection: with a positive key and a present
                                            // guard, useProductName and alternate pick one of four
                                            // entries.
                                            choice = useProductName ? 1 : 0;
                                            // A negative key or a null guard jumps to the fallback
                                            // selection with choice still equal to useProductName.
                                            if (key < 0L || guard == null) {
                                                break plainChoice;
                                            }
                                            try {
                                                if (choice != 0) {
                                                    try {
                                                        keyIndex = alternate ? 1 : 0;
                                                        // Only a positive key picks the paired entries here;
                                                        // key 0 jumps to indexChosen with keyIndex still 0
                                                        // or 1, which then becomes the first argument of
                                                        // a(int, int, int).
                                                        if (key > 0L) {
                                                            if (keyIndex != 0) {
                                                                templateKey = a(698603100 + (char) -30897,
                                                                        698603100 + (char) -22405, (int) key);
                                                                break keyChosen;
                                                            }
                                                            break alternateIndex;
                                                        }
                                                        break indexChosen;
                                                    } catch (Throwable err) {
                                                        escaped = err;
                                                        break rethrowEscaped;
                                                    }
                                                }
                                                break secondaryChoice;
                                            } catch (Throwable err) {
                                                captured = err;
                                            }
                                        } catch (Throwable err) {
                                            try {
                                                throw a(err);
                                            } catch (Throwable exc) {
                                                captured = exc;
                                            }
                                        }
                                        try {
                                            throw a(captured);
                                        } catch (Throwable err) {
                                            escaped = err;
                                        }
                                    }
                                    throw a(escaped);
                                }
                                // alternate false with a positive key: keyIndex is replaced by a
                                // fixed first argument for the table lookup just below.
                                keyIndex = 698603100 + (char) -30898;
                            }
                            templateKey = a(keyIndex, -698603100 - 27724, (int) key);
                        }
                        Object[] templateParams = {productName};
                        String chosenKey = templateKey;
                        Object[] templateArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow, chosenKey, templateParams);
                        Method templateMethod = com.jetbrains.codeWithMe.model.y.d(-966301317579645529L, key);
                        try {
                            formattedHeading = (String) templateMethod.invoke(null, templateArgs);
                            break headingReady;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // useProductName false: alternate decides the fallback entry.
                    choice = alternate ? 1 : 0;
                }
                String templateKey;
                fallbackKeyChosen: {
                    try {
                        // For a non-positive key, choice stays 0 or 1 and is passed straight
                        // through as the first argument of a(int, int, int).
                        if (key > 0L) {
                            if (choice != 0) {
                                templateKey = a(698603100 + (char) -30895, -698603100 - 24253, (int) key);
                                break fallbackKeyChosen;
                            }
                            choice = 698603100 + (char) -30896;
                        }
                    } catch (Throwable e) {
                        throw a(e);
                    }
                    templateKey = a(choice, -698603100 + -(char) -25849, (int) key);
                }
                Object[] templateParams = {productName};
                String chosenKey = templateKey;
                Object[] templateArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow, chosenKey, templateParams);
                Method templateMethod = com.jetbrains.codeWithMe.model.y.d(-966301317579645529L, key);
                try {
                    formattedHeading = (String) templateMethod.invoke(null, templateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String heading = formattedHeading;
            String formattedBody;
            bodyReady: {
                int choice;
                plainBodyChoice: {
                    secondaryBodyChoice: {
                        String templateKey;
                        bodyKeyChosen: {
                            int keyIndex;
                            bodyIndexChosen: {
                                alternateBodyIndex: {
                                    Throwable escaped;
                                    rethrowBodyEscaped: {
                                        Throwable captured;
                                        try {
                                            // The body repeats the heading's four-way selection
                                            // with its own entries.
                                            choice = useProductName ? 1 : 0;
                                            // Here a zero key also takes the fallback selection,
                                            // because the test is key <= 0 rather than the
                                            // heading's key < 0.
                                            if (key <= 0L || guard == null) {
                                                break plainBodyChoice;
                                            }
                                            try {
                                                if (choice != 0) {
                                                    try {
                                                        keyIndex = alternate ? 1 : 0;
                                                        if (key > 0L) {
                                                            if (keyIndex != 0) {
                                                                templateKey = a(698603100 + (char) -30893, -698603100 - 25054,
                                                                        (int) key);
                                                                break bodyKeyChosen;
                                                            }
                                                            break alternateBodyIndex;
                                                        }
                                                        break bodyIndexChosen;
                                                    } catch (Throwable err) {
                                                        escaped = err;
                                                        break rethrowBodyEscaped;
                                                    }
                                                }
                                                break secondaryBodyChoice;
                                            } catch (Throwable err) {
                                                captured = err;
                                            }
                                        } catch (Throwable err) {
                                            try {
                                                throw a(err);
                                            } catch (Throwable exc) {
                                                captured = exc;
                                            }
                                        }
                                        try {
                                            throw a(captured);
                                        } catch (Throwable err) {
                                            escaped = err;
                                        }
                                    }
                                    throw a(escaped);
                                }
                                keyIndex = 698603100 + (char) -30894;
                            }
                            templateKey = a(keyIndex, -698603100 + -(char) -24802, (int) key);
                        }
                        Object[] templateParams = {productName};
                        String chosenKey = templateKey;
                        Object[] templateArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow, chosenKey, templateParams);
                        Method templateMethod = com.jetbrains.codeWithMe.model.y.d(-966301317579645529L, key);
                        try {
                            formattedBody = (String) templateMethod.invoke(null, templateArgs);
                            break bodyReady;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    choice = alternate ? 1 : 0;
                }
                String templateKey;
                fallbackBodyKeyChosen: {
                    try {
                        // The body fallback uses key >= 0, so key 0 is handled like a positive key
                        // here, unlike in the heading fallback.
                        if (key >= 0L) {
                            if (choice != 0) {
                                templateKey = a(698603100 + (char) -30891, 698603100 + 20525, (int) key);
                                break fallbackBodyKeyChosen;
                            }
                            choice = 698603100 + (char) -30892;
                        }
                    } catch (Throwable e) {
                        throw a(e);
                    }
                    templateKey = a(choice, -698603100 + -(char) -25587, (int) key);
                }
                Object[] templateParams = {productName};
                String chosenKey = templateKey;
                Object[] templateArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow, chosenKey, templateParams);
                Method templateMethod = com.jetbrains.codeWithMe.model.y.d(-966301317579645529L, key);
                try {
                    formattedBody = (String) templateMethod.invoke(null, templateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String body = formattedBody;
            // answer starts at 1 so that, if resolving texts or showing the dialog throws, a
            // positive key with a present guard returns without opening a link.
            int answer = 1;
            try {
                Frame rootFrame = JOptionPane.getRootFrame();
                // Two button texts, each resolved from its own table entry without parameters.
                String[] options = new String[2];
                Object[] firstOptionArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                        a(698603100 + (char) -30889, -698603100 - 20720, (int) key), new Object[0]);
                Method firstOptionMethod = com.jetbrains.codeWithMe.model.y.d(-966301317579645529L, key);
                String firstOption;
                try {
                    firstOption = (String) firstOptionMethod.invoke(null, firstOptionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                options[0] = firstOption;
                Object[] secondOptionArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                        a(698603100 + (char) -30890, -698603100 + -(char) -26361, (int) key), new Object[0]);
                Method secondOptionMethod = com.jetbrains.codeWithMe.model.y.d(-966301317579645529L, key);
                String secondOption;
                try {
                    secondOption = (String) secondOptionMethod.invoke(null, secondOptionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                options[1] = secondOption;
                // Messages.showDialog returns the index of the pressed button, 0 being the first
                // option; any throwable from this block is dropped by the empty handler.
                answer = Messages.showDialog(rootFrame, body, heading, options, 0, Messages.getErrorIcon());
            } catch (Throwable e) {}
            int outcome;
            try {
                outcome = answer;
                // With a positive key and a present guard only answer 0 continues, and outcome is
                // then reset from useProductName to choose the link source; other keys use the raw
                // answer as the selector and always reach browse.
                if (key > 0L && guard != null) {
                    if (outcome != 0) {
                        return;
                    }
                    outcome = useProductName ? 1 : 0;
                }
            } catch (Throwable e) {
                throw a(e);
            }
            String link;
            linkReady: {
                try {
                    // A nonzero outcome takes the context-based link, zero takes the default link.
                    if (outcome != 0) {
                        Object delegate = com.jetbrains.codeWithMe.model.y.c(-1105251178070382641L, key).get(this);
                        Object[] contextArgs = com.jetbrains.codeWithMe.model.y.a(contextSeedHigh, (char) contextSeedLow);
                        Method contextGetter = com.jetbrains.codeWithMe.model.y.d(-987825623599782844L, key);
                        Object contextValue;
                        try {
                            contextValue = contextGetter.invoke(context, contextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] linkArgs = com.jetbrains.codeWithMe.model.y.a(linkSeedHigh, (char) linkSeedLow, contextValue);
                        Method linkMethod = com.jetbrains.codeWithMe.model.y.d(-1105146156785727124L, key);
                        try {
                            link = (String) linkMethod.invoke(delegate, linkArgs);
                            break linkReady;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (Throwable e) {
                    throw a(e);
                }
                Object delegate = com.jetbrains.codeWithMe.model.y.c(-1105251178070382641L, key).get(this);
                Object[] defaultArgs = com.jetbrains.codeWithMe.model.y.a(defaultSeed);
                Method defaultMethod = com.jetbrains.codeWithMe.model.y.d(-1105128570077083094L, key);
                try {
                    link = (String) defaultMethod.invoke(delegate, defaultArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Runs on the calling thread, so failures here propagate through sneakyThrow instead
            // of being discarded.
            BrowserUtil.browse(link);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a label: with useProductName, a template entry formatted with the product name;
     * otherwise a fixed entry with no parameters.
     */
    @Override
    public String K(com.intellij.ide.S.t context, long key, boolean useProductName) {
        try {
            long nameSeed = key ^ 0x15a964d3d65fL;
            long nameSeedHigh = nameSeed >>> 16;
            int nameSeedLow = (int) (nameSeed << 48 >>> 48);
            long textSeed = key ^ 0x4b926a5a862fL;
            long textSeedHigh = textSeed >>> 16;
            int textSeedLow = (int) (textSeed << 48 >>> 48);
            try {
                if (useProductName) {
                    char textKeyLow = (char) textSeedLow;
                    String templateKey = a(233697810 + (char) -7015, 233697810 + (char) -9249, (int) key);
                    Object[] templateParams = new Object[1];
                    // The literal false is passed where the dialog methods pass useProductName to
                    // the same kind of name lookup.
                    Object[] nameArgs = com.jetbrains.codeWithMe.model.y.a(context, nameSeedHigh, (char) nameSeedLow, false);
                    Method nameMethod = com.jetbrains.codeWithMe.model.y.d(8915000570225088112L, key);
                    String productName;
                    try {
                        productName = (String) nameMethod.invoke(null, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    templateParams[0] = productName;
                    Object[] templateArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, textKeyLow, templateKey, templateParams);
                    Method templateMethod = com.jetbrains.codeWithMe.model.y.d(8757628396359833273L, key);
                    try {
                        return (String) templateMethod.invoke(null, templateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (com.intellij.account.U.v.x failure) {
                throw a(failure);
            }
            // Fallback label for useProductName false, resolved with the same Method id as the
            // template above.
            Object[] labelArgs = com.jetbrains.codeWithMe.model.y.a(textSeedHigh, (char) textSeedLow,
                    a(233697810 + (char) -7016, 233697810 + (char) -6848, (int) key), new Object[0]);
            Method labelMethod = com.jetbrains.codeWithMe.model.y.d(8757628396359833273L, key);
            try {
                return (String) labelMethod.invoke(null, labelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Formats with style 1, which is DateFormat.LONG, in Locale.ENGLISH, so the text does not
     * depend on the default locale.
     */
    private static String v(Date date) {
        return DateFormat.getDateInstance(1, Locale.ENGLISH).format(date);
    }

    /**
     * Resolves a link string by the same two-way pattern the dialog methods use before
     * BrowserUtil.browse, without showing anything: from the delegate's linkMethod with a context
     * value when useProductName is true, otherwise from its defaultMethod with only a seed.
     */
    @Override
    public String U(long key, com.intellij.ide.S.t context, boolean useProductName) {
        try {
            long contextSeed = key ^ 0x670944f4f84fL;
            long contextSeedHigh = contextSeed >>> 16;
            int contextSeedLow = (int) (contextSeed << 48 >>> 48);
            long linkSeed = key ^ 0x5e92dd76bc5cL;
            long linkSeedHigh = linkSeed >>> 16;
            int linkSeedLow = (int) (linkSeed << 48 >>> 48);
            long defaultSeed = key ^ 0x46f08c8c62b9L;
            try {
                // Only the link branch reads context; the default branch needs the delegate alone.
                if (useProductName) {
                    Object delegate = com.jetbrains.codeWithMe.model.y.c(-3619668592233063774L, key).get(this);
                    Object[] contextArgs = com.jetbrains.codeWithMe.model.y.a(contextSeedHigh, (char) contextSeedLow);
                    Method contextGetter = com.jetbrains.codeWithMe.model.y.d(-3519694315049101015L, key);
                    Object contextValue;
                    try {
                        contextValue = contextGetter.invoke(context, contextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] linkArgs = com.jetbrains.codeWithMe.model.y.a(linkSeedHigh, (char) linkSeedLow, contextValue);
                    Method linkMethod = com.jetbrains.codeWithMe.model.y.d(-3619563605719960575L, key);
                    try {
                        return (String) linkMethod.invoke(delegate, linkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (com.intellij.account.U.v.x failure) {
                throw a(failure);
            }
            Object delegate = com.jetbrains.codeWithMe.model.y.c(-3619668592233063774L, key).get(this);
            Object[] defaultArgs = com.jetbrains.codeWithMe.model.y.a(defaultSeed);
            Method defaultMethod = com.jetbrains.codeWithMe.model.y.d(-3619546010538428601L, key);
            try {
                return (String) defaultMethod.invoke(delegate, defaultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a fixed table entry resolved through a Method invoked with a null target; context
     * and useProductName are not read, so only key affects the result.
     */
    @Override
    public String S(com.intellij.ide.S.t context, boolean useProductName, long key) {
        try {
            // mixed is split inline: mixed >>> 16 is the high part and (char) (int) (mixed << 48
            // >>> 48) the low 16 bits, matching the named seed pairs elsewhere.
            long mixed = key ^ 0xefc173b6b94L;
            Object[] args = com.jetbrains.codeWithMe.model.y.a(mixed >>> 16, (char) (int) (mixed << 48 >>> 48),
                    a(1888456560 - 21598, 1888456560 - 19184, (int) key), new Object[0]);
            Method method = com.jetbrains.codeWithMe.model.y.d(-7768113636215145726L, key);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same shape as S: one table entry with no parameters, where only key affects the result.
     */
    @Override
    public String v(com.intellij.ide.S.t context, boolean useProductName, long key) {
        try {
            long mixed = key ^ 0x45dbddd6e3f1L;
            Object[] args = com.jetbrains.codeWithMe.model.y.a(mixed >>> 16, (char) (int) (mixed << 48 >>> 48),
                    a(-1167964770 - -28120, 1167964770 - 21610, (int) key), new Object[0]);
            Method method = com.jetbrains.codeWithMe.model.y.d(2042196518259831655L, key);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the instance value read through y.c(...).get(this) with the combined key and keyPart
     * seed, cast to k.
     */
    @Override
    public k v(long key, char keyPart) {
        try {
            return (k) com.jetbrains.codeWithMe.model.y.c(-3081483683342302630L, key << 16 | (long) keyPart << 48 >>> 48)
                    .get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves a product name: from context when useProductName is true, otherwise from
     * ApplicationNamesInfo's full product name. If the name is null and the marker is present,
     * context is read once more as a fallback.
     */
    private static String Y(com.intellij.ide.S.t context, long key, char keyPart, boolean useProductName) {
        try {
            // Same key and keyPart combination as the other methods that take a char.
            long seed = key << 16 | (long) keyPart << 48 >>> 48;
            long nameSeed = seed ^ 0x4c60e13a7c7cL;
            String marker = Q.v();
            String name;
            nameResolved: {
                try {
                    if (useProductName) {
                        Object[] nameArgs = com.jetbrains.codeWithMe.model.y.a(nameSeed);
                        Method nameGetter = com.jetbrains.codeWithMe.model.y.d(-5768185782825675715L, seed);
                        try {
                            name = (String) nameGetter.invoke(context, nameArgs);
                            break nameResolved;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (com.intellij.account.U.v.x failure) {
                    throw a(failure);
                }
                // Used only when useProductName is false.
                name = ApplicationNamesInfo.getInstance().getFullProductName();
            }
            String resolvedName = name;
            String result;
            try {
                result = resolvedName;
                // A null marker returns the first result as is, even when it is null.
                if (marker == null) {
                    return result;
                }
                // A non-null name is returned at once; only a null one triggers the second context
                // read below.
                if (result != null) {
                    return resolvedName;
                }
            } catch (com.intellij.account.U.v.x failure) {
                throw a(failure);
            }
            Object[] nameArgs = com.jetbrains.codeWithMe.model.y.a(nameSeed);
            Method nameGetter = com.jetbrains.codeWithMe.model.y.d(-5768185782825675715L, seed);
            try {
                // Same getter, seed and arguments as the first read, so when useProductName was
                // true this repeats that read.
                result = (String) nameGetter.invoke(context, nameArgs);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a fixed table entry; context is not read, and the result depends only on key and
     * keyPart.
     */
    @Override
    public String Y(long key, char keyPart, com.intellij.ide.S.t context) {
        try {
            // key in the upper 48 bits and keyPart in the low 16, as in the other char-taking
            // methods.
            long seed = key << 16 | (long) keyPart << 48 >>> 48;
            long mixed = seed ^ 0x626da6e83cd5L;
            Object[] args = com.jetbrains.codeWithMe.model.y.a(mixed >>> 16, (char) (int) (mixed << 48 >>> 48),
                    a(-1050919260 - -11705, -1050919260 - -8027, (int) seed), new Object[0]);
            Method method = com.jetbrains.codeWithMe.model.y.d(-4363018958281610173L, seed);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * One table entry without parameters; context is not read.
     */
    @Override
    public String v(long key, com.intellij.ide.S.t context) {
        try {
            long mixed = key ^ 0x11e529029bebL;
            Object[] args = com.jetbrains.codeWithMe.model.y.a(mixed >>> 16, (char) (int) (mixed << 48 >>> 48),
                    a(1320661320 - (char) -6682, -1320661320 - -(char) -14972, (int) key), new Object[0]);
            Method method = com.jetbrains.codeWithMe.model.y.d(7227436100057222013L, key);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * One table entry without parameters; context is not read and only key affects the result.
     */
    @Override
    public String U(com.intellij.ide.S.t context, long key) {
        try {
            long mixed = key ^ 0x40d29cd2a882L;
            Object[] args = com.jetbrains.codeWithMe.model.y.a(mixed >>> 16, (char) (int) (mixed << 48 >>> 48),
                    a(-77200230 - -(char) -3218, -77200230 - -(char) -28045, (int) key), new Object[0]);
            Method method = com.jetbrains.codeWithMe.model.y.d(6279236004439062548L, key);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * text and context are not passed on; the result depends only on key.
     */
    @Override
    public String v(com.intellij.ide.S.t context, String text, long key) {
        try {
            long mixed = key ^ 0x58b7a42d3c40L;
            Object[] args = com.jetbrains.codeWithMe.model.y.a(mixed >>> 16, (char) (int) (mixed << 48 >>> 48),
                    a(-1013302170 + -(char) -12389, -1013302170 + -(char) -10344, (int) key), new Object[]{});
            Method method = com.jetbrains.codeWithMe.model.y.d(-4330690954222539562L, key);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * text is not passed on; the result depends only on key.
     */
    @Override
    public String v(long key, String text) {
        try {
            long mixed = key ^ 0x48afbc2a6a17L;
            Object[] args = com.jetbrains.codeWithMe.model.y.a(mixed >>> 16, (char) (int) (mixed << 48 >>> 48),
                    a(-610392990 - -5689, 610392990 - 11326, (int) key), new Object[]{});
            Method method = com.jetbrains.codeWithMe.model.y.d(-7660240758333097343L, key);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Identity: returns e unchanged, so throw a(e) rethrows the original throwable with its
     * original stack trace.
     */
    private static Throwable a(Throwable e) {
        return e;
    }

    // Decodes and caches an entry of the string table.
    private static String a(int first, int second, int salt) {
        // Only the low 16 bits of first ^ salt ^ 0xffffae6f form the index, so it lies in 0..65535
        // and callers must supply values that land in 0..44. If first ^ salt ends in 0xae6f, those
        // bits cancel the constant's low half and the index is 0.
        int index = (first ^ salt ^ 0xffffae6f) & 0xffff;
        // A null slot means not yet decoded; the result is interned and cached, so later calls
        // with the same index return the same instance without decoding again.
        if (b[index] == null) {
            char[] chars = a[index].toCharArray();
            int shift;
            // The low byte of the first stored char selects an offset from a fixed 256-way table;
            // chars[0] is read before any decoding, so the offset depends only on the stored
            // entry.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 216;
                    break;
                case 1:
                    shift = 4;
                    break;
                case 2:
                    shift = 247;
                    break;
                case 3:
                    shift = 21;
                    break;
                case 4:
                    shift = 3;
                    break;
                case 5:
                    shift = 135;
                    break;
                case 6:
                    shift = 212;
                    break;
                case 7:
                    shift = 146;
                    break;
                case 8:
                    shift = 57;
                    break;
                case 9:
                    shift = 27;
                    break;
                case 10:
                    shift = 194;
                    break;
                case 11:
                    shift = 24;
                    break;
                case 12:
                    shift = 12;
                    break;
                case 13:
                    shift = 113;
                    break;
                case 14:
                    shift = 48;
                    break;
                case 15:
                    shift = 86;
                    break;
                case 16:
                    shift = 164;
                    break;
                case 17:
                    shift = 72;
                    break;
                case 18:
                    shift = 32;
                    break;
                case 19:
                    shift = 140;
                    break;
                case 20:
                    shift = 200;
                    break;
                case 21:
                    shift = 223;
                    break;
                case 22:
                    shift = 47;
                    break;
                case 23:
                    shift = 23;
                    break;
                case 24:
                    shift = 35;
                    break;
                case 25:
                    shift = 46;
                    break;
                case 26:
                    shift = 92;
                    break;
                case 27:
                    shift = 107;
                    break;
                case 28:
                    shift = 123;
                    break;
                case 29:
                    shift = 6;
                    break;
                case 30:
                    shift = 122;
                    break;
                case 31:
                    shift = 125;
                    break;
                case 32:
                    shift = 97;
                    break;
                case 33:
                    shift = 40;
                    break;
                case 34:
                    shift = 117;
                    break;
                case 35:
                    shift = 41;
                    break;
                case 36:
                    shift = 198;
                    break;
                case 37:
                    shift = 102;
                    break;
                case 38:
                    shift = 2;
                    break;
                case 39:
                    shift = 50;
                    break;
                case 40:
                    shift = 160;
                    break;
                case 41:
                    shift = 220;
                    break;
                case 42:
                    shift = 132;
                    break;
                case 43:
                    shift = 88;
                    break;
                case 44:
                    shift = 167;
                    break;
                case 45:
                    shift = 42;
                    break;
                case 46:
                    shift = 98;
                    break;
                case 47:
                    shift = 52;
                    break;
                case 48:
                    shift = 227;
                    break;
                case 49:
                    shift = 5;
                    break;
                case 50:
                    shift = 209;
                    break;
                case 51:
                    shift = 83;
                    break;
                case 52:
                    shift = 165;
                    break;
                case 53:
                    shift = 26;
                    break;
                case 54:
                    shift = 161;
                    break;
                case 55:
                    shift = 166;
                    break;
                case 56:
                    shift = 231;
                    break;
                case 57:
                    shift = 186;
                    break;
                case 58:
                    shift = 202;
                    break;
                case 59:
                    shift = 15;
                    break;
                case 60:
                    shift = 171;
                    break;
                case 61:
                    shift = 80;
                    break;
                case 62:
                    shift = 191;
                    break;
                case 63:
                    shift = 59;
                    break;
                case 64:
                    shift = 20;
                    break;
                case 65:
                    shift = 144;
                    break;
                case 66:
                    shift = 253;
                    break;
                case 67:
                    shift = 18;
                    break;
                case 68:
                    shift = 108;
                    break;
                case 69:
                    shift = 147;
                    break;
                case 70:
                    shift = 172;
                    break;
                case 71:
                    shift = 169;
                    break;
                case 72:
                    shift = 69;
                    break;
                case 73:
                    shift = 94;
                    break;
                case 74:
                    shift = 162;
                    break;
                case 75:
                    shift = 152;
                    break;
                case 76:
                    shift = 16;
                    break;
                case 77:
                    shift = 185;
                    break;
                case 78:
                    shift = 100;
                    break;
                case 79:
                    shift = 203;
                    break;
                case 80:
                    shift = 151;
                    break;
                case 81:
                    shift = 155;
                    break;
                case 82:
                    shift = 170;
                    break;
                case 83:
                    shift = 158;
                    break;
                case 84:
                    shift = 70;
                    break;
                case 85:
                    shift = 67;
                    break;
                case 86:
                    shift = 204;
                    break;
                case 87:
                    shift = 29;
                    break;
                case 88:
                    shift = 237;
                    break;
                case 89:
                    shift = 182;
                    break;
                case 90:
                    shift = 74;
                    break;
                case 91:
                    shift = 176;
                    break;
                case 92:
                    shift = 234;
                    break;
                case 93:
                    shift = 248;
                    break;
                case 94:
                    shift = 17;
                    break;
                case 95:
                    shift = 219;
                    break;
                case 96:
                    shift = 43;
                    break;
                case 97:
                    shift = 201;
                    break;
                case 98:
                    shift = 95;
                    break;
                case 99:
                    shift = 168;
                    break;
                case 100:
                    shift = 225;
                    break;
                case 101:
                    shift = 224;
                    break;
                case 102:
                    shift = 232;
                    break;
                case 103:
                    shift = 64;
                    break;
                case 104:
                    shift = 91;
                    break;
                case 105:
                    shift = 254;
                    break;
                case 106:
                    shift = 205;
                    break;
                case 107:
                    shift = 89;
                    break;
                case 108:
                    shift = 126;
                    break;
                case 109:
                    shift = 9;
                    break;
                case 110:
                    shift = 120;
                    break;
                case 111:
                    shift = 131;
                    break;
                case 112:
                    shift = 60;
                    break;
                case 113:
                    shift = 54;
                    break;
                case 114:
                    shift = 230;
                    break;
                case 115:
                    shift = 213;
                    break;
                case 116:
                    shift = 207;
                    break;
                case 117:
                    shift = 190;
                    break;
                case 118:
                    shift = 244;
                    break;
                case 119:
                    shift = 181;
                    break;
                case 120:
                    shift = 58;
                    break;
                case 121:
                    shift = 82;
                    break;
                case 122:
                    shift = 34;
                    break;
                case 123:
                    shift = 129;
                    break;
                case 124:
                    shift = 222;
                    break;
                case 125:
                    shift = 138;
                    break;
                case 126:
                    shift = 215;
                    break;
                case 127:
                    shift = 229;
                    break;
                case 128:
                    shift = 68;
                    break;
                case 129:
                    shift = 109;
                    break;
                case 130:
                    shift = 246;
                    break;
                case 131:
                    shift = 8;
                    break;
                case 132:
                    shift = 38;
                    break;
                case 133:
                    shift = 179;
                    break;
                case 134:
                    shift = 193;
                    break;
                case 135:
                    shift = 79;
                    break;
                case 136:
                    shift = 63;
                    break;
                case 137:
                    shift = 55;
                    break;
                case 138:
                    shift = 33;
                    break;
                case 139:
                    shift = 211;
                    break;
                case 140:
                    shift = 93;
                    break;
                case 141:
                    shift = 157;
                    break;
                case 142:
                    shift = 208;
                    break;
                case 143:
                    shift = 51;
                    break;
                case 144:
                    shift = 71;
                    break;
                case 145:
                    shift = 183;
                    break;
                case 146:
                    shift = 250;
                    break;
                case 147:
                    shift = 99;
                    break;
                case 148:
                    shift = 10;
                    break;
                case 149:
                    shift = 239;
                    break;
                case 150:
                    shift = 136;
                    break;
                case 151:
                    shift = 37;
                    break;
                case 152:
                    shift = 214;
                    break;
                case 153:
                    shift = 238;
                    break;
                case 154:
                    shift = 228;
                    break;
                case 155:
                    shift = 11;
                    break;
                case 156:
                    shift = 65;
                    break;
                case 157:
                    shift = 153;
                    break;
                case 158:
                    shift = 241;
                    break;
                case 159:
                    shift = 251;
                    break;
                case 160:
                    shift = 19;
                    break;
                case 161:
                    shift = 85;
                    break;
                case 162:
                    shift = 78;
                    break;
                case 163:
                    shift = 81;
                    break;
                case 164:
                    shift = 36;
                    break;
                case 165:
                    shift = 233;
                    break;
                case 166:
                    shift = 206;
                    break;
                case 167:
                    shift = 240;
                    break;
                case 168:
                    shift = 163;
                    break;
                case 169:
                    shift = 142;
                    break;
                case 170:
                    shift = 156;
                    break;
                case 171:
                    shift = 145;
                    break;
                case 172:
                    shift = 22;
                    break;
                case 173:
                    shift = 235;
                    break;
                case 174:
                    shift = 210;
                    break;
                case 175:
                    shift = 110;
                    break;
                case 176:
                    shift = 114;
                    break;
                case 177:
                    shift = 105;
                    break;
                case 178:
                    shift = 175;
                    break;
                case 179:
                    shift = 106;
                    break;
                case 180:
                    shift = 134;
                    break;
                case 181:
                    shift = 66;
                    break;
                case 182:
                    shift = 130;
                    break;
                case 183:
                    shift = 90;
                    break;
                case 184:
                    shift = 115;
                    break;
                case 185:
                    shift = 133;
                    break;
                case 186:
                    shift = 245;
                    break;
                case 187:
                    shift = 61;
                    break;
                case 188:
                    shift = 118;
                    break;
                case 189:
                    shift = 45;
                    break;
                case 190:
                    shift = 139;
                    break;
                case 191:
                    shift = 184;
                    break;
                case 192:
                    shift = 174;
                    break;
                case 193:
                    shift = 199;
                    break;
                case 194:
                    shift = 39;
                    break;
                case 195:
                    shift = 173;
                    break;
                case 196:
                    shift = 44;
                    break;
                case 197:
                    shift = 252;
                    break;
                case 198:
                    shift = 56;
                    break;
                case 199:
                    shift = 226;
                    break;
                case 200:
                    shift = 111;
                    break;
                case 201:
                    shift = 196;
                    break;
                case 202:
                    shift = 149;
                    break;
                case 203:
                    shift = 154;
                    break;
                case 204:
                    shift = 177;
                    break;
                case 205:
                    shift = 87;
                    break;
                case 206:
                    shift = 192;
                    break;
                case 207:
                    shift = 116;
                    break;
                case 208:
                    shift = 75;
                    break;
                case 209:
                    shift = 73;
                    break;
                case 210:
                    shift = 143;
                    break;
                case 211:
                    shift = 178;
                    break;
                case 212:
                    shift = 104;
                    break;
                case 213:
                    shift = 255;
                    break;
                case 214:
                    shift = 119;
                    break;
                case 215:
                    shift = 62;
                    break;
                case 216:
                    shift = 25;
                    break;
                case 217:
                    shift = 0;
                    break;
                case 218:
                    shift = 28;
                    break;
                case 219:
                    shift = 112;
                    break;
                case 220:
                    shift = 128;
                    break;
                case 221:
                    shift = 195;
                    break;
                case 222:
                    shift = 141;
                    break;
                case 223:
                    shift = 53;
                    break;
                case 224:
                    shift = 7;
                    break;
                case 225:
                    shift = 236;
                    break;
                case 226:
                    shift = 188;
                    break;
                case 227:
                    shift = 243;
                    break;
                case 228:
                    shift = 103;
                    break;
                case 229:
                    shift = 31;
                    break;
                case 230:
                    shift = 14;
                    break;
                case 231:
                    shift = 124;
                    break;
                case 232:
                    shift = 217;
                    break;
                case 233:
                    shift = 127;
                    break;
                case 234:
                    shift = 218;
                    break;
                case 235:
                    shift = 221;
                    break;
                case 236:
                    shift = 187;
                    break;
                case 237:
                    shift = 49;
                    break;
                case 238:
                    shift = 159;
                    break;
                case 239:
                    shift = 1;
                    break;
                case 240:
                    shift = 121;
                    break;
                case 241:
                    shift = 242;
                    break;
                case 242:
                    shift = 137;
                    break;
                case 243:
                    shift = 96;
                    break;
                case 244:
                    shift = 189;
                    break;
                case 245:
                    shift = 180;
                    break;
                case 246:
                    shift = 249;
                    break;
                case 247:
                    shift = 76;
                    break;
                case 248:
                    shift = 84;
                    break;
                case 249:
                    shift = 13;
                    break;
                case 250:
                    shift = 150;
                    break;
                case 251:
                    shift = 30;
                    break;
                case 252:
                    shift = 101;
                    break;
                case 253:
                    shift = 148;
                    break;
                case 254:
                    shift = 197;
                    break;
                default:
                    shift = 77;
                    break;
            }
            int offset = shift;
            int mixed;
            // Two 8-bit keys come from second ^ salt: bits 0-7 feed evenKey and bits 8-15 feed
            // oddKey, each reduced by offset and wrapped into 0..255. A low byte of 10 with offset
            // 216 gives 10 - 216 = -206, plus 256 = 50.
            int evenKey = ((mixed = second ^ salt) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // (mixed & 0xffff) >>> 8 takes bits 8-15; a mixed value of 0x1234 gives 0x12 = 18
            // before offset is subtracted.
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Positions alternate between the two keys, even ones using evenKey and odd ones
            // oddKey, and each key changes after every use, so a char's result depends on every
            // earlier char of the same parity.
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int slot = pos;
                char current = chars[slot];
                if (parity == 0) {
                    chars[slot] = (char) (current ^ evenKey);
                    // The key is rotated right by 3 within 8 bits, then XORed with the
                    // just-decoded char, since chars[pos] already holds the new value; key 1
                    // rotates to 32 before the XOR, and & 0xff keeps the key a byte even when the
                    // char exceeds 255.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[slot] = (char) (current ^ oddKey);
                    // Same update as for even positions, driven by the odd-position char.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // Interning makes repeated lookups of one entry return a single shared instance.
            b[index] = new String(chars).intern();
        }
        return b[index];
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, and the cast to T is unchecked and
        // erased, so any throwable, checked or not, propagates unchanged; the declared return type
        // lets callers write throw sneakyThrow(e) so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
