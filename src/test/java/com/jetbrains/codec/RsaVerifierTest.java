package com.jetbrains.codec;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RsaVerifierTest {
  private static KeyPair keys;

  @BeforeAll
  static void generate() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(1024);
    keys = generator.generateKeyPair();
  }

  private static byte[] sign(String algorithm, byte[] data) throws Exception {
    Signature signature = Signature.getInstance(algorithm);
    signature.initSign(keys.getPrivate());
    signature.update(data);
    return signature.sign();
  }

  @Test
  void acceptsTheSignersTokenAndRejectsAChangedOne() throws Exception {
    byte[] token = "licence-token".getBytes(StandardCharsets.UTF_8);
    byte[] signature = sign("SHA256withRSA", token);
    RsaVerifier verifier = new RsaVerifier("SHA256withRSA", 0L, keys.getPublic());

    assertTrue(verifier.verify(token, signature));
    assertFalse(verifier.verify("licence-tokeN".getBytes(StandardCharsets.UTF_8), signature));
    signature[signature.length - 1] ^= 1;
    assertFalse(verifier.verify(token, signature));
  }

  @Test
  void signatureOfAnotherDigestDoesNotPass() throws Exception {
    byte[] token = "licence-token".getBytes(StandardCharsets.UTF_8);
    RsaVerifier verifier = new RsaVerifier("SHA256withRSA", 0L, keys.getPublic());
    assertFalse(verifier.verify(token, sign("SHA1withRSA", token)));
  }

  @Test
  void nonRsaAlgorithmFallsBackToTheHiddenLookup() {
    RsaVerifier verifier = new RsaVerifier("SHA256withECDSA", 0L, keys.getPublic());
    assertThrows(IllegalStateException.class, () -> verifier.verify(new byte[1], new byte[1]));
  }
}
