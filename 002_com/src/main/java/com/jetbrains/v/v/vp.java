package com.jetbrains.v.v;

/** A mutable box for one value, e.g. a result set from inside a lambda. */
public final class vp<T> {
    private T value;

    public vp(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
