package com.jetbrains.bootstrap.core.shaded.security.der;

/**
 * The identifier of a signing algorithm, as written into a signature's encoded digest.
 */
public interface Certificate2 {
}
