package com.product.core.util;

/**
 * Decoder of the hidden-strings scheme: of(key) selects an encoded constant, decode returns it. The
 * key table is empty in this build, so every decode fails.
 */
public final class NumberDecoder {
    private final long key;

    private NumberDecoder(long key) {
        this.key = key;
    }

    public static NumberDecoder of(long keyHigh, char keyLow) {
        return new NumberDecoder(keyHigh << 16 | keyLow);
    }

    public Object decode(long seed) {
        throw new IllegalStateException("no constant for key " + key + " (seed " + seed + ")");
    }
}
