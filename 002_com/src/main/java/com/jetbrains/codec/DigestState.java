/*
 * Mutable working state for a digest: eight hash words, a two-word counter, two finalisation words
 * with a flag, two sixteen-word scratch arrays, an input buffer with its fill length, and the
 * requested output length.
 */
package com.jetbrains.codec;

final class DigestState {
    final long[] hashWords = new long[8];
    final long[] counter = new long[2];
    final long[] finalWords = new long[2];
    boolean finalized = false;
    final long[] workWords = new long[16];
    final long[] workCopy = new long[16];
    final byte[] buffer;
    int bufferLength;
    final int outputLength;
    private final int blockSize = 2;

    /**
     * The buffer is always 128 bytes, whatever outputLength is given.
     */
    DigestState(int outputLength) {
        this.buffer = new byte[128];
        this.outputLength = outputLength;
    }
}
