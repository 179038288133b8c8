package com.jetbrains.beans.core.lib.security.crypto.digests;

/** The SHA-1 digest. */
public class PrimaryDigest extends JdkDigest {
  public PrimaryDigest() {
    super("SHA-1");
  }
}
