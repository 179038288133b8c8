package com.jetbrains.bootstrap;

import javax.net.ssl.X509TrustManager;

/**
 * Provides trust settings.
 */
public interface TrustProvider {

  String getName();

  String getLocation(long key);

  /**
   * Returns the trust manager to use; the default implementation returns null.
   */
  default X509TrustManager getTrustManager(long key) {
    return null;
  }
}
