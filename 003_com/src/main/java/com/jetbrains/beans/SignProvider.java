package com.jetbrains.beans;

/** One of the providers {@link CryptoProvider} holds: it sets up a signature check by digest name. */
final class SignProvider extends CryptoProvider {
  @Override
  public CertificateSource createSession(long key, String name, String value) throws Sentinel {
    CertificateSource source = createByName(key, name);
    if (source == null) {
      throw new Sentinel(name);
    }
    return source;
  }
}
