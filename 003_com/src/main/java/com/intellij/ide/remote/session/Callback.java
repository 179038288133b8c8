package com.intellij.ide.remote.session;

/** Hands a value of type {@code T} on once it is known. */
public interface Callback<T> {
}
