package com.jetbrains.remote.core.security.codec.keys.spec;

/** Where the bytes of a key are read from. */
public interface KeySource {
}
