package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Member lookup by numeric key for the hidden-string classes. Its key table is empty, like the
 * string tables, so every lookup fails; the argument helpers only pack their arguments.
 */
public final class y {
    private y() {
    }

    private static IllegalStateException missing(long key, long seed) {
        return new IllegalStateException("no member for key " + key + "/" + seed);
    }

    public static Field c(long key, long seed) {
        throw missing(key, seed);
    }

    public static Method d(long key, long seed) {
        throw missing(key, seed);
    }

    public static Object[] a(Object... values) {
        return values;
    }

    public static Object[] d(Object... values) {
        return values;
    }
}
