package com.jetbrains.bootstrap.core.shaded.security.der;

/**
 * The parameters that go with an algorithm identifier in an encoded digest.
 */
public interface Keyset {
}
