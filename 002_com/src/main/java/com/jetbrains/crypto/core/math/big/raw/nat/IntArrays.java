package com.jetbrains.crypto.core.math.big.raw.nat;

import java.math.BigInteger;

/**
 * Natural numbers as int arrays, least significant 32-bit word first.
 */
public final class IntArrays {
    private IntArrays() {
    }

    public static int[] create(int length) {
        return new int[length];
    }

    /**
     * Words of a non-negative value wide enough for the given bit count; the key is the caller's
     * lookup key and does not change the result.
     */
    public static int[] fromBigInteger(long key, int bits, BigInteger value) {
        if (value.signum() < 0 || value.bitLength() > bits) {
            throw new IllegalArgumentException("value does not fit in " + bits + " bits");
        }
        int[] words = new int[(bits + 31) >>> 5];
        for (int i = 0; i < words.length; i++) {
            words[i] = value.shiftRight(32 * i).intValue();
        }
        return words;
    }

    /** The value of the first length words. */
    public static BigInteger toBigInteger(int length, int[] words) {
        BigInteger result = BigInteger.ZERO;
        for (int i = length - 1; i >= 0; i--) {
            result = result.shiftLeft(32).or(BigInteger.valueOf(words[i] & 0xffffffffL));
        }
        return result;
    }
}
