package com.app.core.util.bean.property;

import java.util.Objects;

/**
 * Cache key of a resolved type: the raw class and a variant number (0 for the plain class).
 */
public final class SubjectMarker {
    private final Class<?> type;
    private final int variant;

    public SubjectMarker(final Class<?> type, final int variant) {
        this.type = type;
        this.variant = variant;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof SubjectMarker)) {
            return false;
        }
        final SubjectMarker other = (SubjectMarker) o;
        return type == other.type && variant == other.variant;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(type) * 31 + variant;
    }
}
