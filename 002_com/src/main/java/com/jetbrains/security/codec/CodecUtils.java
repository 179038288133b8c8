package com.jetbrains.security.codec;

import com.jetbrains.security.codec.crypto.engine.keys.rsa.RsaSignedBlock;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.Locale;

/**
 * Own check of RSA signatures (PKCS #1 v1.5): lookup() tells the digest of a signature algorithm
 * name such as "SHA256withRSA" (null for others), verify() opens the signature with the key and
 * compares the block with the padded digest of the data. The numeric keys passed by the callers
 * are their own lookup keys and do not change the result.
 */
public final class CodecUtils {
  private CodecUtils() {
  }

  /** Digest name and DER DigestInfo prefix of an RSA signature algorithm, or null when not supported. */
  public static Pair<String, byte[]> lookup(long key, String algorithm) {
    String name = algorithm == null ? "" : algorithm.toUpperCase(Locale.ROOT);
    if (!name.endsWith("WITHRSA")) {
      return null;
    }
    switch (name.substring(0, name.length() - "WITHRSA".length())) {
      case "SHA1":
        return new Pair<>("SHA-1", hex("3021300906052b0e03021a05000414"));
      case "SHA224":
        return new Pair<>("SHA-224", hex("302d300d06096086480165030402040500041c"));
      case "SHA256":
        return new Pair<>("SHA-256", hex("3031300d060960864801650304020105000420"));
      case "SHA384":
        return new Pair<>("SHA-384", hex("3041300d060960864801650304020205000430"));
      case "SHA512":
        return new Pair<>("SHA-512", hex("3051300d060960864801650304020305000440"));
      default:
        return null;
    }
  }

  /** True when the signature opens, with the key, to the PKCS #1 v1.5 block of the data's digest. */
  public static boolean verify(long key, Pair<?, ?> lookup, RsaSignedBlock block, byte[] data, byte[] signature) throws Exception {
    byte[] opened = block.apply(signature);
    if (opened == null) {
      return false;
    }
    byte[] digest = MessageDigest.getInstance((String) lookup.first).digest(data);
    byte[] prefix = (byte[]) lookup.second;
    int tLength = prefix.length + digest.length;
    int k = block.blockLength();
    if (k < tLength + 11) {
      return false;
    }
    byte[] expected = new byte[k];
    expected[1] = 1;
    Arrays.fill(expected, 2, k - tLength - 1, (byte) 0xff);
    System.arraycopy(prefix, 0, expected, k - tLength, prefix.length);
    System.arraycopy(digest, 0, expected, k - digest.length, digest.length);
    return MessageDigest.isEqual(expected, opened);
  }

  private static byte[] hex(String text) {
    return HexFormat.of().parseHex(text);
  }
}
