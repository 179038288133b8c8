package com.jetbrains.beans.core.lib.security.crypto.digests;

/** The SHA-384 digest. */
public class QuaternaryDigest extends JdkDigest {
  public QuaternaryDigest() {
    super("SHA-384");
  }
}
