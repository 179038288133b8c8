package com.jetbrains.beans.core.lib.security.crypto.digests;

/** The SHA-512 digest. */
public class QuinaryDigest extends JdkDigest {
  public QuinaryDigest() {
    super("SHA-512");
  }
}
