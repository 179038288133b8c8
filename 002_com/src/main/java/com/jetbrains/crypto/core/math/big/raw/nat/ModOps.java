package com.jetbrains.crypto.core.math.big.raw.nat;

import java.math.BigInteger;

/**
 * Modular operations on natural numbers held as int arrays (least significant word first).
 */
public final class ModOps {
    private ModOps() {
    }

    /**
     * Writes value^-1 mod modulus into result (same length as modulus); returns 1 on success and 0
     * when the value has no inverse. A modulus below 1 is rejected.
     */
    public static int inverse(int[] modulus, int[] value, int[] result) {
        BigInteger m = IntArrays.toBigInteger(modulus.length, modulus);
        if (m.signum() <= 0) {
            throw new IllegalArgumentException("modulus must be positive");
        }
        BigInteger v = IntArrays.toBigInteger(value.length, value);
        if (!m.gcd(v).equals(BigInteger.ONE)) {
            return 0;
        }
        BigInteger inv = v.modInverse(m);
        for (int i = 0; i < result.length; i++) {
            result[i] = inv.shiftRight(32 * i).intValue();
        }
        return 1;
    }

    /** True when the two numbers have no common divisor above 1. */
    public static boolean isCoprime(int[] a, int[] b) {
        return IntArrays.toBigInteger(a.length, a).gcd(IntArrays.toBigInteger(b.length, b)).equals(BigInteger.ONE);
    }
}
