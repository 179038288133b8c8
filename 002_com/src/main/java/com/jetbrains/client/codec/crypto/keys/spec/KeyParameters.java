package com.jetbrains.client.codec.crypto.keys.spec;

/** DER prefix (DigestInfo) put before the digest in a PKCS #1 v1.5 signature block. */
public final class KeyParameters {
  private final byte[] digestInfoPrefix;

  public KeyParameters(byte[] digestInfoPrefix) {
    this.digestInfoPrefix = digestInfoPrefix;
  }

  public byte[] getDigestInfoPrefix() {
    return digestInfoPrefix.clone();
  }
}
