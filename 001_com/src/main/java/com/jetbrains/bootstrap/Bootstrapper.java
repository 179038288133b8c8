/*
 * Keeps a table of encoded text constants, decodes them on demand, and uses reflection to pick a
 * signing-algorithm factory by name and to check a signature against a message digest. The static
 * initializer must run first: it fills encodedStrings, creates the empty decodedStrings cache of
 * the same size, and stores five helper instances into static fields located by numeric lookup
 * keys. Every later lookupString call indexes those two arrays. createFactory compares a name with
 * decoded constants and pairs the matching factory with a certificate read from a static field.
 * verifyMac takes a CertificateSigner, hashes the message with its digest, recovers the signature
 * content, builds the expected encoding and compares the two byte arrays. Reflective calls unwrap
 * InvocationTargetException so the callee's own exception travels on, and rethrow lets checked
 * throwables leave methods that declare none.
 */
package com.jetbrains.bootstrap;

import com.intellij.guest.auth.errors.ReflectionException;
import com.jetbrains.bootstrap.core.shaded.security.crypto.Digest;
import com.jetbrains.bootstrap.core.shaded.security.crypto.algorithms.AesFactory;
import com.jetbrains.bootstrap.core.shaded.security.crypto.algorithms.ChaChaFactory;
import com.jetbrains.bootstrap.core.shaded.security.crypto.algorithms.EcFactory;
import com.jetbrains.bootstrap.core.shaded.security.crypto.algorithms.NullFactory;
import com.jetbrains.bootstrap.core.shaded.security.crypto.algorithms.RsaFactory;
import com.jetbrains.bootstrap.core.shaded.security.crypto.encodings.KeyWrapper;
import com.jetbrains.bootstrap.core.shaded.security.crypto.engines.EntropySource;
import com.jetbrains.bootstrap.core.shaded.security.crypto.params.RsaSignatureParams;
import com.jetbrains.bootstrap.core.shaded.security.der.Certificate2;
import com.jetbrains.bootstrap.core.shaded.security.der.Keyset;
import com.jetbrains.bootstrap.core.shaded.security.der.structures.MacCalculator;
import com.jetbrains.bootstrap.core.shaded.security.der.structures.MacKey;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Abstract base whose only instance member is buildFactory. The real work sits in static methods
 * that share the string arrays and the state field. Those methods locate fields and methods by
 * numeric key pairs through CodeWithMeReflection instead of naming them.
 */
public abstract class Bootstrapper {
    private static volatile String storedValue;
    public static Bootstrapper plainFactory;
    public static Bootstrapper defaultFactory;
    public static Bootstrapper tlsFactory;
    public static Bootstrapper dummyFactory;
    public static Bootstrapper nullFactory;
    /**
     * Read only through getState, by computeCheck. The static initializer sets it to zero before
     * any decoding, so computeCheck returns 117 until setState stores another value.
     */
    private static int state;
    /**
     * Seven encoded constants produced by the static initializer. lookupString decodes slot n of
     * this array into slot n of decodedStrings, so both arrays must keep the same length and
     * order.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled cache, created empty at the end of static setup. A null entry means the slot
     * has not been decoded yet. lookupString fills each slot once and returns the stored interned
     * string on every later call.
     */
    private static final String[] decodedStrings;

    // Decodes the string table and installs the default implementations through reflection.
    static {
        // Any failure during setup, such as a failed field lookup or set, is rethrown unchanged
        // through rethrow. Because it leaves a static initializer, the JVM reports anything other
        // than an Error as ExceptionInInitializerError, and later uses of the class fail.
        try {
            // One second key shared by all five field lookups at the end of setup. Each findField
            // call pairs it with its own first key.
            long reflectionKey = 132209918739524L;
            // Collects decoded entries in the order they appear across both sources. Its size must
            // cover every chunk, and decodedStrings is later created with the same size of seven.
            String[] strings = new String[7];
            int count = 0;
            String source = "";
            int sourceLength = ""
                    .length();
            // Chunks are length-prefixed. This literal gives the first chunk's length, and after a
            // chunk is consumed, the character at the new position becomes the next length.
            // position starts one before the first chunk because each round increments it before
            // taking the substring.
            char chunkLength = '!';
            int position = -1;
            // Puts the shared state at zero before anything else runs, which is the value
            // computeCheck tests for.
            setState(0);
            // Each pass through this loop decodes one chunk of the first source with seed 124. The
            // branches below switch to the second source and its own seed without coming back
            // here, and they leave the loop entirely once both sources are consumed.
            outer: while (true) {
                // The XOR seed for every character of a first-source chunk. Chunks of the second
                // source use 7 instead, set further down.
                int seed = 124;
                position++;
                String chunk = source.substring(position, position + chunkLength);
                // Picks the switch case once a chunk is fully decoded. The value -1 reaches the
                // default case, which handles the first source, and 0 reaches case 0, which
                // handles the second.
                int pass = -1;
                while (true) {
                    int mode = pass;
                    int modeCopy = pass;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int index = 0;
                    int limit = charCount;
                    char[] buffer = chars;
                    int key = seed;
                    int finished;
                    // Chooses where the character loop begins. A chunk of two or more characters
                    // starts with the limit check; a one-character chunk is decoded straight away
                    // before any check.
                    if (charCount <= 1) {
                        finished = 0;
                    } else {
                        finished = 1;
                    }
                    // Alternates between a limit check (finished set) and decoding one character
                    // (finished clear). The seed stays nonzero, so each decoded character sets
                    // finished again, and index is compared with the chunk length before the next
                    // character is touched.
                    while (true) {
                        if (finished != 0) {
                            int currentLimit = limit;
                            char[] bufferCopy = buffer;
                            int keyCopy = key;
                            limit = currentLimit;
                            // Once index reaches the chunk length, every character of the buffer
                            // has been XORed in place, so the buffer is turned into a string.
                            if (currentLimit <= index) {
                                // Interning makes equal decoded texts share one instance.
                                String decoded = new String(buffer).intern();
                                int limitCopy = limit;
                                switch (mode) {
                                    case 0:
                                        {
                                            // Case 0 handles the second source. It stores the
                                            // entry and either moves on to the next chunk or, once
                                            // that source is used up, publishes the arrays.
                                            strings[count++] = decoded;
                                            // Steps past the chunk just decoded. If characters
                                            // remain, the one at the new position is the next
                                            // chunk length, and the position increment that
                                            // follows skips over it.
                                            if ((position += chunkLength) < sourceLength) {
                                                chunkLength = source.charAt(position);
                                                break;
                                            }
                                            // Reached only when the second source is exhausted.
                                            // The collected strings are published, and the cache
                                            // is created empty with the same size so every slot
                                            // starts undecoded.
                                            encodedStrings = strings;
                                            decodedStrings = new String[7];
                                            // Each helper is created and stored into a static
                                            // field found by a key pair that shares reflectionKey.
                                            // Field.set with a null target is only valid for
                                            // static fields. Any failed lookup or set aborts class
                                            // initialization through the catch below, so later
                                            // helpers in this order are not installed.
                                            ProxyFactory proxyFactory = new ProxyFactory();
                                            CodeWithMeReflection.findField(463451162608881054L, reflectionKey).set(null, proxyFactory);
                                            KeyProvider keyProvider = new KeyProvider();
                                            CodeWithMeReflection.findField(494862634025379909L, reflectionKey).set(null, keyProvider);
                                            HandshakeHandler handshakeHandler = new HandshakeHandler();
                                            CodeWithMeReflection.findField(393481857034238603L, reflectionKey).set(null, handshakeHandler);
                                            SessionHandler sessionHandler = new SessionHandler();
                                            CodeWithMeReflection.findField(488020712381716080L, reflectionKey).set(null, sessionHandler);
                                            ServiceLocator serviceLocator = new ServiceLocator();
                                            CodeWithMeReflection.findField(477701945830105651L, reflectionKey).set(null, serviceLocator);
                                            // Leaves all nested loops. Setup is complete only at
                                            // this point.
                                            break outer;
                                        }
                                    // Default case, reached with pass -1, handles chunks of the
                                    // first source.
                                    default:
                                        strings[count++] = decoded;
                                        if ((position += chunkLength) < sourceLength) {
                                            chunkLength = source.charAt(position);
                                            // More chunks remain in the first source. The outer
                                            // loop restarts, which resets seed to 124 and pass to
                                            // -1 for the next chunk.
                                            continue outer;
                                        }
                                        // First source exhausted: switch to the second source. Its
                                        // first chunk length is set here, and position is reset so
                                        // the increment below lands on index zero.
                                        source = "";
                                        sourceLength = ""
                                                .length();
                                        chunkLength = '\r';
                                        position = -1;
                                        break;
                                }
                                // Prepares the next chunk with the second-source seed and pass 0,
                                // so it is handled by case 0. The break leaves the character loop
                                // and returns to the pass loop, which rebuilds the buffer from
                                // this chunk.
                                seed = 7;
                                position++;
                                chunk = source.substring(position, position + chunkLength);
                                pass = 0;
                                break;
                            }
                            // Not done yet: clear finished so the next round decodes the character
                            // at index.
                            finished = 0;
                            continue;
                        }
                        int mixKey = key;
                        char[] target = buffer;
                        int targetIndex = index;
                        while (true) {
                            char[] output = target;
                            int outputIndex = targetIndex;
                            int currentKey = mixKey;
                            char original = target[targetIndex];
                            int mask;
                            // The mask repeats with a period of seven positions. For example,
                            // index 8 uses the same mask as index 1 because 8 % 7 is 1, so chunks
                            // longer than seven characters reuse the cycle.
                            switch (index % 7) {
                                case 0:
                                    mask = 32;
                                    break;
                                case 1:
                                    mask = 127;
                                    break;
                                case 2:
                                    mask = 46;
                                    break;
                                case 3:
                                    mask = 73;
                                    break;
                                case 4:
                                    mask = 20;
                                    break;
                                case 5:
                                    mask = 29;
                                    break;
                                default:
                                    mask = 16;
                                    break;
                            }
                            // Decodes in place by XORing the stored character with the seed
                            // combined with the position mask. Applying the same step a second
                            // time would restore the encoded character.
                            output[outputIndex] = (char) (original ^ (currentKey ^ mask));
                            index++;
                            // Both seeds, 124 and 7, are nonzero and the key never changes inside
                            // a chunk. After one character, control therefore goes back to the
                            // limit check.
                            if (key != 0) {
                                finished = 1;
                                break;
                            }
                            mixKey = key;
                            target = buffer;
                            targetIndex = key;
                        }
                    }
                }
            }
        }
        catch (Throwable throwable) {
            // Rethrows the caught throwable unchanged; see the note on the try above.
            throw Bootstrapper.rethrow(throwable);
        }
    }

    /**
     * Writes string into a static field located through the key built from high and low. Any
     * failure, including a missing field or a type mismatch on set, is rethrown unchanged.
     */
    public static void storeValue(String string, int high, long low) {
        try {
            // high fills the upper 32 bits and low contributes only its lower 32. For high 0x12
            // and low 0xFFFFFFFF00000034 the key is 0x0000001200000034. The shift pair clears
            // low's upper half so its sign bits cannot spill into the high part.
            long key = (long)high << 32 | low << 32 >>> 32;
            CodeWithMeReflection.findField(1028964852291106465L, key).set(null, string);
            return;
        }
        catch (Throwable throwable) {
            throw Bootstrapper.rethrow(throwable);
        }
    }

    /**
     * Package-private, so only classes in the same package can subclass Bootstrapper.
     */
    Bootstrapper() {}

    /**
     * Implementations receive a lookup key plus two strings and return a CertificateSigner, or
     * throw HelperException. Nothing else in this class calls it.
     */
    public abstract CertificateSigner buildFactory(long key, String name, String option) throws HelperException;

    // Decodes a hexadecimal string into bytes.
    private static byte[] decodeBytes(String hex, long key) throws HelperException {
        try {
            // XORs the key with a fixed constant and splits the result into halves. The converter
            // rebuilds them with the same shift pattern that storeValue uses, so the value it
            // works with is exactly key XOR this constant.
            long mixed = key ^ 0x42A91EF1341BL;
            int high = (int)(mixed >>> 32);
            long low = mixed << 32 >>> 32;
            // Holds the value from HelperException.getState. The byte-writing path below runs only
            // while this value is null.
            int[] flow = HelperException.getState();
            // Two characters make one byte. An odd-length input leaves its last character unread:
            // "abc" yields one byte from "ab".
            byte[] result = new byte[hex.length() / 2];
            int[] flowCheck = flow;
            int charIndex = 0;
            int byteIndex = 0;
            byte[] output;
            // Each round consumes two characters: the first gives the upper nibble, the second the
            // lower one.
            outer: while (byteIndex < result.length) {
                Object[] highArgs = CodeWithMeReflection.packArgs(high, hex.charAt(charIndex++), low);
                // Resolves the digit converter by key for every character and invokes it
                // statically with the split halves, in the same parameter order as hexDigitValue.
                // A non-hex character makes the converter throw, and that exception leaves through
                // rethrow.
                Method highMethod = CodeWithMeReflection.findMethod(155053566853969992L, key);
                int highNibble;
                try {
                    highNibble = (Integer)highMethod.invoke(null, highArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                    // Unwraps the reflective wrapper, so callers see the converter's own exception
                    // rather than InvocationTargetException.
                    throw invocationTargetException.getTargetException();
                }
                do {
                    Object[] lowArgs = CodeWithMeReflection.packArgs(high, hex.charAt(charIndex++), low);
                    Method lowMethod = CodeWithMeReflection.findMethod(155053566853969992L, key);
                    int lowNibble;
                    try {
                        lowNibble = (Integer)lowMethod.invoke(null, lowArgs);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                    try {
                        if (false) {
                            throw (HelperException) null;
                        }
                        // With a positive key and a null state, the two nibbles are combined into
                        // the next byte and byteIndex advances, after which control continues with
                        // the next pair.
                        if (key > 0L) {
                            output = result;
                            if (flowCheck != null) {
                                return output;
                            }
                            // Shifting the upper nibble by four and adding the lower one builds
                            // the byte. For example, "3f" gives 3 << 4 plus 15, which is 63;
                            // values above 127 become negative bytes when cast.
                            output[byteIndex] = (byte)((highNibble << 4) + lowNibble);
                            byteIndex++;
                        }
                        if (flowCheck == null) {
                            continue outer;
                        }
                    }
                    catch (HelperException helperException) {
                        throw Bootstrapper.passThrough(helperException);
                    }
                } while (key <= 0L);
                break;
            }
            // Reached once byteIndex equals result.length, so every byte slot has been written.
            output = result;
            return output;
        }
        catch (Throwable throwable) {
            // Any throwable, including the converter's HelperException, is rethrown unchanged.
            throw Bootstrapper.rethrow(throwable);
        }
    }

    // Returns the numeric value of a hexadecimal digit.
    private static int hexDigitValue(int high, char digit, long low) throws HelperException {
        try {
            // Rebuilds the 64-bit key from its halves in the same way as storeValue. The key is
            // used only to decode the error message at the end.
            long key = (long)high << 32 | low << 32 >>> 32;
            // Holds the value from HelperException.getState. The range tests below reach their
            // results only while this value is null and the halves are positive.
            int[] flow = HelperException.getState();
            HelperException e1;
            HelperException e2;
            block1: {
                HelperException e3;
                block2: {
                    HelperException e4;
                    block3: {
                        int left;
                        char right;
                        int[] innerFlow;
                        block4: {
                            block5: {
                                block6: {
                                    HelperException e5;
                                    HelperException e6;
                                    block7: {
                                        HelperException e7;
                                        block8: {
                                            try {
                                                if (false) {
                                                    throw (HelperException) null;
                                                }
                                                // First bound of the decimal range: '0' has code 48,
                                                // so a character below it skips ahead to the
                                                // uppercase test.
                                                left = 48;
                                                right = digit;
                                                if (flow != null) {
                                                    break block5;
                                                }
                                                if (left > right) {
                                                    break block6;
                                                }
                                            }
                                            catch (HelperException e8) {
                                                try {
                                                    throw Bootstrapper.passThrough(e8);
                                                }
                                                catch (HelperException e9) {
                                                    e7 = e9;
                                                    break block8;
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (HelperException) null;
                                                }
                                                try {
                                                    if (false) {
                                                        throw (HelperException) null;
                                                    }
                                                    // Upper bound of the decimal range. A character
                                                    // above '9' also skips ahead to the uppercase test.
                                                    left = digit;
                                                    right = '9';
                                                    innerFlow = flow;
                                                    if (low <= 0L) {
                                                        break block4;
                                                    }
                                                    if (innerFlow != null) {
                                                        break block5;
                                                    }
                                                }
                                                catch (HelperException e8) {
                                                    e7 = e8;
                                                    break block8;
                                                }
                                                if (left > right) {
                                                    break block6;
                                                }
                                            }
                                            catch (HelperException e8) {
                                                e5 = e8;
                                                break block7;
                                            }
                                            try {
                                                if (false) {
                                                    throw (HelperException) null;
                                                }
                                                // Inside '0'..'9', subtracting 48 gives 0 to 9; for
                                                // example, '7' gives 7.
                                                return digit - 48;
                                            }
                                            catch (HelperException e8) {
                                                e6 = e8;
                                                throw Bootstrapper.passThrough(e6);
                                            }
                                        }
                                        try {
                                            throw Bootstrapper.passThrough(e7);
                                        }
                                        catch (HelperException e8) {
                                            e5 = e8;
                                        }
                                    }
                                    try {
                                        throw Bootstrapper.passThrough(e5);
                                    }
                                    catch (HelperException e7) {
                                        e6 = e7;
                                    }
                                    throw Bootstrapper.passThrough(e6);
                                }
                                // Reached for characters outside '0'..'9'. They are tested against
                                // 'A', code 65, next.
                                left = 65;
                                right = digit;
                            }
                            try {
                                if (false) {
                                    throw (HelperException) null;
                                }
                                innerFlow = flow;
                            }
                            catch (HelperException e5) {
                                e4 = e5;
                                break block3;
                            }
                        }
                        HelperException e5;
                        HelperException e6;
                        block9: {
                            int[] letterFlow;
                            block10: {
                                block11: {
                                    block12: {
                                        try {
                                            if (false) {
                                                throw (HelperException) null;
                                            }
                                            if (innerFlow != null) {
                                                break block11;
                                            }
                                            if (left > right) {
                                                break block12;
                                            }
                                        }
                                        catch (HelperException e7) {
                                            e4 = e7;
                                            break block3;
                                        }
                                        try {
                                            if (false) {
                                                throw (HelperException) null;
                                            }
                                            try {
                                                if (false) {
                                                    throw (HelperException) null;
                                                }
                                                // Upper bound of the uppercase range. Anything above
                                                // 'F' moves on to the lowercase test.
                                                left = digit;
                                                right = 'F';
                                                letterFlow = flow;
                                                if (high < 0) {
                                                    break block10;
                                                }
                                                if (letterFlow != null) {
                                                    break block11;
                                                }
                                            }
                                            catch (HelperException e7) {
                                                e3 = e7;
                                                break block2;
                                            }
                                            if (left > right) {
                                                break block12;
                                            }
                                        }
                                        catch (HelperException e7) {
                                            e1 = e7;
                                            break block1;
                                        }
                                        try {
                                            if (false) {
                                                throw (HelperException) null;
                                            }
                                            // 'A'..'F' map to 10..15. For example, 'C' has code
                                            // 67, so 67 - 65 + 10 = 12.
                                            return digit - 65 + 10;
                                        }
                                        catch (HelperException e7) {
                                            e2 = e7;
                                            throw Bootstrapper.passThrough(e2);
                                        }
                                    }
                                    // Reached for characters outside both earlier ranges; the
                                    // lowercase test starts at 'a', code 97.
                                    left = 97;
                                    right = digit;
                                }
                                try {
                                    if (false) {
                                        throw (HelperException) null;
                                    }
                                    letterFlow = flow;
                                }
                                catch (HelperException e7) {
                                    e5 = e7;
                                    break block9;
                                }
                            }
                            block13: {
                                HelperException e7;
                                HelperException e8;
                                block14: {
                                    block15: {
                                        block16: {
                                            try {
                                                if (false) {
                                                    throw (HelperException) null;
                                                }
                                                if (high <= 0) {
                                                    break block15;
                                                }
                                                if (letterFlow != null) {
                                                    break block16;
                                                }
                                                if (left > right) {
                                                    break block13;
                                                }
                                            }
                                            catch (HelperException e9) {
                                                e5 = e9;
                                                break block9;
                                            }
                                            try {
                                                if (false) {
                                                    throw (HelperException) null;
                                                }
                                                // Upper bound of the lowercase range. A character
                                                // above 'f' ends at the error below.
                                                left = digit;
                                                right = 'f';
                                            }
                                            catch (HelperException e9) {
                                                e6 = e9;
                                                throw Bootstrapper.passThrough(e6);
                                            }
                                        }
                                        try {
                                            if (false) {
                                                throw (HelperException) null;
                                            }
                                            letterFlow = flow;
                                        }
                                        catch (HelperException e9) {
                                            e7 = e9;
                                            break block14;
                                        }
                                    }
                                    block17: {
                                        try {
                                            if (false) {
                                                throw (HelperException) null;
                                            }
                                            if (letterFlow != null) {
                                                break block17;
                                            }
                                            if (left > right) {
                                                break block13;
                                            }
                                        }
                                        catch (HelperException e9) {
                                            e7 = e9;
                                            break block14;
                                        }
                                        try {
                                            if (false) {
                                                throw (HelperException) null;
                                            }
                                            // For a lowercase hex letter, the value is split into
                                            // its offset from 'a' plus ten (the character '\n' has
                                            // code 10), and the two parts are summed at the
                                            // return. For example, 'b' gives 1 + 10 = 11.
                                            left = digit - 97;
                                            right = '\n';
                                        }
                                        catch (HelperException e9) {
                                            e8 = e9;
                                            throw Bootstrapper.passThrough(e8);
                                        }
                                    }
                                    // Returns the sum prepared just above, in the range 10 to 15.
                                    return left + right;
                                }
                                try {
                                    throw Bootstrapper.passThrough(e7);
                                }
                                catch (HelperException e9) {
                                    e8 = e9;
                                }
                                throw Bootstrapper.passThrough(e8);
                            }
                            // Any character outside the three ranges, such as 'g', a space or a
                            // non-ASCII letter, ends here with a HelperException. Its message is a
                            // decoded constant, with (int)key passed as mix, so the text depends
                            // on the key the caller split into halves.
                            throw new HelperException(Bootstrapper.lookupString(41024910 + (char)-30080, -41024910 + -(char)-9370, (int)key));
                        }
                        try {
                            throw Bootstrapper.passThrough(e5);
                        }
                        catch (HelperException e7) {
                            e6 = e7;
                        }
                        throw Bootstrapper.passThrough(e6);
                    }
                    try {
                        throw Bootstrapper.passThrough(e4);
                    }
                    catch (HelperException e5) {
                        e3 = e5;
                    }
                }
                try {
                    throw Bootstrapper.passThrough(e3);
                }
                catch (HelperException e4) {
                    e1 = e4;
                }
            }
            // Each exception captured in the nested blocks is rethrown as the same instance,
            // because passThrough returns its argument unchanged.
            try {
                throw Bootstrapper.passThrough(e1);
            }
            catch (HelperException e3) {
                e2 = e3;
            }
            throw Bootstrapper.passThrough(e2);
        }
        catch (Throwable throwable) {
            // Rethrows the throwable unchanged, so callers of this method can receive the
            // HelperException.
            throw Bootstrapper.rethrow(throwable);
        }
    }

    // Compares the decoded signature with the encoded digest of the message; an unexpected failure counts as a mismatch.
    public static boolean verifyMac(long key, CertificateSigner certificateSigner, RsaSignatureParams rsaSignatureParams, byte[] message, byte[] signature) {
        // Each reflective call gets its own derived key, made by XORing the caller's key with a
        // fixed constant. The findField and findMethod lookups themselves use the raw key.
        long prepareKey = key ^ 0x48B020DA6E40L;
        long updateKey = key ^ 0x18874C254035L;
        long wrapperKey = key ^ 0x4D5102928376L;
        long initKey = key ^ 0x6E84DBF7C6D7L;
        long finishKey = key ^ 0xF1C3806C5B9L;
        long processKey = key ^ 0x547C7C4535CEL;
        long algorithmKey = key ^ 0x59E91921E557L;
        long calculatorKey = key ^ 0x58613069DC77L;
        long encodeKey = key ^ 0x4A387C6208A7L;
        long compareKey = key ^ 0x6696FFBAF433L;
        // Holds the value from HelperException.getState. The comparisons near the end take their
        // main branches only while this value is null.
        int[] flow = HelperException.getState();
        try {
            // The digest is read from a field of the given signer. In this method it goes through
            // a fixed sequence: a first call with prepareKey, an update over the message, a size
            // query, and a finish that writes into hash.
            Digest digest = (Digest)CodeWithMeReflection.findField(7285269773734152071L, key).get(certificateSigner);
            Object[] prepareArgs = CodeWithMeReflection.packArgs(prepareKey);
            Method prepareMethod = CodeWithMeReflection.findMethod(7405102677799093138L, key);
            try {
                prepareMethod.invoke(digest, prepareArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            // Feeds the whole message, starting at offset 0 and covering message.length bytes. A
            // null message throws here, and the outer catch turns that into false.
            Object[] updateArgs = CodeWithMeReflection.packArgs(message, 0, updateKey, message.length);
            Method updateMethod = CodeWithMeReflection.findMethod(7405157643884484288L, key);
            try {
                updateMethod.invoke(digest, updateArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            // A new KeyWrapper with its own EntropySource is built on every call. It is
            // initialized with false and the given parameters before it processes the signature.
            KeyWrapper keyWrapper = new KeyWrapper(new EntropySource(), wrapperKey);
            Object[] initArgs = CodeWithMeReflection.packArgs(false, rsaSignatureParams, initKey);
            Method initMethod = CodeWithMeReflection.findMethod(7405242399670758941L, key);
            try {
                initMethod.invoke(keyWrapper, initArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Object[] sizeArgs = CodeWithMeReflection.emptyArgs();
            Method sizeMethod = CodeWithMeReflection.findMethod(7405258792243631976L, key);
            int digestSize;
            try {
                digestSize = (Integer)sizeMethod.invoke(digest, sizeArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            // Sized from the digest's reported output length. The finish call below fills it
            // starting at offset 0, so the size query must come first.
            byte[] hash = new byte[digestSize];
            Object[] finishArgs = CodeWithMeReflection.packArgs(hash, finishKey, 0);
            Method finishMethod = CodeWithMeReflection.findMethod(7404765113043606411L, key);
            try {
                finishMethod.invoke(digest, finishArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            byte[] recovered;
            byte[] expected;
            // Recovery and encoding run inside their own try. Any Exception there, for example one
            // thrown by the processing call or a null signature, returns false. Errors fall
            // through to the outer catch, which also returns false.
            try {
                // Processes the full signature array from offset 0. The result is what the
                // comparison below treats as the recovered encoding.
                Object[] processArgs = CodeWithMeReflection.packArgs(signature, processKey, 0, signature.length);
                Method processMethod = CodeWithMeReflection.findMethod(7404885577602799332L, key);
                byte[] processed;
                try {
                    processed = (byte[])processMethod.invoke(keyWrapper, processArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                recovered = processed;
                // Builds the expected encoding from three parts: the signer's certificate, a
                // keyset read from a static field, and the message hash. The encode call, given a
                // decoded constant, then produces the byte array the signature must match.
                MacCalculator macCalculator = new MacCalculator(new MacKey((Certificate2)CodeWithMeReflection.findField(7285290446035517283L, key).get(certificateSigner), (Keyset)CodeWithMeReflection.findField(7404910233900118885L, key).get(null), algorithmKey), hash, calculatorKey);
                Object[] encodeArgs = CodeWithMeReflection.packArgs(Bootstrapper.lookupString(-1377545700 - 31020, -1377545700 + -(char)-27551, (int)key), encodeKey);
                Method encodeMethod = CodeWithMeReflection.findMethod(7405006688558209416L, key);
                try {
                    expected = (byte[])encodeMethod.invoke(macCalculator, encodeArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
            }
            catch (Exception exception) {
                return false;
            }
            int recoveredLength;
            int expectedLength;
            // Two comparison paths follow. Arrays of equal length go to a whole-array comparison
            // done by a static method resolved by key. Otherwise the recovered array is accepted
            // only if it is exactly two bytes shorter than expected.
            block1: {
                block2: {
                    try {
                        recoveredLength = recovered.length;
                        expectedLength = expected.length;
                        if (flow != null) {
                            break block1;
                        }
                        // A length mismatch skips the whole-array comparison and moves to the
                        // shorter-layout check.
                        if (recoveredLength != expectedLength) {
                            break block2;
                        }
                    }
                    catch (Exception exception) {
                        throw Bootstrapper.passThrough(exception);
                    }
                    // Equal lengths: the boolean from the resolved static comparison is returned
                    // as the verdict.
                    Object[] compareArgs = CodeWithMeReflection.packArgs(recovered, compareKey, expected);
                    Method compareMethod = CodeWithMeReflection.findMethod(7404505465347194733L, key);
                    try {
                        return (Boolean)compareMethod.invoke(null, compareArgs);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                try {
                    recoveredLength = recovered.length;
                    if (flow != null) {
                        return (recoveredLength & 1) != 0;
                    }
                    // Accepts only a recovered array exactly two bytes shorter than expected. Any
                    // other length falls through to return false.
                    expectedLength = expected.length - 2;
                }
                catch (Exception exception) {
                    throw Bootstrapper.passThrough(exception);
                }
            }
            if (recoveredLength == expectedLength) {
                // Lowers the bytes at positions 1 and 3 of expected by two so they match the
                // shorter recovered layout. This changes the expected array in place before the
                // comparison.
                expected[1] -= 2;
                expected[3] -= 2;
                // offset = 4 + expected[3] marks where the two arrays diverge: recovered continues
                // at offset, while expected continues two bytes later at expectedOffset. For
                // example, 51 expected bytes with expected[3] equal to 11 after the adjustment
                // give offset 15 and expectedOffset 17.
                int offset = 4 + expected[3];
                int expectedOffset = offset + 2;
                int difference = 0;
                int index = 0;
                int scratch = 0;
                int phase;
                block3: while (true) {
                    block4: {
                        // Tail pass: compares recovered[offset + i] with expected[expectedOffset +
                        // i] for every i below expected.length - expectedOffset. In the example
                        // that is 34 bytes, recovered 15..48 against expected 17..50.
                        if (index < expected.length - expectedOffset) {
                            // Differences are ORed into one accumulator. A single mismatching byte
                            // anywhere keeps it nonzero, and the loop still visits every remaining
                            // byte instead of stopping early.
                            scratch = difference | recovered[offset + index] ^ expected[expectedOffset + index];
                            if (key >= 0L) {
                                difference = scratch;
                                Exception e;
                                try {
                                    index++;
                                }
                                catch (Exception e1) {
                                    e = e1;
                                    throw Bootstrapper.passThrough(e);
                                }
                                while (true) {
                                    try {
                                        if (flow != null) {
                                            phase = 0;
                                            break block3;
                                        }
                                        if (flow == null) {
                                            continue block3;
                                        }
                                    }
                                    catch (Exception e1) {
                                        e = e1;
                                        break;
                                    }
                                    if (key > 0L) {
                                        break block4;
                                    }
                                }
                                throw Bootstrapper.passThrough(e);
                            }
                            phase = 1;
                            break;
                        }
                    }
                    // Tail pass finished: index restarts at zero for the head pass.
                    index = 0;
                    phase = 0;
                    break;
                }
                while (true) {
                    if (phase != 0) {
                        Exception e;
                        if (key >= 0L) {
                            // Head pass: scratch carries the index here, and bytes 0 to offset - 1
                            // are compared at the same positions in both arrays. With the
                            // example's offset 15, these 15 bytes plus the 34 tail bytes cover all
                            // 49 recovered bytes.
                            if (scratch < offset) {
                                difference |= recovered[index] ^ expected[index];
                                try {
                                    index++;
                                    int[] flowCheck = flow;
                                    if (key > 0L) {
                                        if (flowCheck != null) {
                                            return false;
                                        }
                                        flowCheck = flow;
                                    }
                                    if (flowCheck == null) {
                                        phase = 0;
                                        continue;
                                    }
                                }
                                catch (Exception e1) {
                                    throw Bootstrapper.passThrough(e1);
                                }
                            }
                            try {
                                scratch = difference;
                            }
                            catch (Exception e1) {
                                e = e1;
                                throw Bootstrapper.passThrough(e);
                            }
                        }
                        try {
                            if (flow != null) {
                                return (scratch & 1) != 0;
                            }
                            // A nonzero accumulated difference means at least one byte differed,
                            // so the signature is rejected.
                            if (scratch != 0) {
                                return false;
                            }
                            return true;
                        }
                        catch (Exception e1) {
                            e = e1;
                        }
                        throw Bootstrapper.passThrough(e);
                    }
                    scratch = index;
                    phase = 1;
                }
            }
            // The recovered length was neither equal to the expected length nor two bytes shorter,
            // so the result is a mismatch.
            return false;
        }
        catch (Throwable throwable) {
            // Any throwable becomes false: a null message, a failed field or method lookup, or an
            // unwrapped exception from the digest calls. Callers cannot tell a failed check from
            // bad input.
            return false;
        }
    }

    /**
     * Maps a name to one of five algorithm factories by comparing it with decoded constants in a
     * fixed order: AES, RSA, ChaCha, EC, then Null. Each match returns a new CertificateSigner
     * that pairs the factory with a certificate read from a static field.
     */
    public static CertificateSigner createFactory(int high, long low, String name) {
        try {
            // Combines the halves into one key, as in storeValue. The key serves both as the field
            // lookup key and, truncated to int, as the mix for decoding each candidate name.
            long key = (long)high << 32 | low << 32 >>> 32;
            int[] flow = HelperException.getState();
            boolean matches;
            block1: {
                block2: {
                    ReflectionException e1;
                    try {
                        // Each candidate is decoded and compared with equals on the decoded side,
                        // so a null name matches nothing. On the path with positive halves and a
                        // null state, the first match returns, and later candidates are never
                        // decoded.
                        matches = Bootstrapper.lookupString(-1956744030 - -(char)-18843, 1956744030 - (char)-13398, (int)key).equals(name);
                        if (flow != null) {
                            break block1;
                        }
                        if (!matches) {
                            break block2;
                        }
                    }
                    catch (ReflectionException e2) {
                        try {
                            throw Bootstrapper.passThrough(e2);
                        }
                        catch (ReflectionException e3) {
                            e1 = e3;
                            throw Bootstrapper.passThrough(e1);
                        }
                    }
                    try {
                        // First candidate matched: builds an AES-backed signer with a certificate
                        // read from a static field. Each algorithm has its own certificate field
                        // key.
                        return new CertificateSigner<>(new AesFactory(), (Certificate2)CodeWithMeReflection.findField(-7695181538276840326L, key).get(null));
                    }
                    catch (ReflectionException e2) {
                        e1 = e2;
                    }
                    throw Bootstrapper.passThrough(e1);
                }
                // No match yet: decodes the next candidate and carries the comparison result into
                // the following branch.
                matches = Bootstrapper.lookupString(-1956744030 - -(char)-18844, 1956744030 - (char)-17320, (int)key).equals(name);
            }
            ReflectionException e1;
            ReflectionException e2;
            block3: {
                int[] innerFlow;
                block4: {
                    block5: {
                        block6: {
                            ReflectionException e3;
                            try {
                                innerFlow = flow;
                                if (high < 0) {
                                    break block4;
                                }
                                if (innerFlow != null) {
                                    break block5;
                                }
                                if (!matches) {
                                    break block6;
                                }
                            }
                            catch (ReflectionException e4) {
                                try {
                                    throw Bootstrapper.passThrough(e4);
                                }
                                catch (ReflectionException e5) {
                                    e3 = e5;
                                    throw Bootstrapper.passThrough(e3);
                                }
                            }
                            try {
                                // Second candidate matched: RSA-backed signer with its own
                                // certificate field.
                                return new CertificateSigner<>(new RsaFactory(), (Certificate2)CodeWithMeReflection.findField(-7695161746115021593L, key).get(null));
                            }
                            catch (ReflectionException e4) {
                                e3 = e4;
                            }
                            throw Bootstrapper.passThrough(e3);
                        }
                        matches = Bootstrapper.lookupString(-1956744030 - -(char)-18849, 1956744030 - (char)-16254, (int)key).equals(name);
                    }
                    try {
                        innerFlow = flow;
                    }
                    catch (ReflectionException e3) {
                        e1 = e3;
                        break block3;
                    }
                }
                block7: {
                    ReflectionException e3;
                    ReflectionException e4;
                    block8: {
                        block9: {
                            block10: {
                                block11: {
                                    try {
                                        if (high <= 0) {
                                            break block9;
                                        }
                                        if (innerFlow != null) {
                                            break block10;
                                        }
                                        if (!matches) {
                                            break block11;
                                        }
                                    }
                                    catch (ReflectionException e5) {
                                        e1 = e5;
                                        break block3;
                                    }
                                    try {
                                        // Third candidate matched: ChaCha-backed signer with its
                                        // own certificate field.
                                        return new CertificateSigner<>(new ChaChaFactory(), (Certificate2)CodeWithMeReflection.findField(-7695098770307826094L, key).get(null));
                                    }
                                    catch (ReflectionException e5) {
                                        e2 = e5;
                                        throw Bootstrapper.passThrough(e2);
                                    }
                                }
                                matches = Bootstrapper.lookupString(-1956744030 - -(char)-18850, 1956744030 - (char)-11083, (int)key).equals(name);
                            }
                            try {
                                if (low <= 0L) {
                                    break block7;
                                }
                                innerFlow = flow;
                            }
                            catch (ReflectionException e5) {
                                e3 = e5;
                                break block8;
                            }
                        }
                        block12: {
                            try {
                                if (innerFlow != null) {
                                    break block7;
                                }
                                if (!matches) {
                                    break block12;
                                }
                            }
                            catch (ReflectionException e5) {
                                e3 = e5;
                                break block8;
                            }
                            try {
                                // Fourth candidate matched: EC-backed signer with its own
                                // certificate field.
                                return new CertificateSigner<>(new EcFactory(), (Certificate2)CodeWithMeReflection.findField(-7695010320932128248L, key).get(null));
                            }
                            catch (ReflectionException e5) {
                                e4 = e5;
                                throw Bootstrapper.passThrough(e4);
                            }
                        }
                        matches = Bootstrapper.lookupString(-1956744030 - -(char)-18847, 1956612960 + (char)-2735, (int)key).equals(name);
                        break block7;
                    }
                    try {
                        throw Bootstrapper.passThrough(e3);
                    }
                    catch (ReflectionException e5) {
                        e4 = e5;
                    }
                    throw Bootstrapper.passThrough(e4);
                }
                try {
                    // Last candidate: a NullFactory-backed signer on a match, otherwise null.
                    // Callers must therefore handle a null result for an unknown name.
                    if (matches) {
                        return new CertificateSigner<>(new NullFactory(), (Certificate2)CodeWithMeReflection.findField(-7695504984788634685L, key).get(null));
                    }
                    return null;
                }
                catch (ReflectionException e3) {
                    throw Bootstrapper.passThrough(e3);
                }
            }
            try {
                throw Bootstrapper.passThrough(e1);
            }
            catch (ReflectionException e3) {
                e2 = e3;
            }
            throw Bootstrapper.passThrough(e2);
        }
        catch (Throwable throwable) {
            // Lookup or decoding failures, such as a slot outside the string arrays, are rethrown
            // unchanged.
            throw Bootstrapper.rethrow(throwable);
        }
    }

    /**
     * Plain static write, with no synchronization. computeCheck reads the value back through
     * getState.
     */
    public static void setState(int value) {
        state = value;
    }

    public static int getState() {
        return state;
    }

    /**
     * Returns 117 while the state is zero and 0 for any other value. The static initializer sets
     * zero, so the result stays 117 until setState stores something else.
     */
    public static int computeCheck() {
        try {
            int current = Bootstrapper.getState();
            try {
                if (current == 0) {
                    return 117;
                }
                return 0;
            }
            catch (ReflectionException reflectionException) {
                throw Bootstrapper.passThrough(reflectionException);
            }
        }
        catch (Throwable throwable) {
            throw Bootstrapper.rethrow(throwable);
        }
    }

    /**
     * Returns its argument unchanged. Callers write throw passThrough(e), so the same exception
     * instance, with its stack trace, is rethrown.
     */
    private static Exception passThrough(Exception exception) {
        return exception;
    }

    // Decodes an encrypted string constant on first use and caches it.
    private static String lookupString(int index, int key, int mix) {
        // Computes the slot by XORing the three arguments with a constant and masking to 16 bits.
        // Only results 0 to 6 fit the seven-entry arrays, so each call's constant pair only works
        // with the mix its caller passes. Any other result throws ArrayIndexOutOfBoundsException.
        int slot = (index ^ mix ^ 0xFFFFBCD6) & 0xFFFF;
        // Decoding happens only for an empty slot. Once a slot is set, later calls return it
        // as-is, whatever key and mix they pass, because only the slot is checked.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            // The low byte of the first encoded character picks a per-string offset from the
            // switch below. That first character is decoded too and stays in the result.
            int offset = chars[0] & 0xFF;
            // The selector is masked to 0..255, so only 255 reaches the default branch; every
            // other value has its own case.
            switch (offset) {
                case 0: {
                    offset = 104;
                    break;
                }
                case 1: {
                    offset = 76;
                    break;
                }
                case 2: {
                    offset = 195;
                    break;
                }
                case 3: {
                    offset = 160;
                    break;
                }
                case 4: {
                    offset = 49;
                    break;
                }
                case 5: {
                    offset = 233;
                    break;
                }
                case 6: {
                    offset = 58;
                    break;
                }
                case 7: {
                    offset = 252;
                    break;
                }
                case 8: {
                    offset = 51;
                    break;
                }
                case 9: {
                    offset = 141;
                    break;
                }
                case 10: {
                    offset = 111;
                    break;
                }
                case 11: {
                    offset = 147;
                    break;
                }
                case 12: {
                    offset = 99;
                    break;
                }
                case 13: {
                    offset = 194;
                    break;
                }
                case 14: {
                    offset = 44;
                    break;
                }
                case 15: {
                    offset = 103;
                    break;
                }
                case 16: {
                    offset = 55;
                    break;
                }
                case 17: {
                    offset = 235;
                    break;
                }
                case 18: {
                    offset = 3;
                    break;
                }
                case 19: {
                    offset = 209;
                    break;
                }
                case 20: {
                    offset = 174;
                    break;
                }
                case 21: {
                    offset = 19;
                    break;
                }
                case 22: {
                    offset = 21;
                    break;
                }
                case 23: {
                    offset = 173;
                    break;
                }
                case 24: {
                    offset = 198;
                    break;
                }
                case 25: {
                    offset = 237;
                    break;
                }
                case 26: {
                    offset = 188;
                    break;
                }
                case 27: {
                    offset = 145;
                    break;
                }
                case 28: {
                    offset = 183;
                    break;
                }
                case 29: {
                    offset = 66;
                    break;
                }
                case 30: {
                    offset = 178;
                    break;
                }
                case 31: {
                    offset = 187;
                    break;
                }
                case 32: {
                    offset = 159;
                    break;
                }
                case 33: {
                    offset = 24;
                    break;
                }
                case 34: {
                    offset = 118;
                    break;
                }
                case 35: {
                    offset = 192;
                    break;
                }
                case 36: {
                    offset = 238;
                    break;
                }
                case 37: {
                    offset = 181;
                    break;
                }
                case 38: {
                    offset = 54;
                    break;
                }
                case 39: {
                    offset = 170;
                    break;
                }
                case 40: {
                    offset = 30;
                    break;
                }
                case 41: {
                    offset = 39;
                    break;
                }
                case 42: {
                    offset = 16;
                    break;
                }
                case 43: {
                    offset = 26;
                    break;
                }
                case 44: {
                    offset = 231;
                    break;
                }
                case 45: {
                    offset = 228;
                    break;
                }
                case 46: {
                    offset = 172;
                    break;
                }
                case 47: {
                    offset = 157;
                    break;
                }
                case 48: {
                    offset = 169;
                    break;
                }
                case 49: {
                    offset = 89;
                    break;
                }
                case 50: {
                    offset = 230;
                    break;
                }
                case 51: {
                    offset = 135;
                    break;
                }
                case 52: {
                    offset = 216;
                    break;
                }
                case 53: {
                    offset = 142;
                    break;
                }
                case 54: {
                    offset = 40;
                    break;
                }
                case 55: {
                    offset = 25;
                    break;
                }
                case 56: {
                    offset = 124;
                    break;
                }
                case 57: {
                    offset = 75;
                    break;
                }
                case 58: {
                    offset = 4;
                    break;
                }
                case 59: {
                    offset = 121;
                    break;
                }
                case 60: {
                    offset = 34;
                    break;
                }
                case 61: {
                    offset = 9;
                    break;
                }
                case 62: {
                    offset = 105;
                    break;
                }
                case 63: {
                    offset = 23;
                    break;
                }
                case 64: {
                    offset = 146;
                    break;
                }
                case 65: {
                    offset = 150;
                    break;
                }
                case 66: {
                    offset = 204;
                    break;
                }
                case 67: {
                    offset = 95;
                    break;
                }
                case 68: {
                    offset = 151;
                    break;
                }
                case 69: {
                    offset = 79;
                    break;
                }
                case 70: {
                    offset = 77;
                    break;
                }
                case 71: {
                    offset = 251;
                    break;
                }
                case 72: {
                    offset = 112;
                    break;
                }
                case 73: {
                    offset = 17;
                    break;
                }
                case 74: {
                    offset = 225;
                    break;
                }
                case 75: {
                    offset = 185;
                    break;
                }
                case 76: {
                    offset = 254;
                    break;
                }
                case 77: {
                    offset = 196;
                    break;
                }
                case 78: {
                    offset = 211;
                    break;
                }
                case 79: {
                    offset = 61;
                    break;
                }
                case 80: {
                    offset = 116;
                    break;
                }
                case 81: {
                    offset = 100;
                    break;
                }
                case 82: {
                    offset = 207;
                    break;
                }
                case 83: {
                    offset = 8;
                    break;
                }
                case 84: {
                    offset = 94;
                    break;
                }
                case 85: {
                    offset = 203;
                    break;
                }
                case 86: {
                    offset = 109;
                    break;
                }
                case 87: {
                    offset = 14;
                    break;
                }
                case 88: {
                    offset = 97;
                    break;
                }
                case 89: {
                    offset = 227;
                    break;
                }
                case 90: {
                    offset = 28;
                    break;
                }
                case 91: {
                    offset = 7;
                    break;
                }
                case 92: {
                    offset = 2;
                    break;
                }
                case 93: {
                    offset = 148;
                    break;
                }
                case 94: {
                    offset = 35;
                    break;
                }
                case 95: {
                    offset = 70;
                    break;
                }
                case 96: {
                    offset = 243;
                    break;
                }
                case 97: {
                    offset = 12;
                    break;
                }
                case 98: {
                    offset = 42;
                    break;
                }
                case 99: {
                    offset = 221;
                    break;
                }
                case 100: {
                    offset = 56;
                    break;
                }
                case 101: {
                    offset = 171;
                    break;
                }
                case 102: {
                    offset = 177;
                    break;
                }
                case 103: {
                    offset = 125;
                    break;
                }
                case 104: {
                    offset = 132;
                    break;
                }
                case 105: {
                    offset = 10;
                    break;
                }
                case 106: {
                    offset = 219;
                    break;
                }
                case 107: {
                    offset = 120;
                    break;
                }
                case 108: {
                    offset = 158;
                    break;
                }
                case 109: {
                    offset = 93;
                    break;
                }
                case 110: {
                    offset = 85;
                    break;
                }
                case 111: {
                    offset = 91;
                    break;
                }
                case 112: {
                    offset = 101;
                    break;
                }
                case 113: {
                    offset = 90;
                    break;
                }
                case 114: {
                    offset = 193;
                    break;
                }
                case 115: {
                    offset = 63;
                    break;
                }
                case 116: {
                    offset = 241;
                    break;
                }
                case 117: {
                    offset = 65;
                    break;
                }
                case 118: {
                    offset = 67;
                    break;
                }
                case 119: {
                    offset = 131;
                    break;
                }
                case 120: {
                    offset = 164;
                    break;
                }
                case 121: {
                    offset = 153;
                    break;
                }
                case 122: {
                    offset = 232;
                    break;
                }
                case 123: {
                    offset = 45;
                    break;
                }
                case 124: {
                    offset = 41;
                    break;
                }
                case 125: {
                    offset = 98;
                    break;
                }
                case 126: {
                    offset = 83;
                    break;
                }
                case 127: {
                    offset = 18;
                    break;
                }
                case 128: {
                    offset = 62;
                    break;
                }
                case 129: {
                    offset = 106;
                    break;
                }
                case 130: {
                    offset = 73;
                    break;
                }
                case 131: {
                    offset = 213;
                    break;
                }
                case 132: {
                    offset = 46;
                    break;
                }
                case 133: {
                    offset = 119;
                    break;
                }
                case 134: {
                    offset = 218;
                    break;
                }
                case 135: {
                    offset = 224;
                    break;
                }
                case 136: {
                    offset = 123;
                    break;
                }
                case 137: {
                    offset = 176;
                    break;
                }
                case 138: {
                    offset = 64;
                    break;
                }
                case 139: {
                    offset = 20;
                    break;
                }
                case 140: {
                    offset = 182;
                    break;
                }
                case 141: {
                    offset = 163;
                    break;
                }
                case 142: {
                    offset = 114;
                    break;
                }
                case 143: {
                    offset = 130;
                    break;
                }
                case 144: {
                    offset = 6;
                    break;
                }
                case 145: {
                    offset = 32;
                    break;
                }
                case 146: {
                    offset = 253;
                    break;
                }
                case 147: {
                    offset = 167;
                    break;
                }
                case 148: {
                    offset = 189;
                    break;
                }
                case 149: {
                    offset = 129;
                    break;
                }
                case 150: {
                    offset = 248;
                    break;
                }
                case 151: {
                    offset = 246;
                    break;
                }
                case 152: {
                    offset = 139;
                    break;
                }
                case 153: {
                    offset = 161;
                    break;
                }
                case 154: {
                    offset = 138;
                    break;
                }
                case 155: {
                    offset = 180;
                    break;
                }
                case 156: {
                    offset = 166;
                    break;
                }
                case 157: {
                    offset = 200;
                    break;
                }
                case 158: {
                    offset = 50;
                    break;
                }
                case 159: {
                    offset = 47;
                    break;
                }
                case 160: {
                    offset = 74;
                    break;
                }
                case 161: {
                    offset = 81;
                    break;
                }
                case 162: {
                    offset = 133;
                    break;
                }
                case 163: {
                    offset = 229;
                    break;
                }
                case 164: {
                    offset = 152;
                    break;
                }
                case 165: {
                    offset = 223;
                    break;
                }
                case 166: {
                    offset = 149;
                    break;
                }
                case 167: {
                    offset = 154;
                    break;
                }
                case 168: {
                    offset = 134;
                    break;
                }
                case 169: {
                    offset = 53;
                    break;
                }
                case 170: {
                    offset = 217;
                    break;
                }
                case 171: {
                    offset = 108;
                    break;
                }
                case 172: {
                    offset = 175;
                    break;
                }
                case 173: {
                    offset = 143;
                    break;
                }
                case 174: {
                    offset = 59;
                    break;
                }
                case 175: {
                    offset = 242;
                    break;
                }
                case 176: {
                    offset = 247;
                    break;
                }
                case 177: {
                    offset = 202;
                    break;
                }
                case 178: {
                    offset = 165;
                    break;
                }
                case 179: {
                    offset = 80;
                    break;
                }
                case 180: {
                    offset = 126;
                    break;
                }
                case 181: {
                    offset = 220;
                    break;
                }
                case 182: {
                    offset = 88;
                    break;
                }
                case 183: {
                    offset = 215;
                    break;
                }
                case 184: {
                    offset = 5;
                    break;
                }
                case 185: {
                    offset = 210;
                    break;
                }
                case 186: {
                    offset = 239;
                    break;
                }
                case 187: {
                    offset = 208;
                    break;
                }
                case 188: {
                    offset = 68;
                    break;
                }
                case 189: {
                    offset = 72;
                    break;
                }
                case 190: {
                    offset = 86;
                    break;
                }
                case 191: {
                    offset = 222;
                    break;
                }
                case 192: {
                    offset = 234;
                    break;
                }
                case 193: {
                    offset = 122;
                    break;
                }
                case 194: {
                    offset = 11;
                    break;
                }
                case 195: {
                    offset = 205;
                    break;
                }
                case 196: {
                    offset = 156;
                    break;
                }
                case 197: {
                    offset = 71;
                    break;
                }
                case 198: {
                    offset = 37;
                    break;
                }
                case 199: {
                    offset = 87;
                    break;
                }
                case 200: {
                    offset = 199;
                    break;
                }
                case 201: {
                    offset = 144;
                    break;
                }
                case 202: {
                    offset = 102;
                    break;
                }
                case 203: {
                    offset = 201;
                    break;
                }
                case 204: {
                    offset = 162;
                    break;
                }
                case 205: {
                    offset = 60;
                    break;
                }
                case 206: {
                    offset = 43;
                    break;
                }
                case 207: {
                    offset = 15;
                    break;
                }
                case 208: {
                    offset = 33;
                    break;
                }
                case 209: {
                    offset = 197;
                    break;
                }
                case 210: {
                    offset = 212;
                    break;
                }
                case 211: {
                    offset = 245;
                    break;
                }
                case 212: {
                    offset = 69;
                    break;
                }
                case 213: {
                    offset = 244;
                    break;
                }
                case 214: {
                    offset = 92;
                    break;
                }
                case 215: {
                    offset = 250;
                    break;
                }
                case 216: {
                    offset = 38;
                    break;
                }
                case 217: {
                    offset = 29;
                    break;
                }
                case 218: {
                    offset = 190;
                    break;
                }
                case 219: {
                    offset = 82;
                    break;
                }
                case 220: {
                    offset = 186;
                    break;
                }
                case 221: {
                    offset = 1;
                    break;
                }
                case 222: {
                    offset = 96;
                    break;
                }
                case 223: {
                    offset = 137;
                    break;
                }
                case 224: {
                    offset = 36;
                    break;
                }
                case 225: {
                    offset = 113;
                    break;
                }
                case 226: {
                    offset = 48;
                    break;
                }
                case 227: {
                    offset = 184;
                    break;
                }
                case 228: {
                    offset = 136;
                    break;
                }
                case 229: {
                    offset = 236;
                    break;
                }
                case 230: {
                    offset = 249;
                    break;
                }
                case 231: {
                    offset = 206;
                    break;
                }
                case 232: {
                    offset = 179;
                    break;
                }
                case 233: {
                    offset = 31;
                    break;
                }
                case 234: {
                    offset = 226;
                    break;
                }
                case 235: {
                    offset = 110;
                    break;
                }
                case 236: {
                    offset = 117;
                    break;
                }
                case 237: {
                    offset = 84;
                    break;
                }
                case 238: {
                    offset = 191;
                    break;
                }
                case 239: {
                    offset = 140;
                    break;
                }
                case 240: {
                    offset = 107;
                    break;
                }
                case 241: {
                    offset = 214;
                    break;
                }
                case 242: {
                    offset = 0;
                    break;
                }
                case 243: {
                    offset = 255;
                    break;
                }
                case 244: {
                    offset = 52;
                    break;
                }
                case 245: {
                    offset = 78;
                    break;
                }
                case 246: {
                    offset = 127;
                    break;
                }
                case 247: {
                    offset = 13;
                    break;
                }
                case 248: {
                    offset = 128;
                    break;
                }
                case 249: {
                    offset = 240;
                    break;
                }
                case 250: {
                    offset = 27;
                    break;
                }
                case 251: {
                    offset = 22;
                    break;
                }
                case 252: {
                    offset = 155;
                    break;
                }
                case 253: {
                    offset = 168;
                    break;
                }
                case 254: {
                    offset = 57;
                    break;
                }
                default: {
                    offset = 115;
                }
            }
            int combined;
            // combined is key ^ mix. evenKey is its low byte minus the offset, wrapped into
            // 0..255: a low byte of 10 with offset 20 gives -10, which becomes 246.
            int evenKey = ((combined = key ^ mix) & 0xFF) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey uses bits 8 to 15 of combined, minus the same offset and wrapped the same
            // way, so even and odd positions start from different keys.
            int oddKey = ((combined & 0xFFFF) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Walks the characters in order, XORing even positions with evenKey and odd positions
            // with oddKey.
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char)(chars[i] ^ evenKey);
                    // The next even key is the decoded character XOR the previous key rotated
                    // right by three within 8 bits, masked to one byte. Each decoded character
                    // therefore changes how the next character of the same parity decodes, so
                    // decoding must run from the start in order.
                    evenKey = (evenKey = chars[i] ^ (evenKey >>> 3 | evenKey << 5)) & 0xFF;
                    continue;
                }
                chars[i] = (char)(chars[i] ^ oddKey);
                // Same chain for odd positions, kept separate from the even one, so one position's
                // key depends only on earlier characters of the same parity.
                oddKey = (oddKey = chars[i] ^ (oddKey >>> 3 | oddKey << 5)) & 0xFF;
            }
            // Interned so every caller gets the same instance for this slot. The encoded entry is
            // left untouched; only the cache gains the decoded text.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    /**
     * T is inferred as RuntimeException at each call site, so checked throwables pass without a
     * throws clause. The cast is unchecked and erased, so the original object is thrown unchanged.
     * The declared return type only lets callers write throw rethrow(t), which ends the method
     * body without a return.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
