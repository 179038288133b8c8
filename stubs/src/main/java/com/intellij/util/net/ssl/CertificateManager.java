// Stand-in for the host platform's class: the application's TLS trust settings.
package com.intellij.util.net.ssl;

import java.security.KeyStore;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class CertificateManager {
  /** Where the application keeps the certificates the user accepted. */
  public static final String DEFAULT_PATH =
    System.getProperty("user.home") + "/.config/thinclient/ssl/cacerts";

  private static final CertificateManager INSTANCE = new CertificateManager();

  public static CertificateManager getInstance() {
    return INSTANCE;
  }

  /** The JDK's default trust manager (the system's trusted roots). */
  public X509TrustManager getTrustManager() {
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
      }
      throw new IllegalStateException("no X509 trust manager");
    }
    catch (java.security.GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
