package com.jetbrains.codec;

/** Supplier whose get may throw the checked exception E. */
@FunctionalInterface
interface ThrowingSupplier<T, E extends Exception> {
    T get() throws E;
}
