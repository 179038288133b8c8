package com.jetbrains.remote.core.security.codec.keys.spec;

/** The material of a key written into a key blob. */
public interface KeyMaterial {
}
