package com.intellij.ide.license;

import com.intellij.diagnostic.LoadingState;
import com.intellij.util.net.ssl.CertificateManager;
import com.jetbrains.license.net.TrustManagerProvider;

import javax.net.ssl.X509TrustManager;

public final class CertificateTrustProvider implements TrustManagerProvider {
  private final static String decodedText;

  // Decodes the obfuscated constant in place.
  static {
    char[] chars = "".toCharArray();
    int index = 0;
    do {
      int key;
      switch (index % 7) {
        case 0:
          key = 13;
          break;
        case 1:
          key = 68;
          break;
        case 2:
          key = 95;
          break;
        case 3:
          key = 87;
          break;
        case 4:
          key = 14;
          break;
        case 5:
          key = 22;
          break;
        default:
          key = 19;
          break;
      }
      chars[index] = (char) (chars[index] ^ (24 ^ key));
      index++;
    }
    while (index < chars.length);
    decodedText = new String(chars).intern();
  }

  @Override
  public X509TrustManager getTrustManager(long certificate) {
    try {
      if (!LoadingState.CONFIGURATION_STORE_INITIALIZED.isOccurred()) return null;
      return CertificateManager.getInstance().getTrustManager();
    }
    catch (Throwable ignored) {
      return null;
    }
  }

  @Override
  public String getText(long clientMessage) {
    return decodedText;
  }

  @Override
  public String getDefaultPath() {
    return CertificateManager.DEFAULT_PATH;
  }

}
