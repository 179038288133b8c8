/*
 * Read-only view that presents a CharSequence back to front without copying it, mapping each index
 * i to length - 1 - i of the wrapped sequence.
 */
package com.jetbrains.codec;

import org.jetbrains.annotations.NotNull;

class ReversedCharSequence implements CharSequence {
    private final CharSequence delegate;

    public ReversedCharSequence(CharSequence s) {
        this.delegate = s;
    }

    @Override
    public int length() {
        return this.delegate.length();
    }

    @Override
    public char charAt(int index) {
        return this.delegate.charAt(this.delegate.length() - index - 1);
    }

    @Override
    @NotNull
    public CharSequence subSequence(int start, int end) {
        // A reversed range [start, end) covers the original range [dl - end, dl - start). For
        // example, "abcde" viewed as "edcba" with subSequence(1, 3) takes the original [2, 4),
        // which is "cd", and shows it as "dc".
        int dl = this.delegate.length();
        return new ReversedCharSequence(this.delegate.subSequence(dl - end, dl - start));
    }
}
