package com.jetbrains.certificates;

import com.intellij.ide.plugins.startup.ActivityRegistry;
import com.jetbrains.security.codec.CodecUtils;
import com.jetbrains.codec.ObjectWrapper;
import com.jetbrains.security.codec.Pair;
import com.jetbrains.security.codec.crypto.engine.keys.rsa.RsaSignedBlock;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathValidator;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertificateChainVerifier {
  private final Pair<byte[], byte[]> source;

  static {
    // Decrypts the string table used by decodeString; the data is read in two parts.
    final String[] table = new String[8];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    setCache(null);
    char segmentLength = '\u0005';
    int position = -1;
    int key = 77;
    boolean lastPart = false;
    while (true) {
      position++;
      final char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        final int mask;
        switch (index % 7) {
          case 0: mask = 15; break;
          case 1: mask = 83; break;
          case 2: mask = 52; break;
          case 3: mask = 125; break;
          case 4: mask = 64; break;
          case 5: mask = 36; break;
          default: mask = 81; break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      table[count++] = new String(chars).intern();
      position += segmentLength;
      if (position < dataLength) {
        segmentLength = data.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      segmentLength = 'P';
      position = -1;
      key = 29;
      lastPart = true;
    }
    encodedStrings = table;
    decodedStrings = new String[8];
  }

  public CertificateChainVerifier(final Pair<byte[], byte[]> source) {
    this.source = source;
  }

  public @NotNull final Object verifyCertificate(final long key, final byte[] certificateData, final Collection intermediates, final boolean useCurrentDate) throws Exception {
    final long trustAnchorKey = key ^ 0x84794cb9d6bL;
    final long lookupKey = key ^ 0x133dd53928fL;
    final long blockKey = key ^ 0x7c4cffb55ed4L;
    final long blockKeyPrefix = blockKey >>> 16;
    final int blockKeySuffix = (int) (blockKey << 48 >>> 48);
    final long verifyKey = key ^ 0x68c3b661c99bL;
    final CertificateFactory factory = CertificateFactory.getInstance(decodeString(-768070200 - 3765, -768070200 - 5915, (int) key));
    final Collection crls = factory.generateCRLs(new ByteArrayInputStream(source.second));
    final X509Certificate certificate = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(certificateData));
    final ActivityRegistry[] buffer = getCache();
    final Set certificates = new HashSet();
    certificates.add(certificate);
    boolean certificateValid = false;
    int tag = 0;
    try {
      final X509Certificate trusted = (X509Certificate) loadTrustAnchor(trustAnchorKey);
      final X509CertSelector selector = new X509CertSelector();
      selector.setCertificate(certificate);
      final PKIXBuilderParameters builderParameters = new PKIXBuilderParameters(Collections.<TrustAnchor>singleton(new TrustAnchor(trusted, null)), selector);
      if (buffer == null) {
        builderParameters.setRevocationEnabled(false);
      }
      if (buffer != null || !useCurrentDate) {
        builderParameters.setDate(certificate.getNotBefore());
      }

      final Iterator iterator = intermediates.iterator();
      boolean addStore = true;
      while (iterator.hasNext()) {
        final byte[] array = (byte[]) iterator.next();
        certificates.add(factory.generateCertificate(new ByteArrayInputStream(array)));
        if (buffer != null) {
          // with a cached registry only the first intermediate is taken and no store is added
          addStore = false;
          break;
        }
      }
      if (addStore) {
        builderParameters.addCertStore(CertStore.getInstance(decodeString(-768070200 - 3768, -768070200 - -15854, (int) key), new CollectionCertStoreParameters(certificates)));
      }

      final CertPathBuilder pathBuilder = CertPathBuilder.getInstance(decodeString(-768070200 - 3767, 768070200 + 9413, (int) key));
      final CertPath certPath = pathBuilder.build(builderParameters).getCertPath();
      if (certPath != null) {
        final CertPathValidator validator = CertPathValidator.getInstance(decodeString(-768070200 - 3762, 768070200 - 18237, (int) key));
        certificateValid = validator.validate(certPath, builderParameters) != null;
        final List list = certPath.getCertificates();
        if (buffer != null || list != null) {
          if (!list.isEmpty()) {
            final List inspected = new ArrayList(list);
            inspected.add(trusted);
            X509Certificate previous = null;
            // each certificate must be signed by the one following it, ending with the trust anchor
            for (final Object element : inspected) {
              final X509Certificate cert = X509Certificate.class.cast(element);
              if (buffer != null) {
                break;
              }
              if (previous == null) {
                previous = cert;
                continue;
              }
              final PublicKey publicKey = cert.getPublicKey();
              final String algorithm = previous.getSigAlgName();
              final Pair<?, ?> lookup = CodecUtils.lookup(lookupKey, algorithm);
              if (lookup != null && publicKey instanceof RSAPublicKey) {
                final RSAPublicKey rsaKey = RSAPublicKey.class.cast(publicKey);
                final RsaSignedBlock block = new RsaSignedBlock(false, rsaKey.getModulus(), rsaKey.getPublicExponent(), blockKeyPrefix, (char) blockKeySuffix);
                certificateValid = CodecUtils.verify(verifyKey, lookup, block, previous.getTBSCertificate(), previous.getSignature());
              } else {
                final Signature signature = Signature.getInstance(algorithm);
                signature.initVerify(publicKey);
                signature.update(previous.getTBSCertificate());
                certificateValid = signature.verify(previous.getSignature());
              }
              if (certificateValid && publicKey instanceof RSAPublicKey) {
                final RSAPublicKey rsaKey = RSAPublicKey.class.cast(publicKey);
                if (!createPrimalityCheck(rsaKey.getPublicExponent(), rsaKey.getModulus()).get()) {
                  certificateValid = false;
                  tag = 1;
                }
              }
              if (!certificateValid) {
                break;
              }
              previous = cert;
            }
          }
        }
      }
    } catch (Exception ignored) {
      certificateValid = false;
      tag = 2;
    }

    if (!certificateValid) {
      final String suffix = tag > 0 ? decodeString(-768070200 - 3761, -768070200 - -279, (int) key) + tag + "" : "";
      throw new VerifyFailure(this, decodeString(-768070200 - 3764, -768070200 - 4005, (int) key) + suffix);
    }

    final Iterator crlIterator = crls.iterator();
    if (buffer == null) {
      while (crlIterator.hasNext()) {
        final CRL crl = (CRL) crlIterator.next();
        for (final Object o : certificates) {
          if (crl.isRevoked((Certificate) o)) {
            throw new ParseFailure(this, decodeString(-768070200 - 3763, -768070200 - 5888, (int) key));
          }
        }
      }
    } else {
      // with a cached registry only the first certificate is checked, moving on while it is revoked
      boolean revoked = crlIterator.hasNext();
      while (revoked) {
        final CRL crl = (CRL) crlIterator.next();
        revoked = crl.isRevoked((Certificate) certificates.iterator().next());
      }
    }

    final ObjectWrapper returnValue = ObjectWrapper.wrap(certificate);

    if (ActivityRegistry.getCurrent() == null) {
      ActivityRegistry[] buf = new ActivityRegistry[2];
      setCache(buf);
    }

    return returnValue;
  }

  protected @NotNull Object loadTrustAnchor(final long key) throws Exception {
    final CertificateFactory factory = CertificateFactory.getInstance(decodeString(1190377740 - 13971, 1190377740 + 4499, (int) key));
    final Certificate certificate = factory.generateCertificate(new ByteArrayInputStream(source.first));
    return certificate;
  }

  private static Supplier<Boolean> createPrimalityCheck(final BigInteger exponent, final BigInteger modulus) {
    return () -> {
      final long seed = 40492383432195L;
      final long key = seed ^ 0x22654dc669baL;
      final long keyPrefix = key >>> 16;
      final int keySuffix = (int) (key << 48 >>> 48);
      ActivityRegistry[] buffer = getCache();
      final BigInteger number = new BigInteger(Math.max(modulus.bitLength() >> 1, 128), new Random());
      final boolean arithmeticHolds = number.equals(modulus.add(number).subtract(modulus));
      if (buffer != null) {
        return arithmeticHolds;
      }
      if (!arithmeticHolds) {
        return false;
      }
      // the library result must match the own square-and-multiply implementation
      return number.modPow(exponent, modulus).equals(modularPower(number, keyPrefix, (char) keySuffix, exponent, modulus));
    };
  }

  private static Object modularPower(final BigInteger base, final long keyPrefix, final char keySuffix, final BigInteger exponent, final BigInteger modulus) {
    final ActivityRegistry[] buffer = getCache();
    BigInteger result = BigInteger.ONE;
    if (buffer == null && BigInteger.ONE.equals(modulus)) {
      return BigInteger.ZERO;
    }
    BigInteger power = base.mod(modulus);
    BigInteger remaining = exponent;
    while (remaining.compareTo(BigInteger.ZERO) > 0) {
      if (buffer != null) {
        return remaining;
      }
      if (remaining.testBit(0)) {
        result = result.multiply(power).mod(modulus);
      }
      remaining = remaining.shiftRight(1);
      power = power.multiply(power).mod(modulus);
    }
    return result;
  }

  public static void setCache(final ActivityRegistry[] bytes) {
    cache = bytes;
  }

  public static ActivityRegistry[] getCache() {
    return cache;
  }


  private static ActivityRegistry[] cache;private static final String[] encodedStrings;private static final String[] decodedStrings;

  private static String decodeString(final int key1, final int key2, final int key3) {
    final int offset = (key1 ^ key3 ^ 0xffffe982) & 0xFFFF;
    if (decodedStrings[offset] == null) {
      final char[] array = encodedStrings[offset].toCharArray();
      final int salt;
      switch (array[0] & 0xFF) {
        case 0: salt = 31; break;
        case 1: salt = 76; break;
        case 2: salt = 229; break;
        case 3: salt = 251; break;
        case 4: salt = 249; break;
        case 5: salt = 137; break;
        case 6: salt = 128; break;
        case 7: salt = 58; break;
        case 8: salt = 161; break;
        case 9: salt = 152; break;
        case 10: salt = 254; break;
        case 11: salt = 2; break;
        case 12: salt = 100; break;
        case 13: salt = 36; break;
        case 14: salt = 5; break;
        case 15: salt = 37; break;
        case 16: salt = 247; break;
        case 17: salt = 39; break;
        case 18: salt = 217; break;
        case 19: salt = 26; break;
        case 20: salt = 243; break;
        case 21: salt = 25; break;
        case 22: salt = 198; break;
        case 23: salt = 195; break;
        case 24: salt = 138; break;
        case 25: salt = 145; break;
        case 26: salt = 53; break;
        case 27: salt = 142; break;
        case 28: salt = 68; break;
        case 29: salt = 167; break;
        case 30: salt = 171; break;
        case 31: salt = 125; break;
        case 32: salt = 191; break;
        case 33: salt = 20; break;
        case 34: salt = 30; break;
        case 35: salt = 96; break;
        case 36: salt = 110; break;
        case 37: salt = 15; break;
        case 38: salt = 92; break;
        case 39: salt = 147; break;
        case 40: salt = 121; break;
        case 41: salt = 91; break;
        case 42: salt = 23; break;
        case 43: salt = 192; break;
        case 44: salt = 6; break;
        case 45: salt = 109; break;
        case 46: salt = 232; break;
        case 47: salt = 206; break;
        case 48: salt = 255; break;
        case 49: salt = 185; break;
        case 50: salt = 78; break;
        case 51: salt = 127; break;
        case 52: salt = 131; break;
        case 53: salt = 157; break;
        case 54: salt = 22; break;
        case 55: salt = 117; break;
        case 56: salt = 102; break;
        case 57: salt = 190; break;
        case 58: salt = 236; break;
        case 59: salt = 184; break;
        case 60: salt = 81; break;
        case 61: salt = 134; break;
        case 62: salt = 90; break;
        case 63: salt = 132; break;
        case 64: salt = 182; break;
        case 65: salt = 120; break;
        case 66: salt = 89; break;
        case 67: salt = 65; break;
        case 68: salt = 130; break;
        case 69: salt = 80; break;
        case 70: salt = 61; break;
        case 71: salt = 44; break;
        case 72: salt = 253; break;
        case 73: salt = 209; break;
        case 74: salt = 136; break;
        case 75: salt = 160; break;
        case 76: salt = 126; break;
        case 77: salt = 35; break;
        case 78: salt = 7; break;
        case 79: salt = 211; break;
        case 80: salt = 83; break;
        case 81: salt = 3; break;
        case 82: salt = 215; break;
        case 83: salt = 187; break;
        case 84: salt = 40; break;
        case 85: salt = 24; break;
        case 86: salt = 56; break;
        case 87: salt = 235; break;
        case 88: salt = 104; break;
        case 89: salt = 33; break;
        case 90: salt = 105; break;
        case 91: salt = 29; break;
        case 92: salt = 38; break;
        case 93: salt = 69; break;
        case 94: salt = 241; break;
        case 95: salt = 204; break;
        case 96: salt = 21; break;
        case 97: salt = 244; break;
        case 98: salt = 73; break;
        case 99: salt = 163; break;
        case 100: salt = 55; break;
        case 101: salt = 149; break;
        case 102: salt = 82; break;
        case 103: salt = 158; break;
        case 104: salt = 179; break;
        case 105: salt = 11; break;
        case 106: salt = 202; break;
        case 107: salt = 200; break;
        case 108: salt = 139; break;
        case 109: salt = 213; break;
        case 110: salt = 177; break;
        case 111: salt = 205; break;
        case 112: salt = 119; break;
        case 113: salt = 194; break;
        case 114: salt = 246; break;
        case 115: salt = 111; break;
        case 116: salt = 71; break;
        case 117: salt = 47; break;
        case 118: salt = 230; break;
        case 119: salt = 14; break;
        case 120: salt = 176; break;
        case 121: salt = 10; break;
        case 122: salt = 106; break;
        case 123: salt = 57; break;
        case 124: salt = 238; break;
        case 125: salt = 63; break;
        case 126: salt = 165; break;
        case 127: salt = 228; break;
        case 128: salt = 97; break;
        case 129: salt = 219; break;
        case 130: salt = 196; break;
        case 131: salt = 207; break;
        case 132: salt = 41; break;
        case 133: salt = 95; break;
        case 134: salt = 173; break;
        case 135: salt = 153; break;
        case 136: salt = 19; break;
        case 137: salt = 172; break;
        case 138: salt = 87; break;
        case 139: salt = 210; break;
        case 140: salt = 154; break;
        case 141: salt = 86; break;
        case 142: salt = 188; break;
        case 143: salt = 133; break;
        case 144: salt = 84; break;
        case 145: salt = 103; break;
        case 146: salt = 140; break;
        case 147: salt = 252; break;
        case 148: salt = 203; break;
        case 149: salt = 9; break;
        case 150: salt = 4; break;
        case 151: salt = 193; break;
        case 152: salt = 240; break;
        case 153: salt = 98; break;
        case 154: salt = 1; break;
        case 155: salt = 146; break;
        case 156: salt = 101; break;
        case 157: salt = 85; break;
        case 158: salt = 34; break;
        case 159: salt = 62; break;
        case 160: salt = 51; break;
        case 161: salt = 124; break;
        case 162: salt = 237; break;
        case 163: salt = 218; break;
        case 164: salt = 122; break;
        case 165: salt = 50; break;
        case 166: salt = 245; break;
        case 167: salt = 66; break;
        case 168: salt = 226; break;
        case 169: salt = 186; break;
        case 170: salt = 67; break;
        case 171: salt = 43; break;
        case 172: salt = 168; break;
        case 173: salt = 143; break;
        case 174: salt = 250; break;
        case 175: salt = 8; break;
        case 176: salt = 88; break;
        case 177: salt = 227; break;
        case 178: salt = 49; break;
        case 179: salt = 52; break;
        case 180: salt = 181; break;
        case 181: salt = 234; break;
        case 182: salt = 220; break;
        case 183: salt = 201; break;
        case 184: salt = 159; break;
        case 185: salt = 64; break;
        case 186: salt = 112; break;
        case 187: salt = 155; break;
        case 188: salt = 115; break;
        case 189: salt = 13; break;
        case 190: salt = 216; break;
        case 191: salt = 99; break;
        case 192: salt = 75; break;
        case 193: salt = 233; break;
        case 194: salt = 214; break;
        case 195: salt = 108; break;
        case 196: salt = 45; break;
        case 197: salt = 32; break;
        case 198: salt = 197; break;
        case 199: salt = 156; break;
        case 200: salt = 93; break;
        case 201: salt = 16; break;
        case 202: salt = 223; break;
        case 203: salt = 129; break;
        case 204: salt = 164; break;
        case 205: salt = 12; break;
        case 206: salt = 54; break;
        case 207: salt = 48; break;
        case 208: salt = 135; break;
        case 209: salt = 123; break;
        case 210: salt = 18; break;
        case 211: salt = 0; break;
        case 212: salt = 107; break;
        case 213: salt = 150; break;
        case 214: salt = 116; break;
        case 215: salt = 183; break;
        case 216: salt = 46; break;
        case 217: salt = 141; break;
        case 218: salt = 148; break;
        case 219: salt = 225; break;
        case 220: salt = 77; break;
        case 221: salt = 113; break;
        case 222: salt = 42; break;
        case 223: salt = 114; break;
        case 224: salt = 199; break;
        case 225: salt = 169; break;
        case 226: salt = 242; break;
        case 227: salt = 178; break;
        case 228: salt = 70; break;
        case 229: salt = 94; break;
        case 230: salt = 162; break;
        case 231: salt = 180; break;
        case 232: salt = 222; break;
        case 233: salt = 144; break;
        case 234: salt = 239; break;
        case 235: salt = 151; break;
        case 236: salt = 175; break;
        case 237: salt = 74; break;
        case 238: salt = 60; break;
        case 239: salt = 170; break;
        case 240: salt = 166; break;
        case 241: salt = 224; break;
        case 242: salt = 118; break;
        case 243: salt = 59; break;
        case 244: salt = 174; break;
        case 245: salt = 189; break;
        case 246: salt = 248; break;
        case 247: salt = 212; break;
        case 248: salt = 208; break;
        case 249: salt = 72; break;
        case 250: salt = 27; break;
        case 251: salt = 221; break;
        case 252: salt = 28; break;
        case 253: salt = 231; break;
        case 254: salt = 79; break;
        default: salt = 17; break;
      }
      final int mask = key2 ^ key3;
      int keyValue1 = (mask & 0xFF) - salt;
      if (keyValue1 < 0) keyValue1 += 0x100;
      int keyValue2 = ((mask & 0xFFFF) >>> 8) - salt;
      if (keyValue2 < 0) keyValue2 += 0x100;
      int i = 0;
      while (i < array.length) {
        if (i % 2 == 0) {
          array[i] ^= keyValue1;
          keyValue1 = ((keyValue1 >>> 3) | (keyValue1 << 5)) ^ array[i];
          keyValue1 &= 0xFF;
        } else {
          array[i] ^= keyValue2;
          keyValue2 = ((keyValue2 >>> 3) | (keyValue2 << 5)) ^ array[i];
          keyValue2 &= 0xFF;
        }
        ++i;
      }
      decodedStrings[offset] = new String(array).intern();
    }
    return decodedStrings[offset];
  }

}
