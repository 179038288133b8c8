/*
 * Provides BigInteger helpers and a set of class-wide constants. Loading the class first rebuilds
 * a small string table, then resolves PRIME, HALF_EXPONENT, COFACTOR, ORDER, GENERATOR and
 * bitLength, mostly by invoking Method objects that ReflectionHelper.lookup returns for numeric
 * ids; decodeString later reads exception messages and other text from that table. Almost every
 * BigInteger operation in the methods is also a reflective call, and each
 * InvocationTargetException is unwrapped so the real cause escapes. sqrtModPrime, mulMod and
 * isQuadraticResidue catch any Throwable and pass it to rethrow. sqrtModPrime draws bounded values
 * through randomBigInteger and randomBytes, while mulMod and isQuadraticResidue check and reduce
 * their inputs before handing int-word arrays to ModOps.
 */
package com.jetbrains.crypto.ec;

import com.jetbrains.crypto.core.math.big.raw.nat.IntArrays;
import com.jetbrains.crypto.core.math.big.raw.nat.ModOps;
import com.intellij.ide.plugins.startup.ActivityRegistry;
import com.app.core.platform.cache.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

public final class ModularMath {
    /**
     * Comes from the first reflective call in the static block, with packed argument 0L;
     * sqrtModPrime passes it as the first argument of its recursive call.
     */
    public static final BigInteger PRIME;
    /**
     * Resolved with packed argument 1L; isQuadraticResidue returns true at once when the reduced
     * value matches it through equalsMethod.
     */
    public static final BigInteger HALF_EXPONENT;
    /**
     * Resolved with packed argument 2L through the same lookup id and seed as PRIME, after PRIME
     * and HALF_EXPONENT.
     */
    public static final BigInteger COFACTOR;
    /**
     * Resolved with packed argument 3L, the last of the four values fetched through that lookup
     * id.
     */
    private static final BigInteger ORDER;
    /**
     * Parsed as a base-16 number from a decodeString entry, so it can only be set after
     * stringTable and stringCache exist.
     */
    private static final BigInteger GENERATOR;
    /**
     * Filled from an Integer that a second reflective call returns on the object fetched with
     * packed argument 743L.
     */
    private static final int bitLength;
    /**
     * Holds the strings produced by the static block's XOR pass; decodeString applies a second
     * keyed pass to them before use.
     */
    private static final String[] stringTable;
    /**
     * Caches each entry of stringTable once decodeString has decrypted it, with null marking an
     * entry not yet decoded; both arrays have 8 slots, so every index decodeString computes must
     * be below 8.
     */
    private static final String[] stringCache;

    // Decodes the string table, then resolves the constants through reflective calls looked up by id.
    static {
        try {
            // Key passed to every ReflectionHelper.lookup in this block; its low 32 bits also go
            // to decodeString for GENERATOR.
            long seed = 130852499362308L;
            String[] decoded = new String[8];
            int count = 0;
            String encoded = "";
            int encodedLength = ""
                    .length();
            // Length of the first chunk; each later length is read from the source string itself,
            // from the one char just before its chunk.
            char chunkLength = '#';
            int offset = -1;
            // Each pass of outer takes the next chunk: offset++ steps over the length char, so
            // offset then points at the chunk's first char.
            outer: while (true) {
                // Chunks of the first source are XORed with key 16; the switch to the second
                // source below reloads the chunk with key 116.
                int key = 16;
                offset++;
                String chunk = encoded.substring(offset, offset + chunkLength);
                // stage -1 marks chunks of the first source, which the default branch handles;
                // stage 0 marks the second source, whose last chunk starts the constant setup.
                int stage = -1;
                while (true) {
                    int currentStage = stage;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int index = 0;
                    int limit = charCount;
                    char[] buffer = chars;
                    int chunkKey = key;
                    int ready;
                    // ready decides whether the loop below first checks for completion or first
                    // transforms a char; with one char or fewer, the XOR step runs before any
                    // check.
                    if (charCount <= 1) {
                        ready = 0;
                    } else {
                        ready = 1;
                    }
                    while (true) {
                        // The loop alternates a check pass (ready != 0), which ends the chunk once
                        // index reaches limit, with an XOR pass that changes one char and sets
                        // ready again, so each char of the chunk is XORed exactly once.
                        if (ready != 0) {
                            if (limit <= index) {
                                // The finished chunk becomes an interned String, so equal chunks
                                // share one instance.
                                String value = new String(buffer).intern();
                                switch (currentStage) {
                                    case 0:
                                        {
                                            // Stores the stage-0 chunk, then moves offset past it
                                            // to the char that holds the next chunk's length.
                                            decoded[count++] = value;
                                            // Chunks remain while offset is still inside encoded;
                                            // the break then leaves only the switch, and the code
                                            // after it reads the next chunk with key 116 and stage
                                            // 0.
                                            if ((offset += chunkLength) < encodedLength) {
                                                chunkLength = encoded.charAt(offset);
                                                break;
                                            }
                                            // Reached after the last chunk of the second source;
                                            // the table is published before any call below can
                                            // need decodeString.
                                            stringTable = decoded;
                                            stringCache = new String[8];
                                            // PRIME, HALF_EXPONENT, COFACTOR and ORDER come from
                                            // the same lookup id and seed and differ only in the
                                            // packed argument, 0L to 3L; each Method is invoked
                                            // statically with a null receiver.
                                            Object[] primeArgs = ReflectionHelper.pack(0L);
                                            Method primeMethod = ReflectionHelper.lookup(1339700114483694238L, seed);
                                            BigInteger prime;
                                            try {
                                                // Unwrapping InvocationTargetException lets the
                                                // exception raised inside the invoked method reach
                                                // the outer catch instead of the reflective wrapper;
                                                // every invoke in this class follows the same
                                                // pattern.
                                                prime = (BigInteger) primeMethod.invoke(null, primeArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            PRIME = prime;
                                            Object[] halfExponentArgs = ReflectionHelper.pack(1L);
                                            Method halfExponentMethod = ReflectionHelper.lookup(1339700114483694238L, seed);
                                            BigInteger halfExponent;
                                            try {
                                                halfExponent = (BigInteger) halfExponentMethod.invoke(null, halfExponentArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            HALF_EXPONENT = halfExponent;
                                            Object[] cofactorArgs = ReflectionHelper.pack(2L);
                                            Method cofactorMethod = ReflectionHelper.lookup(1339700114483694238L, seed);
                                            BigInteger cofactor;
                                            try {
                                                cofactor = (BigInteger) cofactorMethod.invoke(null, cofactorArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            COFACTOR = cofactor;
                                            Object[] orderArgs = ReflectionHelper.pack(3L);
                                            Method orderMethod = ReflectionHelper.lookup(1339700114483694238L, seed);
                                            BigInteger order;
                                            try {
                                                order = (BigInteger) orderMethod.invoke(null, orderArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            ORDER = order;
                                            // Needs stringTable and stringCache, so it must stay
                                            // after they are assigned above.
                                            GENERATOR = new BigInteger(decodeString(2025686850 + (char) -2528, 2025686850 + (char) -22582,
                                                    (int) seed), 16);
                                            // bitLength is read in two steps: fetch an object with
                                            // packed argument 743L, then call a no-argument Method
                                            // from a second id on it and unbox the Integer it
                                            // returns.
                                            Object[] lengthArgs = ReflectionHelper.pack(743L);
                                            Method lengthSourceMethod = ReflectionHelper.lookup(1339700114483694238L, seed);
                                            Object lengthSource;
                                            try {
                                                lengthSource = lengthSourceMethod.invoke(null, lengthArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            Object[] noArgs = ReflectionHelper.empty();
                                            Method intValueMethod = ReflectionHelper.lookup(1339016611291935953L, seed);
                                            int length;
                                            try {
                                                length = (Integer) intValueMethod.invoke(lengthSource, noArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            bitLength = length;
                                            // Leaves all the nested loops once every static final
                                            // field has been assigned.
                                            break outer;
                                        }
                                    // First-source chunks are stored, then the loop either
                                    // continues with the next chunk or, at the end of that source,
                                    // switches encoded to the second source and restarts offset at
                                    // -1 with a first chunk length of 28.
                                    default:
                                        decoded[count++] = value;
                                        if ((offset += chunkLength) < encodedLength) {
                                            chunkLength = encoded.charAt(offset);
                                            continue outer;
                                        }
                                        encoded = "";
                                        encodedLength = ""
                                                .length();
                                        chunkLength = '\u001c';
                                        offset = -1;
                                        break;
                                }
                                // Shared tail for both branches above: reads the next chunk with
                                // key 116 and stage 0, then the break leaves the XOR loop so the
                                // enclosing loop restarts on the new chunk.
                                key = 116;
                                offset++;
                                chunk = encoded.substring(offset, offset + chunkLength);
                                stage = 0;
                                break;
                            }
                            ready = 0;
                            continue;
                        }
                        // The XOR pass works on buffer at position index; the mask cycles through
                        // seven values by index % 7, so position 7 reuses the mask of position 0.
                        int xorKey = chunkKey;
                        char[] target = buffer;
                        int position = index;
                        while (true) {
                            char original = target[position];
                            int mask;
                            switch (index % 7) {
                                case 0:
                                    mask = 109;
                                    break;
                                case 1:
                                    mask = 19;
                                    break;
                                case 2:
                                    mask = 97;
                                    break;
                                case 3:
                                    mask = 24;
                                    break;
                                case 4:
                                    mask = 10;
                                    break;
                                case 5:
                                    mask = 35;
                                    break;
                                default:
                                    mask = 92;
                                    break;
                            }
                            // Each char becomes original ^ key ^ mask; with key 16 at index 2, for
                            // example, the char is XORed with 16 ^ 97 = 113.
                            target[position] = (char) (original ^ (xorKey ^ mask));
                            index++;
                            // The key here is 16 or 116, never 0, so this branch always runs and
                            // the inner loop changes one char per pass.
                            if (chunkKey != 0) {
                                ready = 1;
                                break;
                            }
                            xorKey = chunkKey;
                            target = buffer;
                            position = chunkKey;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow; because it comes from a static
            // initializer, the JVM reports a non-Error failure as ExceptionInInitializerError, and
            // later uses of the class then fail with NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }

    /**
     * Draws a random BigInteger between number and prime, as judged by compareMethod, using
     * bitLengthMethod, subtractMethod and addMethod through reflection. With flag true, a positive
     * comparison of number with prime throws IllegalArgumentException and an equal comparison
     * returns number unchanged. Otherwise the method either recurses over a shifted range or
     * samples candidates and checks each against both bounds, as traced below. All randomness
     * comes from secureRandom through randomBigInteger.
     */
    public static BigInteger sqrtModPrime(BigInteger number, BigInteger prime, long seed, SecureRandom secureRandom) {
        try {
            // recursionKey equals seed, since XOR with 0 changes nothing, and becomes the seed of
            // the recursive call; randomKey feeds every randomBigInteger call.
            long recursionKey = seed ^ 0L;
            long randomKey = seed ^ 0x2997a1545e93L;
            // Every range check below runs only when flag is true; with flag false, control skips
            // the checks, discards at most one candidate and ends in the final fallback draw.
            boolean flag = Flags.enabled();
            // comparison is compareMethod invoked on number with prime as its argument; only its
            // sign is used.
            Object[] args = ReflectionHelper.pack(prime);
            Method method = ReflectionHelper.lookup(9088629077571060383L, seed);
            int comparison;
            try {
                comparison = (Integer) method.invoke(number, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int value;
            // The labelled blocks act as jumps: break checked continues at the bitLengthMethod
            // call on number, while break compared skips that call and keeps the raw comparison in
            // value.
            compared: {
                checked: {
                    IllegalArgumentException pending;
                    IllegalArgumentException failure;
                    rethrown: {
                        try {
                            value = comparison;
                            if (!flag) {
                                break compared;
                            }
                            // A negative comparison goes on to measure number; zero returns
                            // number, and a positive value throws below.
                            if (value < 0) {
                                break checked;
                            }
                        } catch (IllegalArgumentException ex) {
                            try {
                                // unwrapException returns its argument, so each of these
                                // throw-and-catch chains rethrows the same
                                // IllegalArgumentException object.
                                throw unwrapException(ex);
                            } catch (IllegalArgumentException wrapped) {
                                pending = wrapped;
                                break rethrown;
                            }
                        }
                        try {
                            try {
                                // Reached with comparison >= 0; zero means the two arguments
                                // compare equal, so number is returned without drawing anything.
                                if (comparison <= 0) {
                                    return number;
                                }
                            } catch (IllegalArgumentException ex) {
                                pending = ex;
                                break rethrown;
                            }
                            // A positive comparison leaves no value to draw; the message text
                            // comes from decodeString with the low 32 bits of seed.
                            throw new IllegalArgumentException(decodeString(5767080 + 4648, 5767080 + 19737, (int) seed));
                        } catch (IllegalArgumentException ex) {
                            failure = ex;
                            throw unwrapException(failure);
                        }
                    }
                    try {
                        throw unwrapException(pending);
                    } catch (IllegalArgumentException ex) {
                        failure = ex;
                    }
                    throw unwrapException(failure);
                }
                // value now holds the bitLengthMethod result for number, which decides between
                // recursion and direct sampling below.
                Object[] noArgs = ReflectionHelper.empty();
                Method bitLengthMethod = ReflectionHelper.lookup(9088364777910130788L, seed);
                try {
                    value = (Integer) bitLengthMethod.invoke(number, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            counted: {
                ranged: {
                    IllegalArgumentException pending;
                    try {
                        // The half-bits test needs flag true; with flag false, value keeps the raw
                        // comparison and becomes the starting attempt count.
                        if (!flag) {
                            break counted;
                        }
                        Object[] noArgs = ReflectionHelper.empty();
                        Method bitLengthMethod = ReflectionHelper.lookup(9088364777910130788L, seed);
                        int primeBits;
                        try {
                            primeBits = (Integer) bitLengthMethod.invoke(prime, noArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // When number needs no more than half of prime's bits, sampling starts
                        // directly and value is reset to 0 as the try counter. Example: prime of
                        // 100 bits and number of 40 bits gives 40 <= 50, so attempts start at 0.
                        if (value <= primeBits / 2) {
                            break ranged;
                        }
                    } catch (IllegalArgumentException ex) {
                        try {
                            throw unwrapException(ex);
                        } catch (IllegalArgumentException wrapped) {
                            pending = wrapped;
                            throw unwrapException(pending);
                        }
                    }
                    try {
                        // Otherwise the range is shifted: span is subtractMethod on prime with
                        // number, and the recursive call draws between PRIME and span. Whether
                        // this recursion stops depends on PRIME passing the half-bits test inside
                        // the inner call.
                        BigInteger start = PRIME;
                        Object[] subtractArgs = ReflectionHelper.pack(number);
                        Method subtractMethod = ReflectionHelper.lookup(9089140437319631718L, seed);
                        BigInteger span;
                        try {
                            span = (BigInteger) subtractMethod.invoke(prime, subtractArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        BigInteger offset = sqrtModPrime(start, span, recursionKey, secureRandom);
                        Object[] addArgs = ReflectionHelper.pack(number);
                        Method addMethod = ReflectionHelper.lookup(9088417787126481446L, seed);
                        try {
                            // addMethod is invoked on the recursive result with number, which
                            // moves the value back out of the shifted range.
                            return (BigInteger) addMethod.invoke(offset, addArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (IllegalArgumentException ex) {
                        pending = ex;
                    }
                    throw unwrapException(pending);
                }
                // attempt starts at 0 only on this direct-sampling path.
                value = 0;
            }
            int attempt = value;
            int width;
            while (true) {
                // Up to 1000 candidates of prime's full bit width are drawn, and each miss
                // increments attempt. Example: for a 256-bit prime, every candidate is a fresh
                // value below 2^256, kept only if it compares at or above number and at or below
                // prime.
                if (attempt < 1000) {
                    Object[] noArgs = ReflectionHelper.empty();
                    Method bitLengthMethod = ReflectionHelper.lookup(9088364777910130788L, seed);
                    int primeBits;
                    try {
                        primeBits = (Integer) bitLengthMethod.invoke(prime, noArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // primeBits is fetched again on each try, and randomBigInteger returns a value
                    // below 2^primeBits.
                    BigInteger candidate = randomBigInteger(primeBits, secureRandom, randomKey);
                    next: {
                        IllegalArgumentException pending;
                        IllegalArgumentException failure;
                        upperFailed: {
                            IllegalArgumentException lowerFailure;
                            lowerFailed: {
                                IllegalArgumentException compareFailure;
                                compareFailed: {
                                    try {
                                        if (!flag) {
                                            break next;
                                        }
                                        // width briefly holds the comparison of candidate with
                                        // number; a negative result means the candidate is below
                                        // the lower bound, so it is a miss.
                                        Object[] compareArgs = ReflectionHelper.pack(number);
                                        Method compareMethod = ReflectionHelper.lookup(9088629077571060383L, seed);
                                        try {
                                            width = (Integer) compareMethod.invoke(candidate, compareArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (!flag) {
                                            break;
                                        }
                                    } catch (IllegalArgumentException ex) {
                                        try {
                                            throw unwrapException(ex);
                                        } catch (IllegalArgumentException wrapped) {
                                            compareFailure = wrapped;
                                            break compareFailed;
                                        }
                                    }
                                    belowMinimum: {
                                        BigInteger accepted;
                                        try {
                                            try {
                                                // A candidate at or above number is then compared
                                                // with prime; with flag false it would be returned
                                                // at once.
                                                if (width < 0) {
                                                    break belowMinimum;
                                                }
                                            } catch (IllegalArgumentException ex) {
                                                compareFailure = ex;
                                                break compareFailed;
                                            }
                                            accepted = candidate;
                                            if (!flag) {
                                                return accepted;
                                            }
                                        } catch (IllegalArgumentException ex) {
                                            lowerFailure = ex;
                                            break lowerFailed;
                                        }
                                        try {
                                            try {
                                                // upper <= 0 means the candidate does not exceed
                                                // prime, so both bounds hold and the candidate is
                                                // returned; a positive upper is a miss.
                                                Object[] maxArgs = ReflectionHelper.pack(prime);
                                                Method maxCompareMethod = ReflectionHelper.lookup(9088629077571060383L, seed);
                                                BigInteger current = accepted;
                                                int upper;
                                                try {
                                                    upper = (Integer) maxCompareMethod.invoke(current, maxArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                if (upper <= 0) {
                                                    return candidate;
                                                }
                                            } catch (IllegalArgumentException ex) {
                                                pending = ex;
                                                break upperFailed;
                                            }
                                        } catch (IllegalArgumentException ex) {
                                            failure = ex;
                                            throw unwrapException(failure);
                                        }
                                    }
                                    // Both kinds of miss end here; the continue below retries
                                    // while attempt stays under 1000.
                                    attempt++;
                                    break next;
                                }
                                try {
                                    // These failure paths rethrow the IllegalArgumentException
                                    // caught above unchanged, since unwrapException returns it as
                                    // it is.
                                    throw unwrapException(compareFailure);
                                } catch (IllegalArgumentException ex) {
                                    lowerFailure = ex;
                                }
                            }
                            try {
                                throw unwrapException(lowerFailure);
                            } catch (IllegalArgumentException ex) {
                                pending = ex;
                            }
                        }
                        try {
                            throw unwrapException(pending);
                        } catch (IllegalArgumentException ex) {
                            failure = ex;
                        }
                        throw unwrapException(failure);
                    }
                    if (flag) {
                        continue;
                    }
                }
                // Fallback after 1000 misses: span is subtractMethod on prime with number, and
                // width is one less than span's bitLengthMethod result. Example: a result of 20
                // gives width 19, so randomBigInteger returns a value below 2^19.
                Object[] spanArgs = ReflectionHelper.pack(number);
                Method subtractMethod = ReflectionHelper.lookup(9089140437319631718L, seed);
                Object span;
                try {
                    span = subtractMethod.invoke(prime, spanArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] noArgs = ReflectionHelper.empty();
                Method bitLengthMethod = ReflectionHelper.lookup(9088364777910130788L, seed);
                try {
                    width = ((Integer) bitLengthMethod.invoke(span, noArgs)).intValue() - 1;
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                break;
            }
            // The drawn offset is shifted up by number through addMethod; a width of 0 makes
            // randomBytes throw when its check is active.
            BigInteger result = randomBigInteger(width, secureRandom, randomKey);
            Object[] addArgs = ReflectionHelper.pack(number);
            Method addMethod = ReflectionHelper.lookup(9088417787126481446L, seed);
            try {
                return (BigInteger) addMethod.invoke(result, addArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reflection or from the invoked methods escape unchanged
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Checks modulus, reduces value, and returns what ModOps.inverse writes for their int-word
     * forms. With flag true, three failures are possible: testBitMethod(0) false on modulus throws
     * IllegalArgumentException, a signumMethod result other than 1 for modulus throws
     * ArithmeticException, and a return of 0 from ModOps.inverse throws ArithmeticException.
     */
    public static BigInteger mulMod(long seed, char seedLow, BigInteger modulus, BigInteger value) {
        try {
            // key joins seed shifted left by 16 bits with the 16 bits of seedLow; the
            // shift-left-48 then unsigned-shift-right-48 pair keeps only those low bits. Example:
            // seed 1 and seedLow 0x00FF give key 0x100FF.
            long key = seed << 16 | (long) seedLow << 48 >>> 48;
            // arrayKey is used only by IntArrays.fromBigInteger.
            long arrayKey = key ^ 0x498b03f1349dL;
            boolean flag = Flags.enabled();
            int sign;
            signed: {
                odd: {
                    IllegalArgumentException pending;
                    try {
                        // sign first holds testBitMethod(0) on modulus as 1 or 0; a 0 rejects
                        // modulus, and a 1 leads to the signumMethod call that overwrites sign.
                        Object[] bitArgs = ReflectionHelper.pack(0);
                        Method testBitMethod = ReflectionHelper.lookup(-3651026610281228133L, key);
                        try {
                            sign = ((Boolean) testBitMethod.invoke(modulus, bitArgs)).booleanValue() ? 1 : 0;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!flag) {
                            break signed;
                        }
                        if (sign != 0) {
                            break odd;
                        }
                    } catch (IllegalArgumentException ex) {
                        try {
                            throw unwrapException(ex);
                        } catch (IllegalArgumentException wrapped) {
                            pending = wrapped;
                            throw unwrapException(pending);
                        }
                    }
                    // The rejection message comes from decodeString with the low 32 bits of key.
                    try {
                        throw new IllegalArgumentException(decodeString(-1373744670 + -(char) -20674, -1373744670 + -(char) -23404,
                                (int) key));
                    } catch (IllegalArgumentException ex) {
                        pending = ex;
                    }
                    throw unwrapException(pending);
                }
                // sign becomes the signumMethod result for modulus; only 1 passes the check that
                // follows.
                Object[] noArgs = ReflectionHelper.empty();
                Method signumMethod = ReflectionHelper.lookup(-3650171513765688939L, key);
                try {
                    sign = (Integer) signumMethod.invoke(modulus, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int width;
            sized: {
                reduced: {
                    BigInteger adjusted;
                    assigned: {
                        positive: {
                            signChecked: {
                                IllegalArgumentException pending;
                                try {
                                    // With flag false, the odd and sign checks are skipped and
                                    // sign keeps the 0 or 1 from testBitMethod.
                                    if (!flag) {
                                        break positive;
                                    }
                                    if (sign == 1) {
                                        break signChecked;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    try {
                                        throw unwrapException(ex);
                                    } catch (IllegalArgumentException wrapped) {
                                        pending = wrapped;
                                        throw unwrapException(pending);
                                    }
                                }
                                try {
                                    // ArithmeticException is not an IllegalArgumentException, so
                                    // the catch beside it does not intercept it and it goes
                                    // straight to rethrow.
                                    throw new ArithmeticException(decodeString(-1373744670 + -(char) -20677, -1373744670 - 27284,
                                            (int) key));
                                } catch (IllegalArgumentException ex) {
                                    pending = ex;
                                }
                                throw unwrapException(pending);
                            }
                            try {
                                // adjusted starts as value itself; sign is then reused for value's
                                // signumMethod result.
                                adjusted = value;
                                if (!flag) {
                                    break assigned;
                                }
                                Object[] noArgs = ReflectionHelper.empty();
                                Method signumMethod = ReflectionHelper.lookup(-3650171513765688939L, key);
                                BigInteger target = adjusted;
                                try {
                                    sign = (Integer) signumMethod.invoke(target, noArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (IllegalArgumentException ex) {
                                throw unwrapException(ex);
                            }
                        }
                        IllegalArgumentException pending;
                        needsMod: {
                            IllegalArgumentException failure;
                            rethrown: {
                                try {
                                    // A negative value always goes through modMethod; a
                                    // non-negative one does so only when its bitLengthMethod
                                    // result exceeds that of modulus. Example: with a 255-bit
                                    // modulus, a 256-bit value is reduced, while a 255-bit value
                                    // is passed on without modMethod.
                                    if (sign < 0) {
                                        break needsMod;
                                    }
                                    BigInteger target = value;
                                    Object[] noArgs = ReflectionHelper.empty();
                                    // width here is value's bitLengthMethod result, compared below
                                    // with the result for modulus.
                                    Method bitLengthMethod = ReflectionHelper.lookup(-3650956368874771695L, key);
                                    try {
                                        width = (Integer) bitLengthMethod.invoke(target, noArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (!flag) {
                                        break sized;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    try {
                                        throw unwrapException(ex);
                                    } catch (IllegalArgumentException wrapped) {
                                        failure = wrapped;
                                        break rethrown;
                                    }
                                }
                                try {
                                    try {
                                        Object[] noArgs = ReflectionHelper.empty();
                                        Method bitLengthMethod = ReflectionHelper.lookup(-3650956368874771695L, key);
                                        int modulusBits;
                                        try {
                                            modulusBits = (Integer) bitLengthMethod.invoke(modulus, noArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (width > modulusBits) {
                                            break needsMod;
                                        }
                                        // No reduction is needed, so the assignment is skipped and
                                        // control goes straight to reading modulus's width.
                                        break reduced;
                                    } catch (IllegalArgumentException ex) {
                                        failure = ex;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    pending = ex;
                                    throw unwrapException(pending);
                                }
                            }
                            try {
                                throw unwrapException(failure);
                            } catch (IllegalArgumentException ex) {
                                pending = ex;
                                throw unwrapException(pending);
                            }
                        }
                        // modMethod is invoked on value with modulus as its argument, and its
                        // result replaces value.
                        try {
                            BigInteger target = value;
                            Object[] modArgs = ReflectionHelper.pack(modulus);
                            Method modMethod = ReflectionHelper.lookup(-3651186684783792367L, key);
                            try {
                                adjusted = (BigInteger) modMethod.invoke(target, modArgs);
                                break assigned;
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (IllegalArgumentException ex) {
                            pending = ex;
                        }
                        throw unwrapException(pending);
                    }
                    value = adjusted;
                }
                // Both word arrays are sized from modulus's bitLengthMethod result, which is why
                // negative or oversized values are reduced first.
                Object[] noArgs = ReflectionHelper.empty();
                Method bitLengthMethod = ReflectionHelper.lookup(-3650956368874771695L, key);
                try {
                    width = (Integer) bitLengthMethod.invoke(modulus, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int bits = width;
            // modulus and value are converted with the same bit count and arrayKey; inverseWords
            // is a new array of modulusWords.length ints that ModOps.inverse writes into.
            int[] modulusWords = IntArrays.fromBigInteger(arrayKey, bits, modulus);
            int[] valueWords = IntArrays.fromBigInteger(arrayKey, bits, value);
            int length = modulusWords.length;
            int[] inverseWords = IntArrays.create(length);
            int resultLength;
            int[] resultWords;
            converted: {
                inverted: {
                    IllegalArgumentException pending;
                    try {
                        // With flag false, the result is built from resultLength 0 and
                        // modulusWords; with flag true, those are replaced by length and
                        // inverseWords after a successful inverse.
                        resultLength = 0;
                        resultWords = modulusWords;
                        if (!flag) {
                            break converted;
                        }
                        // A return of 0 from ModOps.inverse counts as failure and raises
                        // ArithmeticException; any other return makes inverseWords the result.
                        if (resultLength != ModOps.inverse(resultWords, valueWords, inverseWords)) {
                            break inverted;
                        }
                    } catch (IllegalArgumentException ex) {
                        try {
                            throw unwrapException(ex);
                        } catch (IllegalArgumentException wrapped) {
                            pending = wrapped;
                            throw unwrapException(pending);
                        }
                    }
                    try {
                        throw new ArithmeticException(decodeString(-1373744670 + -(char) -20676, -1373744670 + -(char) -28922,
                                (int) key));
                    } catch (IllegalArgumentException ex) {
                        pending = ex;
                    }
                    throw unwrapException(pending);
                }
                resultLength = length;
                resultWords = inverseWords;
            }
            try {
                // ActivityRegistry.register runs only when flag is false; in both cases the result
                // built from resultLength and resultWords is returned.
                BigInteger result = IntArrays.toBigInteger(resultLength, resultWords);
                if (!flag) {
                    ActivityRegistry.register(new int[5]);
                }
                return result;
            } catch (IllegalArgumentException ex) {
                throw unwrapException(ex);
            }
        } catch (Throwable thrown) {
            // Checked failures from reflection leave undeclared through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Checks modulus and reduces value by the same rules as mulMod. It then returns true when
     * value matches HALF_EXPONENT through equalsMethod, and otherwise returns ModOps.isCoprime on
     * the int-word forms of modulus and value. The guard is Flags.disabled(), held in bypass, so
     * the checks run when bypass is false, the opposite polarity to mulMod's flag.
     */
    public static boolean isQuadraticResidue(BigInteger modulus, long seed, BigInteger value) {
        try {
            // arrayKey feeds only IntArrays.fromBigInteger; seed itself keys each lookup and, cut
            // to an int, each decodeString call.
            long arrayKey = seed ^ 0x187e0b379921L;
            boolean bypass = Flags.disabled();
            int sign;
            signed: {
                odd: {
                    IllegalArgumentException pending;
                    try {
                        Object[] bitArgs = ReflectionHelper.pack(0);
                        Method testBitMethod = ReflectionHelper.lookup(6983010792076932391L, seed);
                        try {
                            sign = ((Boolean) testBitMethod.invoke(modulus, bitArgs)).booleanValue() ? 1 : 0;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // With bypass true, the odd test and the sign checks are skipped, and sign
                        // keeps the testBitMethod result.
                        if (bypass) {
                            break signed;
                        }
                        if (sign != 0) {
                            break odd;
                        }
                    } catch (IllegalArgumentException ex) {
                        try {
                            throw unwrapException(ex);
                        } catch (IllegalArgumentException wrapped) {
                            pending = wrapped;
                            throw unwrapException(pending);
                        }
                    }
                    // Raised when testBitMethod(0) on modulus is false, the same rule that mulMod
                    // applies.
                    try {
                        throw new IllegalArgumentException(decodeString(-1495639770 - -(char) -18953, -1495639770 - -(char) -22753,
                                (int) seed));
                    } catch (IllegalArgumentException ex) {
                        pending = ex;
                    }
                    throw unwrapException(pending);
                }
                Object[] noArgs = ReflectionHelper.empty();
                Method signumMethod = ReflectionHelper.lookup(6983866601556255785L, seed);
                try {
                    sign = (Integer) signumMethod.invoke(modulus, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int width;
            sized: {
                reduced: {
                    BigInteger adjusted;
                    assigned: {
                        positive: {
                            signChecked: {
                                IllegalArgumentException pending;
                                try {
                                    if (bypass) {
                                        break positive;
                                    }
                                    if (sign == 1) {
                                        break signChecked;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    try {
                                        throw unwrapException(ex);
                                    } catch (IllegalArgumentException wrapped) {
                                        pending = wrapped;
                                        throw unwrapException(pending);
                                    }
                                }
                                // Raised when modulus's signumMethod result is not 1; as an
                                // ArithmeticException, it passes the IllegalArgumentException
                                // catches untouched.
                                try {
                                    throw new ArithmeticException(decodeString(-1495639770 - -(char) -18954,
                                            1495639770 - (char) -1478, (int) seed));
                                } catch (IllegalArgumentException ex) {
                                    pending = ex;
                                }
                                throw unwrapException(pending);
                            }
                            try {
                                adjusted = value;
                                if (bypass) {
                                    break assigned;
                                }
                                Object[] noArgs = ReflectionHelper.empty();
                                Method signumMethod = ReflectionHelper.lookup(6983866601556255785L, seed);
                                BigInteger target = adjusted;
                                try {
                                    sign = (Integer) signumMethod.invoke(target, noArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (IllegalArgumentException ex) {
                                throw unwrapException(ex);
                            }
                        }
                        IllegalArgumentException pending;
                        needsMod: {
                            IllegalArgumentException failure;
                            rethrown: {
                                try {
                                    // Same reduction rule as mulMod: negative values, and values
                                    // with more bits than modulus, go through modMethod.
                                    if (sign < 0) {
                                        break needsMod;
                                    }
                                    BigInteger target = value;
                                    Object[] noArgs = ReflectionHelper.empty();
                                    Method bitLengthMethod = ReflectionHelper.lookup(6983222045572220589L, seed);
                                    try {
                                        width = (Integer) bitLengthMethod.invoke(target, noArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (bypass) {
                                        break sized;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    try {
                                        throw unwrapException(ex);
                                    } catch (IllegalArgumentException wrapped) {
                                        failure = wrapped;
                                        break rethrown;
                                    }
                                }
                                try {
                                    try {
                                        Object[] noArgs = ReflectionHelper.empty();
                                        Method bitLengthMethod = ReflectionHelper.lookup(6983222045572220589L, seed);
                                        int modulusBits;
                                        try {
                                            modulusBits = (Integer) bitLengthMethod.invoke(modulus, noArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (width > modulusBits) {
                                            break needsMod;
                                        }
                                        break reduced;
                                    } catch (IllegalArgumentException ex) {
                                        failure = ex;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    pending = ex;
                                    throw unwrapException(pending);
                                }
                            }
                            try {
                                throw unwrapException(failure);
                            } catch (IllegalArgumentException ex) {
                                pending = ex;
                                throw unwrapException(pending);
                            }
                        }
                        try {
                            BigInteger target = value;
                            Object[] modArgs = ReflectionHelper.pack(modulus);
                            Method modMethod = ReflectionHelper.lookup(6982885077304066733L, seed);
                            try {
                                adjusted = (BigInteger) modMethod.invoke(target, modArgs);
                                break assigned;
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (IllegalArgumentException ex) {
                            pending = ex;
                        }
                        throw unwrapException(pending);
                    }
                    value = adjusted;
                }
                // width is reused as a 0 or 1 flag telling whether the reduced value equals
                // HALF_EXPONENT.
                BigInteger target = value;
                Object[] equalsArgs = ReflectionHelper.pack(HALF_EXPONENT);
                Method equalsMethod = ReflectionHelper.lookup(6987205618031389497L, seed);
                try {
                    width = ((Boolean) equalsMethod.invoke(target, equalsArgs)).booleanValue() ? 1 : 0;
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            checked: {
                counted: {
                    IllegalArgumentException pending;
                    try {
                        if (bypass) {
                            break checked;
                        }
                        // A match returns true without any array work; a mismatch reloads width
                        // with modulus's bit count for the conversion.
                        if (width == 0) {
                            break counted;
                        }
                    } catch (IllegalArgumentException ex) {
                        try {
                            throw unwrapException(ex);
                        } catch (IllegalArgumentException wrapped) {
                            pending = wrapped;
                            throw unwrapException(pending);
                        }
                    }
                    try {
                        return true;
                    } catch (IllegalArgumentException ex) {
                        pending = ex;
                    }
                    throw unwrapException(pending);
                }
                Object[] noArgs = ReflectionHelper.empty();
                Method bitLengthMethod = ReflectionHelper.lookup(6983222045572220589L, seed);
                try {
                    width = (Integer) bitLengthMethod.invoke(modulus, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Both values are converted with the same bit count and arrayKey before
            // ModOps.isCoprime receives them.
            int bits = width;
            return ModOps.isCoprime(IntArrays.fromBigInteger(arrayKey, bits, modulus),
                    IntArrays.fromBigInteger(arrayKey, bits, value));
        } catch (Throwable thrown) {
            // Checked failures from reflection leave undeclared through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a non-negative BigInteger below 2^bitCount: randomBytes yields big-endian bytes with
     * the surplus top bits cleared, and the signum-1 constructor reads them as an unsigned
     * magnitude. Example: bitCount 13 gives two bytes, with the first kept to its low 5 bits, so
     * the result is below 8192.
     */
    public static BigInteger randomBigInteger(int bitCount, SecureRandom secureRandom, long seed) {
        // seed is XORed with a fixed constant before it reaches randomBytes, where it only keys
        // the error message.
        byte[] randomBytes = randomBytes(seed ^ 0x7251a0fbdf3dL, bitCount, secureRandom);
        return new BigInteger(1, randomBytes);
    }

    /**
     * Fills ceil(bitCount / 8) random bytes from secureRandom and masks the leading byte so that
     * at most bitCount bits can be set. With bypass false, a bitCount below 1 throws
     * IllegalArgumentException.
     */
    private static byte[] randomBytes(long seed, int bitCount, SecureRandom secureRandom) throws IllegalArgumentException {
        boolean bypass = Flags.disabled();
        int numerator;
        int divisor;
        computed: {
            valid: {
                IllegalArgumentException pending;
                try {
                    // numerator and divisor start as bitCount and 1, so with bypass true,
                    // byteCount is bitCount itself.
                    numerator = bitCount;
                    divisor = 1;
                    if (bypass) {
                        break computed;
                    }
                    // At least one bit is required; 0 or a negative count is rejected.
                    if (numerator >= divisor) {
                        break valid;
                    }
                } catch (IllegalArgumentException ex) {
                    try {
                        throw unwrapException(ex);
                    } catch (IllegalArgumentException wrapped) {
                        pending = wrapped;
                        throw unwrapException(pending);
                    }
                }
                try {
                    throw new IllegalArgumentException(decodeString(33029640 - 28048, 33029640 + 139, (int) seed));
                } catch (IllegalArgumentException ex) {
                    pending = ex;
                }
                throw unwrapException(pending);
            }
            // Adding 7 before dividing by 8 rounds up: 13 bits gives 20 / 8 = 2 bytes, 16 bits
            // gives 23 / 8 = 2, and 17 bits gives 3.
            numerator = bitCount + 7;
            divisor = 8;
        }
        // The mask applied after nextBytes keeps the low 8 - (8 * byteCount - bitCount) bits of
        // array[0]; for 13 bits the shift is 16 - 13 = 3 and the mask is 255 >>> 3 = 31.
        int byteCount = numerator / divisor;
        byte[] array = new byte[byteCount];
        // nextBytes fills the whole array; only the leading byte is trimmed afterwards.
        secureRandom.nextBytes(array);
        // clear the surplus high bits of the leading byte
        array[0] &= (byte) (255 >>> 8 * byteCount - bitCount);
        return array;
    }

    /**
     * Returns cause itself, so every throw unwrapException(x) throws x unchanged.
     */
    private static IllegalArgumentException unwrapException(IllegalArgumentException cause) {
        return cause;
    }

    // Decrypts an entry of the string table on first use and caches it.
    private static String decodeString(int id, int mix, int seed) {
        // id, seed and 0x6f61 are XORed and cut to 16 bits; because both arrays have 8 slots,
        // callers must pass an id and seed whose XOR with 0x6f61 falls below 8.
        int index = (id ^ seed ^ 0x6f61) & 0xffff;
        // A null slot means the entry has not been decoded yet; each slot is decoded once, and
        // later calls return the cached interned string.
        if (stringCache[index] == null) {
            char[] chars = stringTable[index].toCharArray();
            int shift;
            // The low byte of the entry's first char selects a shift from this switch; the loop
            // below then decodes that first char along with the rest.
            switch (chars[0] & 0xff) {
                case 0: shift = 66; break;
                case 1: shift = 130; break;
                case 2: shift = 225; break;
                case 3: shift = 88; break;
                case 4: shift = 115; break;
                case 5: shift = 244; break;
                case 6: shift = 63; break;
                case 7: shift = 30; break;
                case 8: shift = 126; break;
                case 9: shift = 44; break;
                case 10: shift = 61; break;
                case 11: shift = 227; break;
                case 12: shift = 71; break;
                case 13: shift = 205; break;
                case 14: shift = 142; break;
                case 15: shift = 209; break;
                case 16: shift = 74; break;
                case 17: shift = 228; break;
                case 18: shift = 16; break;
                case 19: shift = 181; break;
                case 20: shift = 56; break;
                case 21: shift = 127; break;
                case 22: shift = 131; break;
                case 23: shift = 176; break;
                case 24: shift = 90; break;
                case 25: shift = 80; break;
                case 26: shift = 82; break;
                case 27: shift = 193; break;
                case 28: shift = 243; break;
                case 29: shift = 199; break;
                case 30: shift = 137; break;
                case 31: shift = 190; break;
                case 32: shift = 19; break;
                case 33: shift = 37; break;
                case 34: shift = 55; break;
                case 35: shift = 254; break;
                case 36: shift = 99; break;
                case 37: shift = 12; break;
                case 38: shift = 84; break;
                case 39: shift = 214; break;
                case 40: shift = 60; break;
                case 41: shift = 125; break;
                case 42: shift = 104; break;
                case 43: shift = 167; break;
                case 44: shift = 6; break;
                case 45: shift = 231; break;
                case 46: shift = 79; break;
                case 47: shift = 203; break;
                case 48: shift = 24; break;
                case 49: shift = 222; break;
                case 50: shift = 189; break;
                case 51: shift = 102; break;
                case 52: shift = 43; break;
                case 53: shift = 97; break;
                case 54: shift = 7; break;
                case 55: shift = 81; break;
                case 56: shift = 162; break;
                case 57: shift = 168; break;
                case 58: shift = 171; break;
                case 59: shift = 49; break;
                case 60: shift = 143; break;
                case 61: shift = 32; break;
                case 62: shift = 213; break;
                case 63: shift = 161; break;
                case 64: shift = 154; break;
                case 65: shift = 65; break;
                case 66: shift = 252; break;
                case 67: shift = 86; break;
                case 68: shift = 96; break;
                case 69: shift = 101; break;
                case 70: shift = 133; break;
                case 71: shift = 212; break;
                case 72: shift = 218; break;
                case 73: shift = 72; break;
                case 74: shift = 140; break;
                case 75: shift = 246; break;
                case 76: shift = 28; break;
                case 77: shift = 123; break;
                case 78: shift = 33; break;
                case 79: shift = 8; break;
                case 80: shift = 178; break;
                case 81: shift = 100; break;
                case 82: shift = 223; break;
                case 83: shift = 233; break;
                case 84: shift = 211; break;
                case 85: shift = 26; break;
                case 86: shift = 93; break;
                case 87: shift = 239; break;
                case 88: shift = 94; break;
                case 89: shift = 75; break;
                case 90: shift = 124; break;
                case 91: shift = 134; break;
                case 92: shift = 232; break;
                case 93: shift = 9; break;
                case 94: shift = 132; break;
                case 95: shift = 152; break;
                case 96: shift = 182; break;
                case 97: shift = 68; break;
                case 98: shift = 241; break;
                case 99: shift = 173; break;
                case 100: shift = 169; break;
                case 101: shift = 150; break;
                case 102: shift = 21; break;
                case 103: shift = 195; break;
                case 104: shift = 141; break;
                case 105: shift = 197; break;
                case 106: shift = 53; break;
                case 107: shift = 201; break;
                case 108: shift = 112; break;
                case 109: shift = 156; break;
                case 110: shift = 58; break;
                case 111: shift = 106; break;
                case 112: shift = 34; break;
                case 113: shift = 219; break;
                case 114: shift = 238; break;
                case 115: shift = 166; break;
                case 116: shift = 51; break;
                case 117: shift = 221; break;
                case 118: shift = 48; break;
                case 119: shift = 95; break;
                case 120: shift = 240; break;
                case 121: shift = 20; break;
                case 122: shift = 107; break;
                case 123: shift = 114; break;
                case 124: shift = 73; break;
                case 125: shift = 108; break;
                case 126: shift = 210; break;
                case 127: shift = 57; break;
                case 128: shift = 230; break;
                case 129: shift = 158; break;
                case 130: shift = 216; break;
                case 131: shift = 113; break;
                case 132: shift = 192; break;
                case 133: shift = 215; break;
                case 134: shift = 165; break;
                case 135: shift = 180; break;
                case 136: shift = 245; break;
                case 137: shift = 187; break;
                case 138: shift = 164; break;
                case 139: shift = 200; break;
                case 140: shift = 121; break;
                case 141: shift = 157; break;
                case 142: shift = 198; break;
                case 143: shift = 62; break;
                case 144: shift = 0; break;
                case 145: shift = 220; break;
                case 146: shift = 83; break;
                case 147: shift = 236; break;
                case 148: shift = 217; break;
                case 149: shift = 39; break;
                case 150: shift = 41; break;
                case 151: shift = 59; break;
                case 152: shift = 47; break;
                case 153: shift = 22; break;
                case 154: shift = 46; break;
                case 155: shift = 153; break;
                case 156: shift = 35; break;
                case 157: shift = 148; break;
                case 158: shift = 50; break;
                case 159: shift = 194; break;
                case 160: shift = 226; break;
                case 161: shift = 184; break;
                case 162: shift = 160; break;
                case 163: shift = 103; break;
                case 164: shift = 145; break;
                case 165: shift = 18; break;
                case 166: shift = 229; break;
                case 167: shift = 118; break;
                case 168: shift = 109; break;
                case 169: shift = 10; break;
                case 170: shift = 204; break;
                case 171: shift = 111; break;
                case 172: shift = 185; break;
                case 173: shift = 105; break;
                case 174: shift = 188; break;
                case 175: shift = 174; break;
                case 176: shift = 138; break;
                case 177: shift = 31; break;
                case 178: shift = 247; break;
                case 179: shift = 36; break;
                case 180: shift = 179; break;
                case 181: shift = 29; break;
                case 182: shift = 235; break;
                case 183: shift = 122; break;
                case 184: shift = 5; break;
                case 185: shift = 159; break;
                case 186: shift = 2; break;
                case 187: shift = 196; break;
                case 188: shift = 3; break;
                case 189: shift = 207; break;
                case 190: shift = 45; break;
                case 191: shift = 149; break;
                case 192: shift = 163; break;
                case 193: shift = 250; break;
                case 194: shift = 234; break;
                case 195: shift = 170; break;
                case 196: shift = 249; break;
                case 197: shift = 120; break;
                case 198: shift = 191; break;
                case 199: shift = 186; break;
                case 200: shift = 78; break;
                case 201: shift = 139; break;
                case 202: shift = 98; break;
                case 203: shift = 85; break;
                case 204: shift = 144; break;
                case 205: shift = 136; break;
                case 206: shift = 208; break;
                case 207: shift = 248; break;
                case 208: shift = 129; break;
                case 209: shift = 117; break;
                case 210: shift = 151; break;
                case 211: shift = 135; break;
                case 212: shift = 253; break;
                case 213: shift = 40; break;
                case 214: shift = 54; break;
                case 215: shift = 255; break;
                case 216: shift = 146; break;
                case 217: shift = 13; break;
                case 218: shift = 128; break;
                case 219: shift = 172; break;
                case 220: shift = 242; break;
                case 221: shift = 206; break;
                case 222: shift = 87; break;
                case 223: shift = 52; break;
                case 224: shift = 110; break;
                case 225: shift = 175; break;
                case 226: shift = 15; break;
                case 227: shift = 119; break;
                case 228: shift = 147; break;
                case 229: shift = 183; break;
                case 230: shift = 77; break;
                case 231: shift = 11; break;
                case 232: shift = 177; break;
                case 233: shift = 76; break;
                case 234: shift = 92; break;
                case 235: shift = 4; break;
                case 236: shift = 251; break;
                case 237: shift = 17; break;
                case 238: shift = 116; break;
                case 239: shift = 67; break;
                case 240: shift = 202; break;
                case 241: shift = 42; break;
                case 242: shift = 237; break;
                case 243: shift = 70; break;
                case 244: shift = 64; break;
                case 245: shift = 23; break;
                case 246: shift = 224; break;
                case 247: shift = 27; break;
                case 248: shift = 38; break;
                case 249: shift = 91; break;
                case 250: shift = 14; break;
                case 251: shift = 89; break;
                case 252: shift = 1; break;
                case 253: shift = 69; break;
                case 254: shift = 155; break;
                default: shift = 25; break;
            }
            int offset = shift;
            int combined;
            // evenKey is the low byte of mix ^ seed minus shift, wrapped into 0..255; oddKey does
            // the same with the second byte. Example: if mix ^ seed ends in 0x1234 and shift is
            // 64, then evenKey = 0x34 - 64 = -12 + 256 = 244 and oddKey = 0x12 - 64 = -46 + 256 =
            // 210.
            int evenKey = ((combined = mix ^ seed) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((combined & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions use evenKey and odd positions use oddKey. After each char, that key
            // is rotated right by 3 within 8 bits and XORed with the decoded char, so each key
            // depends on all earlier decoded chars of the same parity. Example: evenKey 244
            // (11110100) rotates to 158 (10011110) before that XOR.
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                char c = chars[i];
                if (parity == 0) {
                    chars[i] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // The decoded text is interned and stored, so later calls with the same index get the
            // identical instance.
            stringCache[index] = new String(chars).intern();
        }
        return stringCache[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so thrown leaves as it is with no throws clause at the call
        // site; the RuntimeException return type only lets callers write throw rethrow(x), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
