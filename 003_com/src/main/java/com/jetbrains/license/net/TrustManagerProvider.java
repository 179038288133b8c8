package com.jetbrains.license.net;

import javax.net.ssl.X509TrustManager;

/** Supplies the trust settings the licence client uses for its TLS connections. */
public interface TrustManagerProvider {
  /** The trust manager to check the licence server's certificate with, or null for the JDK default. */
  X509TrustManager getTrustManager(long key);

  /** A text the provider keeps (its name or description). */
  String getText(long key);

  /** Where the accepted certificates are stored. */
  String getDefaultPath();
}
