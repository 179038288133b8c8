package com.jetbrains.beans.core.lib.security.crypto.digests;

/** The SHA-256 digest. */
public class TertiaryDigest extends JdkDigest {
  public TertiaryDigest() {
    super("SHA-256");
  }
}
