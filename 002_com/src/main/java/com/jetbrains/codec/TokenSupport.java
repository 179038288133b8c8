package com.jetbrains.codec;

import com.jetbrains.client.codec.crypto.keys.rsa.KeyMaterial;
import com.jetbrains.client.codec.crypto.keys.spec.KeyParameters;
import com.jetbrains.security.codec.CodecUtils;
import com.jetbrains.security.codec.Pair;
import com.jetbrains.security.codec.crypto.engine.keys.rsa.RsaSignedBlock;

/**
 * Base of the signed-token readers: parseToken splits a token into its signature and the verifier
 * of its signer. loadKey and verifyToken are the own PKCS #1 v1.5 check the verifiers use for RSA;
 * the numeric keys passed by the callers are their own lookup keys and do not change the result.
 */
abstract class TokenSupport {
  static final String CERTIFICATE_TYPE = "X.509";

  public abstract Pair2 parseToken(long ts, String token, String alg) throws CryptoException;

  /** Digest and padding prefix of an RSA signature algorithm, or null when it is not one. */
  static Pair2<KeyMaterial, KeyParameters> loadKey(long key, String algorithm) {
    Pair<String, byte[]> found = CodecUtils.lookup(key, algorithm);
    return found == null ? null : new Pair2<>(new KeyMaterial(found.first), new KeyParameters(found.second));
  }

  static boolean verifyToken(long key, Object keyBlock, RsaSignedBlock block, byte[] data, byte[] signature) throws Exception {
    @SuppressWarnings("unchecked")
    Pair2<KeyMaterial, KeyParameters> parts = (Pair2<KeyMaterial, KeyParameters>) keyBlock;
    Pair<String, byte[]> lookup = new Pair<>(parts.first.getDigestAlgorithm(), parts.second.getDigestInfoPrefix());
    return CodecUtils.verify(key, lookup, block, data, signature);
  }
}
