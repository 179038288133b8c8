/*
 * Tests a BigInteger candidate over a caller-chosen number of random rounds and returns a
 * PrimeResult. Every BigInteger operation, reference constant and result factory here is reached
 * through ReflectionBridge lookups by numeric id and the caller's key. The static initializer
 * unpacks a character table into string_array_SHA1, sizes the string_cache_CRC32 cache and fills
 * ONE, TWO and THREE. decodeString later turns a table slot into the text of a thrown
 * IllegalArgumentException. generatePrime validates its inputs, takes early exits for special
 * candidates, derives a few values from the candidate once and then runs the per-round sampling
 * loop. Many branches also depend on the sign of the key and on whether PrimeResult.markers()
 * returns null.
 */
package com.jetbrains.crypto;

import com.intellij.ide.coroutines.Marker;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Holds only static members, so nothing here depends on instances; all state is the four static
 * fields set once by the static initializer.
 */
public abstract class PrimeGenerator {
    /**
     * Written once, at the end of the static initializer's second table pass; if that block
     * throws, the class fails to initialize and these are never seen.
     */
    private static final BigInteger ONE;
    private static final BigInteger TWO;
    private static final BigInteger THREE;
    /**
     * Holds the table entries after the initializer's first decoding layer; decodeString applies a
     * second, per-slot layer before any entry is used as text.
     */
    private static final String[] string_array_SHA1;
    /**
     * Caches decodeString results by slot. It has four entries, so every slot decodeString
     * computes must fall in 0 to 3. Each entry stays null until its first decode.
     */
    private static final String[] string_cache_CRC32;

    // Unpacks the string table and loads the constants through reflection.
    static {
        // Everything runs inside one try so that any failure, whether a reflection error or an
        // exception from an invoked method, reaches rethrow. The JVM then reports it as a class
        // initialization failure.
        try {
            // Passed with each method id to ReflectionBridge.method when the three constants are
            // resolved; generatePrime and checkCandidate pass their own key or value argument
            // instead.
            long key = 933004899347L;
            // Shared by both table passes, and index is not reset between them, so the two tables
            // together may hold at most four entries.
            String[] decoded = new String[4];
            int index = 0;
            String packed = "";
            int packedLength = ""
                    .length();
            // Length of the first entry ('\t' is 9). Every later length is read from the packed
            // string itself: the char at the current offset gives the size of the entry that
            // follows it.
            char chunkLength = '\t';
            // Starts at -1 so that the offset++ below lands on 0. After a length char has been
            // read at offset, the same increment steps past it to the first char of the entry.
            int offset = -1;
            l1: while (true) {
                // Seed for the first table; continue l1 comes back here, so every first-table
                // entry is decoded with this seed. Second-table entries switch to the seed set
                // further down.
                int seed = 47;
                offset++;
                String chunk = packed.substring(offset, offset + chunkLength);
                // Selects which table the chunk belongs to in the switch below: -1 goes to the
                // default branch (first table) and 0 goes to case 0 (second table).
                int mode = -1;
                while (true) {
                    int currentMode = mode;
                    int savedMode = mode;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int pos = 0;
                    int limit = charCount;
                    char[] buffer = chars;
                    int xorSeed = seed;
                    int pending;
                    // A chunk longer than one char is bound-checked before each char is decoded. A
                    // one-char chunk skips the first check, decodes its char, and then finds pos
                    // equal to limit and ends.
                    if (charCount <= 1) {
                        pending = 0;
                    } else {
                        pending = 1;
                    }
                    while (true) {
                        // This branch is the bound check. Once pos has reached limit, every char
                        // of the chunk has been XORed in place and the buffer is turned into text.
                        if (pending != 0) {
                            int limitCopy = limit;
                            char[] bufferCopy = buffer;
                            int seedCopy = xorSeed;
                            limit = limitCopy;
                            if (limitCopy <= pos) {
                                // Interned, so equal entries share one String instance; it goes
                                // into decoded under the current mode.
                                String text = new String(buffer).intern();
                                int limitSnapshot = limit;
                                // currentMode was captured when this chunk started, so a chunk
                                // always completes under the table it was read for, even though
                                // mode is changed further down.
                                switch (currentMode) {
                                    case 0:
                                        {
                                            // Second-table entry. While chars remain, the next
                                            // length is read and control falls through the switch,
                                            // picks up seed 80 and mode 0, and starts the next
                                            // chunk.
                                            decoded[index++] = text;
                                            if ((offset += chunkLength) < packedLength) {
                                                chunkLength = packed.charAt(offset);
                                                break;
                                            }
                                            // Reached only when the second table is exhausted. The
                                            // decoded entries are published and the cache is
                                            // created before the constants are resolved, so
                                            // decodeString could already run from here on.
                                            string_array_SHA1 = decoded;
                                            string_cache_CRC32 = new String[4];
                                            // The same reflected static method is called with 1L,
                                            // 2L and 3L, and the BigInteger results go into ONE,
                                            // TWO and THREE in that order.
                                            Object[] oneArgs = ReflectionBridge.args(1L);
                                            Method oneMethod = ReflectionBridge.method(-656244358261397520L, key);
                                            BigInteger one;
                                            try {
                                                one = (BigInteger) oneMethod.invoke(null, oneArgs);
                                            } catch (InvocationTargetException e) {
                                                // Rethrows the invoked method's own exception
                                                // instead of the reflection wrapper; the outer catch
                                                // then hands it to rethrow. The other call sites
                                                // repeat this pattern.
                                                throw e.getTargetException();
                                            }
                                            ONE = one;
                                            Object[] twoArgs = ReflectionBridge.args(2L);
                                            Method twoMethod = ReflectionBridge.method(-656244358261397520L, key);
                                            BigInteger two;
                                            try {
                                                two = (BigInteger) twoMethod.invoke(null, twoArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            TWO = two;
                                            Object[] threeArgs = ReflectionBridge.args(3L);
                                            Method threeMethod = ReflectionBridge.method(-656244358261397520L, key);
                                            BigInteger three;
                                            try {
                                                three = (BigInteger) threeMethod.invoke(null, threeArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            THREE = three;
                                            // The only normal exit from the decoding loops; every
                                            // other way out of the initializer is a throw.
                                            break l1;
                                        }
                                    default:
                                        // First-table entry. While chars remain, continue l1 reads
                                        // the next chunk with seed 47 and mode -1 again.
                                        decoded[index++] = text;
                                        if ((offset += chunkLength) < packedLength) {
                                            chunkLength = packed.charAt(offset);
                                            continue l1;
                                        }
                                        packed = "";
                                        packedLength = ""
                                                .length();
                                        chunkLength = '\u0018';
                                        offset = -1;
                                        break;
                                }
                                // Shared by both switch exits that lead to the second table: it
                                // sets seed 80, reads the next chunk and marks it with mode 0.
                                seed = 80;
                                offset++;
                                chunk = packed.substring(offset, offset + chunkLength);
                                mode = 0;
                                // Leaves the decode loop only, so the enclosing loop starts over
                                // with the new chunk, seed and mode captured afresh.
                                break;
                            }
                            // Bound check passed, so the next pass goes to the XOR step below for
                            // the char at pos.
                            pending = 0;
                            continue;
                        }
                        int seedValue = xorSeed;
                        char[] target = buffer;
                        int targetIndex = pos;
                        while (true) {
                            char[] targetCopy = target;
                            int indexCopy = targetIndex;
                            int seedCopy = seedValue;
                            char ch = target[targetIndex];
                            int salt;
                            // Salt depends only on the char's position modulo 7. For example pos 9
                            // takes case 2 and pos 14 takes case 0. Each entry restarts at pos 0,
                            // so every entry uses the same salt sequence.
                            switch (pos % 7) {
                                case 0:
                                    salt = 89;
                                    break;
                                case 1:
                                    salt = 35;
                                    break;
                                case 2:
                                    salt = 70;
                                    break;
                                case 3:
                                    salt = 86;
                                    break;
                                case 4:
                                    salt = 52;
                                    break;
                                case 5:
                                    salt = 35;
                                    break;
                                default:
                                    salt = 54;
                                    break;
                            }
                            // Each char is XORed with the seed combined with the position's salt.
                            // XOR is its own inverse, so the same key would encode the char back.
                            targetCopy[indexCopy] = (char) (ch ^ (seedCopy ^ salt));
                            pos++;
                            // Both table seeds are nonzero, so each char goes back to the bound
                            // check right after it is decoded.
                            if (xorSeed != 0) {
                                pending = 1;
                                break;
                            }
                            seedValue = xorSeed;
                            target = buffer;
                            targetIndex = xorSeed;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow passes the original throwable on unchanged and without a checked
            // declaration; throw is written only so the compiler sees the block end.
            throw rethrow(thrown);
        }
    }

    // Runs the reflective checks on the candidate and returns the matching result.
    public static PrimeResult generatePrime(BigInteger candidate, SecureRandom random, int rounds, long key) throws Throwable {
        // Two per-call keys derived from the caller's key: validationKey goes to the validation
        // call and randomKey to the sampler inside the round loop.
        long validationKey = key ^ 0x6db5ae81d44aL;
        long randomKey = key ^ 0x3dd1ecb8a782L;
        // Fetched once. Many branches below test it for null; the main path is the one where it is
        // null and key is positive.
        Marker[] markers = PrimeResult.markers();
        try {
            // A static method resolved by id receives the candidate, a decoded label and
            // validationKey. Any exception it raises propagates before random is checked.
            Object[] args = ReflectionBridge.args(candidate, decodeString(-1798935750 - -(char) -3896, -1798935750 - -(char) -12026, (int) key), validationKey);
            Method method = ReflectionBridge.method(-5272184130236399523L, key);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The message comes from decodeString with the caller's key. Because the random source
            // is checked after the candidate, a call with both problems reports the candidate one.
            if (random == null) {
                throw new IllegalArgumentException(decodeString(-1798935750 - -(char) -3895, -1798935750 - -(char) -22640, (int) key));
            }
        } catch (IllegalArgumentException e) {
            throw unwrap(e);
        }
        BigInteger subject;
        l1: {
            int check;
            l2: {
                int threshold;
                l3: {
                    l4: {
                        IllegalArgumentException e;
                        try {
                            // Only on the main path is rounds checked. If rounds is below 1, the
                            // code falls out of the try and throws the IllegalArgumentException
                            // built below. With a non-positive key or non-null markers, it skips
                            // ahead with check = rounds and threshold 1.
                            check = rounds;
                            threshold = 1;
                            if (key <= 0L || markers != null) {
                                break l3;
                            }
                            if (check >= threshold) {
                                break l4;
                            }
                        } catch (IllegalArgumentException e1) {
                            try {
                                throw unwrap(e1);
                            } catch (IllegalArgumentException e2) {
                                e = e2;
                                throw unwrap(e);
                            }
                        }
                        try {
                            // Built and caught locally, then thrown through unwrap, so the caller
                            // receives this exception object as it was created.
                            throw new IllegalArgumentException(decodeString(-1798935750 - -(char) -3898,
                                    -1798935750 - -(char) -645, (int) key));
                        } catch (IllegalArgumentException e1) {
                            e = e1;
                        }
                        throw unwrap(e);
                    }
                    try {
                        Object[] args = ReflectionBridge.noArgs();
                        // On the main path an Integer derived from the candidate replaces check,
                        // and threshold becomes 2 for the comparison that follows.
                        Method method = ReflectionBridge.method(-5662480596717372501L, key);
                        try {
                            check = (Integer) method.invoke(candidate, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (markers != null) {
                            break l2;
                        }
                        threshold = 2;
                    } catch (IllegalArgumentException e) {
                        throw unwrap(e);
                    }
                }
                try {
                    if (check == threshold) {
                        Object[] args = ReflectionBridge.noArgs();
                        Method method = ReflectionBridge.method(-5272267182626991496L, key);
                        try {
                            return (PrimeResult) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    throw unwrap(e);
                }
                try {
                    // Asks a Boolean question of the candidate with argument 0 and stores it as 1
                    // or 0 in check. The reflected call gets markers as its arguments only when
                    // key is negative.
                    subject = candidate;
                    Object[] args = markers;
                    if (key >= 0L) {
                        if (args != null) {
                            break l1;
                        }
                        args = ReflectionBridge.args(0);
                    }
                    Method method = ReflectionBridge.method(-5662266350967463893L, key);
                    BigInteger target = subject;
                    Object[] callArgs = args;
                    try {
                        check = ((Boolean) method.invoke(target, callArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (IllegalArgumentException e) {
                    throw unwrap(e);
                }
            }
            try {
                // A false answer returns at once, through the one-argument result factory, with
                // the value of a static field resolved by id.
                if (check == 0) {
                    Object[] args = ReflectionBridge.args(ReflectionBridge.field(-5272042492447931813L, key).get(null));
                    Method method = ReflectionBridge.method(-5272150321506701590L, key);
                    try {
                        return (PrimeResult) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
            subject = candidate;
        }
        // From here on, modulus is the candidate itself. It is the second argument of every
        // reduction and stepping call in the loop.
        BigInteger modulus = subject;
        // firstOperand and secondOperand come from the same reflected candidate method applied to
        // two different static fields. firstOperand is reused later as a comparison target;
        // secondOperand goes to the sampler.
        Object[] firstArgs = ReflectionBridge.args(ReflectionBridge.field(-5272493791786285829L, key).get(null));
        Method firstMethod = ReflectionBridge.method(-5303244385864700990L, key);
        BigInteger firstValue;
        try {
            firstValue = (BigInteger) firstMethod.invoke(candidate, firstArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger firstOperand = firstValue;
        Object[] secondArgs = ReflectionBridge.args(ReflectionBridge.field(-5272042492447931813L, key).get(null));
        Method secondMethod = ReflectionBridge.method(-5303244385864700990L, key);
        BigInteger secondValue;
        try {
            secondValue = (BigInteger) secondMethod.invoke(candidate, secondArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger secondOperand = secondValue;
        Object[] countArgs = ReflectionBridge.noArgs();
        // count comes from firstOperand, and reduced from firstOperand and count. Both are
        // computed once per call and reused unchanged in every round.
        Method countMethod = ReflectionBridge.method(-5272526418736246339L, key);
        int countValue;
        try {
            countValue = (Integer) countMethod.invoke(firstOperand, countArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        int count = countValue;
        Object[] shiftArgs = ReflectionBridge.args(count);
        Method shiftMethod = ReflectionBridge.method(-5662654872431137645L, key);
        BigInteger reduced;
        int round;
        try {
            reduced = (BigInteger) shiftMethod.invoke(firstOperand, shiftArgs);
            round = 0;
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        InvocationTargetException e;
        l5: while (true) {
            Object sample = null;
            int finished;
            if (round < rounds) {
                Object[] sampleArgs = ReflectionBridge.args(ReflectionBridge.field(-5272042492447931813L, key).get(null), secondOperand, random, randomKey);
                Method sampleMethod = ReflectionBridge.method(-5303054377246784710L, key);
                try {
                    sample = sampleMethod.invoke(null, sampleArgs);
                } catch (InvocationTargetException e1) {
                    e = e1;
                    break;
                }
                finished = 0;
            } else {
                finished = 1;
            }
            while (true) {
                if (finished != 0) {
                    Object[] resultArgs = ReflectionBridge.noArgs();
                    Method resultMethod = ReflectionBridge.method(-5272267182626991496L, key);
                    try {
                        sample = (PrimeResult) resultMethod.invoke(null, resultArgs);
                    } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                    }
                    if (key >= 0L) {
                        return (PrimeResult) sample;
                    }
                    finished = 0;
                    continue;
                }
                BigInteger sampleValue;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    sampleValue = (BigInteger) sample;
                } catch (InvocationTargetException e1) {
                    e = e1;
                    break;
                }
                BigInteger witness = sampleValue;
                // The witness is reduced against modulus, and the result is compared below with
                // the field resolved by id -5272493791786285829L.
                Object[] remainderArgs = ReflectionBridge.args(modulus);
                Method remainderMethod = ReflectionBridge.method(-5272367204190067981L, key);
                BigInteger remainder;
                try {
                    remainder = (BigInteger) remainderMethod.invoke(witness, remainderArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                BigInteger accumulator;
                l7: {
                    BigInteger operand;
                    l8: {
                        l9: {
                            IllegalArgumentException e1;
                            try {
                                accumulator = remainder;
                                if (key <= 0L) {
                                    break l7;
                                }
                                operand = (BigInteger) ReflectionBridge.field(-5272493791786285829L, key).get(null);
                                if (markers != null) {
                                    break l8;
                                }
                                Object[] args = ReflectionBridge.args(operand);
                                Method method = ReflectionBridge.method(-5662156662950077478L, key);
                                BigInteger target = accumulator;
                                int comparison;
                                try {
                                    comparison = (Integer) method.invoke(target, args);
                                } catch (InvocationTargetException e2) {
                                    throw e2.getTargetException();
                                }
                                // When the comparison is positive, the round stops and the
                                // one-argument factory is returned with the remainder. Otherwise
                                // the accumulator is recomputed from the witness, reduced and
                                // modulus.
                                if (comparison <= 0) {
                                    break l9;
                                }
                            } catch (IllegalArgumentException e2) {
                                try {
                                    throw unwrap(e2);
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    throw unwrap(e1);
                                }
                            }
                            try {
                                Object[] args = ReflectionBridge.args(remainder);
                                Method method = ReflectionBridge.method(-5272150321506701590L, key);
                                try {
                                    return (PrimeResult) method.invoke(null, args);
                                } catch (InvocationTargetException e2) {
                                    throw e2.getTargetException();
                                }
                            } catch (IllegalArgumentException e2) {
                                e1 = e2;
                            }
                            throw unwrap(e1);
                        }
                        accumulator = witness;
                        operand = reduced;
                    }
                    Object[] args = ReflectionBridge.args(operand, modulus);
                    Method method = ReflectionBridge.method(-5662862233338997378L, key);
                    BigInteger target = accumulator;
                    try {
                        accumulator = (BigInteger) method.invoke(target, args);
                    } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                    }
                }
                BigInteger current = accumulator;
                Marker[] markerState;
                l10: {
                    l11: {
                        l12: {
                            IllegalArgumentException e1;
                            IllegalArgumentException e2;
                            l13: {
                                try {
                                    markerState = markers;
                                    if (key <= 0L) {
                                        break l10;
                                    }
                                    if (markerState != null) {
                                        break l11;
                                    }
                                    BigInteger target = current;
                                    Object[] args = ReflectionBridge.args(ReflectionBridge.field(-5272493791786285829L, key).get(null));
                                    Method method = ReflectionBridge.method(-5686714341196250155L, key);
                                    boolean matches;
                                    try {
                                        matches = (Boolean) method.invoke(target, args);
                                    } catch (InvocationTargetException e3) {
                                        throw e3.getTargetException();
                                    }
                                    if (matches) {
                                        break l12;
                                    }
                                } catch (IllegalArgumentException e3) {
                                    try {
                                        throw unwrap(e3);
                                    } catch (IllegalArgumentException e4) {
                                        e1 = e4;
                                        break l13;
                                    }
                                }
                                int matchFlag;
                                l14: {
                                    try {
                                        try {
                                            // If current matches firstOperand instead, the round
                                            // also ends early. Otherwise found starts at 0 for the
                                            // stepping loop below.
                                            BigInteger target = current;
                                            Object[] args = ReflectionBridge.args(firstOperand);
                                            Method method = ReflectionBridge.method(-5686714341196250155L, key);
                                            try {
                                                matchFlag = ((Boolean) method.invoke(target, args)).booleanValue()
                                                        ? 1 : 0;
                                            } catch (InvocationTargetException e3) {
                                                throw e3.getTargetException();
                                            }
                                            if (markers != null) {
                                                break l14;
                                            }
                                        } catch (IllegalArgumentException e3) {
                                            e1 = e3;
                                            break l13;
                                        }
                                        if (matchFlag != 0 && key > 0L) {
                                            break l12;
                                        }
                                    } catch (IllegalArgumentException e3) {
                                        e2 = e3;
                                        throw unwrap(e2);
                                    }
                                    matchFlag = 0;
                                }
                                int found = matchFlag;
                                BigInteger previous = current;
                                // step counts updates of current; the loop allows at most count -
                                // 1 of them. previous trails current by one update, except before
                                // the first update, when both are the same value.
                                int step = 1;
                                while (true) {
                                    int done;
                                    // Each pass updates current once through the reflected call
                                    // with the field resolved by id -5272042492447931813L and
                                    // modulus. Once step reaches count, done is set and no further
                                    // update is made.
                                    if (step < count) {
                                        BigInteger squareBase = current;
                                        Object[] args = ReflectionBridge.args(ReflectionBridge.field(-5272042492447931813L, key).get(null), modulus);
                                        Method method = ReflectionBridge.method(-5662862233338997378L, key);
                                        try {
                                            current = (BigInteger) method.invoke(squareBase, args);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        done = 0;
                                    } else {
                                        done = 1;
                                    }
                                    while (true) {
                                        IllegalArgumentException e3;
                                        IllegalArgumentException e4;
                                        l16: {
                                            int flag;
                                            Marker[] markerCopy;
                                            l17: {
                                                l18: {
                                                    if (done == 0) {
                                                        l19: {
                                                            BigInteger next;
                                                            l20: {
                                                                l21: {
                                                                    IllegalArgumentException e5;
                                                                    try {
                                                                        // After each update, current is compared with
                                                                        // firstOperand first. A match sets found to 1 and,
                                                                        // on the main path, ends the stepping loop.
                                                                        BigInteger probe = current;
                                                                        Object[] args = ReflectionBridge.args(firstOperand);
                                                                        Method method = ReflectionBridge.method(-5686714341196250155L, key);
                                                                        try {
                                                                            flag = ((Boolean) method.invoke(probe,
                                                                                    args)).booleanValue() ? 1 : 0;
                                                                        } catch (InvocationTargetException e6) {
                                                                            throw e6.getTargetException();
                                                                        }
                                                                        markerCopy = markers;
                                                                        if (key <= 0L) {
                                                                            break l17;
                                                                        }
                                                                        if (markerCopy != null) {
                                                                            break l18;
                                                                        }
                                                                        if (markers != null) {
                                                                            break l21;
                                                                        }
                                                                    } catch (IllegalArgumentException e6) {
                                                                        try {
                                                                            throw unwrap(e6);
                                                                        } catch (IllegalArgumentException e7) {
                                                                            e5 = e7;
                                                                            throw unwrap(e5);
                                                                        }
                                                                    }
                                                                    l22: {
                                                                        try {
                                                                            if (flag == 0) {
                                                                                break l22;
                                                                            }
                                                                        } catch (IllegalArgumentException e6) {
                                                                            e5 = e6;
                                                                            throw unwrap(e5);
                                                                        }
                                                                        found = 1;
                                                                        try {
                                                                            if (key >= 0L) {
                                                                                if (markers == null) {
                                                                                    done = 1;
                                                                                    continue;
                                                                                }
                                                                                Marker.mark(new int[4]);
                                                                            }
                                                                        } catch (IllegalArgumentException e6) {
                                                                            throw unwrap(e6);
                                                                        }
                                                                    }
                                                                    // Without a firstOperand match, current is compared
                                                                    // with the field resolved by id
                                                                    // -5272493791786285829L. A match there also ends the
                                                                    // stepping loop, but leaves found at 0.
                                                                    try {
                                                                        if (key > 0L) {
                                                                            next = current;
                                                                            if (markers == null) {
                                                                                Object[] args = ReflectionBridge.args(ReflectionBridge.field(-5272493791786285829L, key)
                                                                                        .get(null));
                                                                                Method method = ReflectionBridge.method(-5686714341196250155L, key);
                                                                                BigInteger probe = next;
                                                                                try {
                                                                                    flag = ((Boolean) method.invoke(probe,
                                                                                            args)).booleanValue() ? 1 : 0;
                                                                                    break l21;
                                                                                } catch (InvocationTargetException e6) {
                                                                                    throw e6.getTargetException();
                                                                                }
                                                                            }
                                                                            break l20;
                                                                        }
                                                                        break l19;
                                                                    } catch (IllegalArgumentException e6) {
                                                                        throw unwrap(e6);
                                                                    }
                                                                }
                                                                if (flag != 0) {
                                                                    done = 1;
                                                                    continue;
                                                                }
                                                                // Neither comparison matched: previous takes the
                                                                // current value and step advances. The break below
                                                                // returns to the outer loop for the next update or
                                                                // the count check.
                                                                next = current;
                                                            }
                                                            previous = next;
                                                            step++;
                                                        }
                                                        if (markers != null) {
                                                            done = 1;
                                                            continue;
                                                        }
                                                        break;
                                                    }
                                                    // Stepping is over: flag now carries found, the
                                                    // record of whether any step matched firstOperand.
                                                    if (key < 0L) {
                                                        done = 0;
                                                        continue;
                                                    }
                                                    flag = found;
                                                }
                                                try {
                                                    markerCopy = markers;
                                                } catch (IllegalArgumentException e5) {
                                                    e3 = e5;
                                                    break l16;
                                                }
                                            }
                                            IllegalArgumentException e5;
                                            l23: {
                                                l24: {
                                                    try {
                                                        if (key <= 0L) {
                                                            break l23;
                                                        }
                                                        if (markerCopy != null) {
                                                            break l24;
                                                        }
                                                        // A firstOperand match during stepping counts as a
                                                        // passed round, so control jumps to round++.
                                                        if (flag != 0) {
                                                            break l12;
                                                        }
                                                    } catch (IllegalArgumentException e6) {
                                                        e3 = e6;
                                                        break l16;
                                                    }
                                                    try {
                                                        // Otherwise, current is checked once more against
                                                        // the field resolved by id -5272493791786285829L to
                                                        // decide which value the final check uses.
                                                        BigInteger probe = current;
                                                        Object[] args = ReflectionBridge.args(ReflectionBridge.field(-5272493791786285829L, key).get(null));
                                                        Method method = ReflectionBridge.method(-5686714341196250155L, key);
                                                        try {
                                                            flag = ((Boolean) method.invoke(probe, args))
                                                                    .booleanValue() ? 1 : 0;
                                                        } catch (InvocationTargetException e6) {
                                                            throw e6.getTargetException();
                                                        }
                                                    } catch (IllegalArgumentException e6) {
                                                        e4 = e6;
                                                        throw unwrap(e4);
                                                    }
                                                }
                                                try {
                                                    markerCopy = markers;
                                                } catch (IllegalArgumentException e6) {
                                                    e5 = e6;
                                                    throw unwrap(e5);
                                                }
                                            }
                                            Object outcome;
                                            InvocationTargetException e6;
                                            l25: {
                                                l26: {
                                                    l27: {
                                                        l28: {
                                                            try {
                                                                if (markerCopy != null) {
                                                                    break l27;
                                                                }
                                                                if (flag != 0) {
                                                                    break l28;
                                                                }
                                                            } catch (IllegalArgumentException e7) {
                                                                e5 = e7;
                                                                throw unwrap(e5);
                                                            }
                                                            // Otherwise current itself becomes previous, and one
                                                            // further update is tried. If the updated value does
                                                            // not match the field, it replaces previous.
                                                            previous = current;
                                                            BigInteger squareBase = current;
                                                            Object[] args = ReflectionBridge.args(ReflectionBridge.field(-5272042492447931813L, key).get(null),
                                                                    modulus);
                                                            Method method = ReflectionBridge.method(-5662862233338997378L, key);
                                                            BigInteger squared;
                                                            try {
                                                                squared = (BigInteger) method.invoke(squareBase, args);
                                                            } catch (InvocationTargetException e7) {
                                                                throw e7.getTargetException();
                                                            }
                                                            try {
                                                                Object[] nextArgs = ReflectionBridge.args(ReflectionBridge.field(-5272493791786285829L, key)
                                                                        .get(null));
                                                                Method nextMethod = ReflectionBridge.method(-5686714341196250155L, key);
                                                                try {
                                                                    flag = ((Boolean) nextMethod.invoke(squared,
                                                                            nextArgs)).booleanValue() ? 1 : 0;
                                                                } catch (InvocationTargetException e7) {
                                                                    throw e7.getTargetException();
                                                                }
                                                                if (markers != null) {
                                                                    break l27;
                                                                }
                                                                if (flag == 0) {
                                                                    previous = squared;
                                                                }
                                                            } catch (IllegalArgumentException e7) {
                                                                throw unwrap(e7);
                                                            }
                                                        }
                                                        BigInteger chosen = previous;
                                                        Object[] args = ReflectionBridge.args(ReflectionBridge.field(-5272493791786285829L, key).get(null));
                                                        Method method = ReflectionBridge.method(-5303244385864700990L, key);
                                                        Object raised;
                                                        try {
                                                            raised = method.invoke(chosen, args);
                                                        } catch (InvocationTargetException e7) {
                                                            throw e7.getTargetException();
                                                        }
                                                        Object[] nextArgs = ReflectionBridge.args(modulus);
                                                        Method nextMethod = ReflectionBridge.method(-5272367204190067981L, key);
                                                        try {
                                                            remainder = (BigInteger) nextMethod.invoke(raised, nextArgs);
                                                        } catch (InvocationTargetException e7) {
                                                            throw e7.getTargetException();
                                                        }
                                                        try {
                                                            outcome = remainder;
                                                            if (key < 0L) {
                                                                break l25;
                                                            }
                                                            if (markers != null) {
                                                                break l26;
                                                            }
                                                            Object[] compareArgs = ReflectionBridge.args(ReflectionBridge.field(-5272493791786285829L, key).get(null));
                                                            Method compareMethod = ReflectionBridge.method(-5662156662950077478L, key);
                                                            Object outcomeTarget = outcome;
                                                            try {
                                                                flag = (Integer) compareMethod.invoke(outcomeTarget, compareArgs);
                                                            } catch (InvocationTargetException e7) {
                                                                throw e7.getTargetException();
                                                            }
                                                        } catch (IllegalArgumentException e7) {
                                                            throw unwrap(e7);
                                                        }
                                                    }
                                                    // A non-positive comparison returns the no-argument
                                                    // factory resolved by id -5272399612959728113L. A
                                                    // positive one returns the one-argument factory with
                                                    // the remainder.
                                                    if (flag <= 0) {
                                                        Object[] args = ReflectionBridge.noArgs();
                                                        Method method = ReflectionBridge.method(-5272399612959728113L, key);
                                                        try {
                                                            return (PrimeResult) method.invoke(null, args);
                                                        } catch (InvocationTargetException e7) {
                                                            throw e7.getTargetException();
                                                        }
                                                    }
                                                    outcome = remainder;
                                                }
                                                Object[] args = ReflectionBridge.args(outcome);
                                                Method method = ReflectionBridge.method(-5272150321506701590L, key);
                                                try {
                                                    outcome = method.invoke(null, args);
                                                } catch (InvocationTargetException e7) {
                                                    e6 = e7;
                                                    throw e6.getTargetException();
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (InvocationTargetException) null;
                                                }
                                                return (PrimeResult) outcome;
                                            } catch (InvocationTargetException e7) {
                                                e6 = e7;
                                            }
                                            throw e6.getTargetException();
                                        }
                                        try {
                                            throw unwrap(e3);
                                        } catch (IllegalArgumentException e5) {
                                            e4 = e5;
                                        }
                                        throw unwrap(e4);
                                    }
                                }
                            }
                            try {
                                throw unwrap(e1);
                            } catch (IllegalArgumentException e3) {
                                e2 = e3;
                            }
                            throw unwrap(e2);
                        }
                        // Reached only when a round ends without returning, whether through an
                        // early match or a firstOperand match during stepping.
                        round++;
                    }
                    markerState = markers;
                }
                // With markers null the next round starts; otherwise finished is set and the
                // result factory path runs.
                if (markerState == null) {
                    continue l5;
                }
                finished = 1;
            }
            break;
        }
        // Reached only by leaving the round loop with e set, which happens when the sampler
        // invocation throws; the sampler's own exception is rethrown.
        throw e.getTargetException();
    }

    /**
     * Throws an IllegalArgumentException naming the argument when the value is null or too small.
     */
    private static void checkCandidate(BigInteger candidate, String name, long value) throws Throwable {
        // Checks run only while value is non-negative and markers is null. A negative value skips
        // the null check, and non-null markers skip the first minimum comparison.
        Marker[] markers = PrimeResult.markers();
        IllegalArgumentException e;
        l1: {
            IllegalArgumentException e1;
            IllegalArgumentException e2;
            l2: {
                BigInteger subject;
                Object[] args;
                l3: {
                    try {
                        subject = candidate;
                        args = markers;
                        if (value < 0L) {
                            break l3;
                        }
                        if (args == null) {
                            if (subject == null) {
                                break l1;
                            }
                            subject = candidate;
                        }
                    } catch (IllegalArgumentException e3) {
                        throw unwrap(e3);
                    }
                    try {
                        args = ReflectionBridge.noArgs();
                    } catch (IllegalArgumentException e3) {
                        e1 = e3;
                        break l2;
                    }
                }
                int result;
                int minimum;
                l4: {
                    try {
                        // The method is resolved with value as its key. An Integer result below 1
                        // rejects the candidate with the same message as a null one.
                        Method method = ReflectionBridge.method(7073933937346419265L, value);
                        BigInteger target = subject;
                        Object[] callArgs = args;
                        try {
                            result = (Integer) method.invoke(target, callArgs);
                        } catch (InvocationTargetException e3) {
                            throw e3.getTargetException();
                        }
                        minimum = 1;
                        if (value < 0L || markers != null) {
                            break l4;
                        }
                        if (result < minimum) {
                            break l1;
                        }
                    } catch (IllegalArgumentException e3) {
                        e1 = e3;
                        break l2;
                    }
                    try {
                        // A second Integer from the candidate must be at least 2. Passing both
                        // checks returns normally, and that is the only way out without an
                        // exception.
                        Object[] callArgs = ReflectionBridge.noArgs();
                        Method method = ReflectionBridge.method(7287033449295097825L, value);
                        try {
                            result = (Integer) method.invoke(candidate, callArgs);
                            minimum = 2;
                        } catch (InvocationTargetException e3) {
                            throw e3.getTargetException();
                        }
                    } catch (IllegalArgumentException e3) {
                        e2 = e3;
                        throw unwrap(e2);
                    }
                }
                try {
                    if (result < minimum) {
                        break l1;
                    }
                    return;
                } catch (IllegalArgumentException e3) {
                    e = e3;
                    throw unwrap(e);
                }
            }
            try {
                throw unwrap(e1);
            } catch (IllegalArgumentException e3) {
                e2 = e3;
            }
            throw unwrap(e2);
        }
        try {
            // Message is the caller's name followed by a decoded suffix. The "" + name
            // concatenation turns a null name into the text "null" instead of throwing.
            throw new IllegalArgumentException("" + name
                    + decodeString(977651130 + (char) -15727, 977651130 + (char) -12416, (int) value));
        } catch (IllegalArgumentException e1) {
            e = e1;
        }
        throw unwrap(e);
    }

    // Returns the exception unchanged so that it can be rethrown.
    private static IllegalArgumentException unwrap(IllegalArgumentException e) {
        // Callers write throw unwrap(e), so the caught exception leaves with its original type and
        // stack trace.
        return e;
    }

    // Decodes the table entry selected by the arguments and caches the result.
    private static String decodeString(int id, int salt, int key) {
        // Slot is the low 16 bits of id ^ key ^ 0xffffee29. The arrays hold four entries, so only
        // arguments that produce 0 to 3 can be decoded.
        int slot = (id ^ key ^ 0xffffee29) & 0xffff;
        // Each slot is decoded once. Later calls for that slot return the cached text whatever
        // salt or key they pass.
        if (string_cache_CRC32[slot] == null) {
            char[] chars = string_array_SHA1[slot].toCharArray();
            int shift;
            // The 256-way table picks offset from the low byte of the first char, read before it
            // is decoded; 255 falls to the default case.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 67;
                    break;
                case 1:
                    shift = 244;
                    break;
                case 2:
                    shift = 180;
                    break;
                case 3:
                    shift = 77;
                    break;
                case 4:
                    shift = 11;
                    break;
                case 5:
                    shift = 58;
                    break;
                case 6:
                    shift = 81;
                    break;
                case 7:
                    shift = 199;
                    break;
                case 8:
                    shift = 127;
                    break;
                case 9:
                    shift = 1;
                    break;
                case 10:
                    shift = 216;
                    break;
                case 11:
                    shift = 226;
                    break;
                case 12:
                    shift = 255;
                    break;
                case 13:
                    shift = 46;
                    break;
                case 14:
                    shift = 45;
                    break;
                case 15:
                    shift = 83;
                    break;
                case 16:
                    shift = 36;
                    break;
                case 17:
                    shift = 240;
                    break;
                case 18:
                    shift = 100;
                    break;
                case 19:
                    shift = 223;
                    break;
                case 20:
                    shift = 188;
                    break;
                case 21:
                    shift = 20;
                    break;
                case 22:
                    shift = 74;
                    break;
                case 23:
                    shift = 104;
                    break;
                case 24:
                    shift = 98;
                    break;
                case 25:
                    shift = 160;
                    break;
                case 26:
                    shift = 182;
                    break;
                case 27:
                    shift = 62;
                    break;
                case 28:
                    shift = 33;
                    break;
                case 29:
                    shift = 97;
                    break;
                case 30:
                    shift = 207;
                    break;
                case 31:
                    shift = 9;
                    break;
                case 32:
                    shift = 120;
                    break;
                case 33:
                    shift = 190;
                    break;
                case 34:
                    shift = 174;
                    break;
                case 35:
                    shift = 206;
                    break;
                case 36:
                    shift = 56;
                    break;
                case 37:
                    shift = 227;
                    break;
                case 38:
                    shift = 10;
                    break;
                case 39:
                    shift = 140;
                    break;
                case 40:
                    shift = 16;
                    break;
                case 41:
                    shift = 195;
                    break;
                case 42:
                    shift = 154;
                    break;
                case 43:
                    shift = 115;
                    break;
                case 44:
                    shift = 95;
                    break;
                case 45:
                    shift = 12;
                    break;
                case 46:
                    shift = 44;
                    break;
                case 47:
                    shift = 138;
                    break;
                case 48:
                    shift = 144;
                    break;
                case 49:
                    shift = 38;
                    break;
                case 50:
                    shift = 204;
                    break;
                case 51:
                    shift = 17;
                    break;
                case 52:
                    shift = 175;
                    break;
                case 53:
                    shift = 5;
                    break;
                case 54:
                    shift = 212;
                    break;
                case 55:
                    shift = 70;
                    break;
                case 56:
                    shift = 19;
                    break;
                case 57:
                    shift = 27;
                    break;
                case 58:
                    shift = 246;
                    break;
                case 59:
                    shift = 129;
                    break;
                case 60:
                    shift = 238;
                    break;
                case 61:
                    shift = 105;
                    break;
                case 62:
                    shift = 146;
                    break;
                case 63:
                    shift = 50;
                    break;
                case 64:
                    shift = 61;
                    break;
                case 65:
                    shift = 99;
                    break;
                case 66:
                    shift = 156;
                    break;
                case 67:
                    shift = 209;
                    break;
                case 68:
                    shift = 149;
                    break;
                case 69:
                    shift = 214;
                    break;
                case 70:
                    shift = 142;
                    break;
                case 71:
                    shift = 89;
                    break;
                case 72:
                    shift = 213;
                    break;
                case 73:
                    shift = 249;
                    break;
                case 74:
                    shift = 247;
                    break;
                case 75:
                    shift = 78;
                    break;
                case 76:
                    shift = 165;
                    break;
                case 77:
                    shift = 166;
                    break;
                case 78:
                    shift = 37;
                    break;
                case 79:
                    shift = 79;
                    break;
                case 80:
                    shift = 194;
                    break;
                case 81:
                    shift = 24;
                    break;
                case 82:
                    shift = 143;
                    break;
                case 83:
                    shift = 235;
                    break;
                case 84:
                    shift = 52;
                    break;
                case 85:
                    shift = 39;
                    break;
                case 86:
                    shift = 6;
                    break;
                case 87:
                    shift = 192;
                    break;
                case 88:
                    shift = 139;
                    break;
                case 89:
                    shift = 229;
                    break;
                case 90:
                    shift = 41;
                    break;
                case 91:
                    shift = 68;
                    break;
                case 92:
                    shift = 122;
                    break;
                case 93:
                    shift = 84;
                    break;
                case 94:
                    shift = 63;
                    break;
                case 95:
                    shift = 7;
                    break;
                case 96:
                    shift = 173;
                    break;
                case 97:
                    shift = 161;
                    break;
                case 98:
                    shift = 134;
                    break;
                case 99:
                    shift = 189;
                    break;
                case 100:
                    shift = 116;
                    break;
                case 101:
                    shift = 196;
                    break;
                case 102:
                    shift = 118;
                    break;
                case 103:
                    shift = 108;
                    break;
                case 104:
                    shift = 221;
                    break;
                case 105:
                    shift = 40;
                    break;
                case 106:
                    shift = 147;
                    break;
                case 107:
                    shift = 141;
                    break;
                case 108:
                    shift = 60;
                    break;
                case 109:
                    shift = 121;
                    break;
                case 110:
                    shift = 80;
                    break;
                case 111:
                    shift = 252;
                    break;
                case 112:
                    shift = 145;
                    break;
                case 113:
                    shift = 57;
                    break;
                case 114:
                    shift = 203;
                    break;
                case 115:
                    shift = 103;
                    break;
                case 116:
                    shift = 184;
                    break;
                case 117:
                    shift = 29;
                    break;
                case 118:
                    shift = 91;
                    break;
                case 119:
                    shift = 30;
                    break;
                case 120:
                    shift = 219;
                    break;
                case 121:
                    shift = 111;
                    break;
                case 122:
                    shift = 176;
                    break;
                case 123:
                    shift = 42;
                    break;
                case 124:
                    shift = 242;
                    break;
                case 125:
                    shift = 230;
                    break;
                case 126:
                    shift = 18;
                    break;
                case 127:
                    shift = 8;
                    break;
                case 128:
                    shift = 123;
                    break;
                case 129:
                    shift = 69;
                    break;
                case 130:
                    shift = 76;
                    break;
                case 131:
                    shift = 155;
                    break;
                case 132:
                    shift = 152;
                    break;
                case 133:
                    shift = 225;
                    break;
                case 134:
                    shift = 133;
                    break;
                case 135:
                    shift = 250;
                    break;
                case 136:
                    shift = 31;
                    break;
                case 137:
                    shift = 185;
                    break;
                case 138:
                    shift = 191;
                    break;
                case 139:
                    shift = 96;
                    break;
                case 140:
                    shift = 114;
                    break;
                case 141:
                    shift = 106;
                    break;
                case 142:
                    shift = 234;
                    break;
                case 143:
                    shift = 163;
                    break;
                case 144:
                    shift = 201;
                    break;
                case 145:
                    shift = 198;
                    break;
                case 146:
                    shift = 14;
                    break;
                case 147:
                    shift = 82;
                    break;
                case 148:
                    shift = 130;
                    break;
                case 149:
                    shift = 172;
                    break;
                case 150:
                    shift = 237;
                    break;
                case 151:
                    shift = 4;
                    break;
                case 152:
                    shift = 48;
                    break;
                case 153:
                    shift = 13;
                    break;
                case 154:
                    shift = 125;
                    break;
                case 155:
                    shift = 34;
                    break;
                case 156:
                    shift = 0;
                    break;
                case 157:
                    shift = 101;
                    break;
                case 158:
                    shift = 90;
                    break;
                case 159:
                    shift = 94;
                    break;
                case 160:
                    shift = 170;
                    break;
                case 161:
                    shift = 51;
                    break;
                case 162:
                    shift = 3;
                    break;
                case 163:
                    shift = 236;
                    break;
                case 164:
                    shift = 93;
                    break;
                case 165:
                    shift = 215;
                    break;
                case 166:
                    shift = 159;
                    break;
                case 167:
                    shift = 59;
                    break;
                case 168:
                    shift = 193;
                    break;
                case 169:
                    shift = 2;
                    break;
                case 170:
                    shift = 28;
                    break;
                case 171:
                    shift = 113;
                    break;
                case 172:
                    shift = 88;
                    break;
                case 173:
                    shift = 148;
                    break;
                case 174:
                    shift = 239;
                    break;
                case 175:
                    shift = 248;
                    break;
                case 176:
                    shift = 124;
                    break;
                case 177:
                    shift = 254;
                    break;
                case 178:
                    shift = 187;
                    break;
                case 179:
                    shift = 200;
                    break;
                case 180:
                    shift = 253;
                    break;
                case 181:
                    shift = 137;
                    break;
                case 182:
                    shift = 181;
                    break;
                case 183:
                    shift = 245;
                    break;
                case 184:
                    shift = 208;
                    break;
                case 185:
                    shift = 86;
                    break;
                case 186:
                    shift = 162;
                    break;
                case 187:
                    shift = 75;
                    break;
                case 188:
                    shift = 220;
                    break;
                case 189:
                    shift = 32;
                    break;
                case 190:
                    shift = 43;
                    break;
                case 191:
                    shift = 183;
                    break;
                case 192:
                    shift = 72;
                    break;
                case 193:
                    shift = 71;
                    break;
                case 194:
                    shift = 251;
                    break;
                case 195:
                    shift = 21;
                    break;
                case 196:
                    shift = 164;
                    break;
                case 197:
                    shift = 23;
                    break;
                case 198:
                    shift = 169;
                    break;
                case 199:
                    shift = 132;
                    break;
                case 200:
                    shift = 136;
                    break;
                case 201:
                    shift = 54;
                    break;
                case 202:
                    shift = 167;
                    break;
                case 203:
                    shift = 110;
                    break;
                case 204:
                    shift = 22;
                    break;
                case 205:
                    shift = 49;
                    break;
                case 206:
                    shift = 112;
                    break;
                case 207:
                    shift = 211;
                    break;
                case 208:
                    shift = 218;
                    break;
                case 209:
                    shift = 126;
                    break;
                case 210:
                    shift = 186;
                    break;
                case 211:
                    shift = 65;
                    break;
                case 212:
                    shift = 171;
                    break;
                case 213:
                    shift = 109;
                    break;
                case 214:
                    shift = 64;
                    break;
                case 215:
                    shift = 241;
                    break;
                case 216:
                    shift = 87;
                    break;
                case 217:
                    shift = 66;
                    break;
                case 218:
                    shift = 243;
                    break;
                case 219:
                    shift = 107;
                    break;
                case 220:
                    shift = 158;
                    break;
                case 221:
                    shift = 222;
                    break;
                case 222:
                    shift = 102;
                    break;
                case 223:
                    shift = 210;
                    break;
                case 224:
                    shift = 217;
                    break;
                case 225:
                    shift = 153;
                    break;
                case 226:
                    shift = 15;
                    break;
                case 227:
                    shift = 150;
                    break;
                case 228:
                    shift = 131;
                    break;
                case 229:
                    shift = 232;
                    break;
                case 230:
                    shift = 178;
                    break;
                case 231:
                    shift = 228;
                    break;
                case 232:
                    shift = 119;
                    break;
                case 233:
                    shift = 157;
                    break;
                case 234:
                    shift = 85;
                    break;
                case 235:
                    shift = 55;
                    break;
                case 236:
                    shift = 53;
                    break;
                case 237:
                    shift = 177;
                    break;
                case 238:
                    shift = 35;
                    break;
                case 239:
                    shift = 47;
                    break;
                case 240:
                    shift = 197;
                    break;
                case 241:
                    shift = 26;
                    break;
                case 242:
                    shift = 168;
                    break;
                case 243:
                    shift = 73;
                    break;
                case 244:
                    shift = 224;
                    break;
                case 245:
                    shift = 202;
                    break;
                case 246:
                    shift = 231;
                    break;
                case 247:
                    shift = 25;
                    break;
                case 248:
                    shift = 233;
                    break;
                case 249:
                    shift = 128;
                    break;
                case 250:
                    shift = 92;
                    break;
                case 251:
                    shift = 205;
                    break;
                case 252:
                    shift = 179;
                    break;
                case 253:
                    shift = 135;
                    break;
                case 254:
                    shift = 117;
                    break;
                default:
                    shift = 151;
                    break;
            }
            int offset = shift;
            int mixed;
            // evenKey is the low byte of salt ^ key minus offset, wrapped into 0 to 255. For
            // example, a low byte of 10 with offset 30 gives -20, which becomes 236.
            int evenKey = ((mixed = salt ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey comes the same way from bits 8 to 15 of salt ^ key, so one 16-bit mix
            // provides both starting keys.
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions use evenKey and odd positions use oddKey; each key chain advances
            // only on its own parity.
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char ch = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (ch ^ evenKey);
                    // After each char, the key is rotated right by 3 within 8 bits and XORed with
                    // the just-decoded char. For example, key 11 and char 0 give 97, so every
                    // later char depends on earlier output.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // Interned and stored, so later calls for this slot return the same String instance.
            string_cache_CRC32[slot] = new String(chars).intern();
        }
        return string_cache_CRC32[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, including checked ones, leaves
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
