/*
 * Generic holder that reports presence, clears its value, and returns it, possibly null.
 */
package com.S.v.S.v.survey;

import org.jetbrains.annotations.Nullable;

public interface ValueHolder<T> {
    boolean isPresent();
    void reset();
    @Nullable T getValue();
}
