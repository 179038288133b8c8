package com.S.v.S.cache;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public interface ObjectMatcher {
    boolean matches0(Object value);

    /** The value as this matcher's field holds it (unchanged unless a matcher knows better). */
    default Object convert(Object value) {
        return value;
    }

    static ObjectMatcher matcherFor(Object target) {
        return value -> {
            int[] flags = RuntimeFlags.getFlags();
            // A null target only matches null values
            if (flags == null && target == null) {
                return value == null;
            }
            return target.equals(value);
        };
    }
}
