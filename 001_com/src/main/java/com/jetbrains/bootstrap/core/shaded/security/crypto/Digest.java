package com.jetbrains.bootstrap.core.shaded.security.crypto;

/**
 * A message digest used by the signature checks; its operations are reached through the keyed
 * member lookup.
 */
public interface Digest {
}
