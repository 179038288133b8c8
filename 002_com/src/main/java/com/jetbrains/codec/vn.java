package com.jetbrains.codec;

import javax.net.ssl.X509TrustManager;

/**
 * Source of the TLS trust settings the licence connections use: S() is the path of the user's
 * certificate store, v_3() its password, v() the trust manager (null while not available).
 */
public interface vn {
  String S();

  String v_3();

  X509TrustManager v();
}
