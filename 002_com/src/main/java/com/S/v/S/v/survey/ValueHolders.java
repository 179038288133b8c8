package com.S.v.S.v.survey;

/** Makes ValueHolders. */
public final class ValueHolders {
    private ValueHolders() {
    }

    /**
     * A holder of the value. isPresent tells whether the value is still pending (not known yet),
     * so a wrapped value, null included, is not pending; reset turns the holder pending again.
     */
    public static <T> ValueHolder<T> wrap(T value) {
        return new ValueHolder<T>() {
            private volatile boolean pending;
            private volatile T held = value;

            @Override
            public boolean isPresent() {
                return pending;
            }

            @Override
            public void reset() {
                pending = true;
                held = null;
            }

            @Override
            public T getValue() {
                return held;
            }
        };
    }
}
