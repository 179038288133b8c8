package com.jetbrains.bootstrap;

/**
 * One of the signer factories the bootstrapper installs at load time: it gives the signer of the
 * named algorithm.
 */
final class KeyProvider extends Bootstrapper {
  @Override
  public CertificateSigner buildFactory(long key, String name, String option) throws HelperException {
    return createFactory((int) (key >>> 32), key, name);
  }
}
