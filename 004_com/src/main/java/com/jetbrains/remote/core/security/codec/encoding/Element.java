package com.jetbrains.remote.core.security.codec.encoding;

/** An element of an encoded structure. */
public interface Element {
}
