package com.jetbrains.beans.core.lib.security.crypto.digests;

/** The SHA-224 digest. */
public class SecondaryDigest extends JdkDigest {
  public SecondaryDigest() {
    super("SHA-224");
  }
}
