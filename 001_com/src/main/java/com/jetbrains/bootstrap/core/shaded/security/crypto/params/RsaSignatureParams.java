package com.jetbrains.bootstrap.core.shaded.security.crypto.params;

/**
 * The public key parameters a signature is checked with.
 */
public interface RsaSignatureParams {
}
