/*
 * Keeps five shared provider instances and the static helpers they use: a signature check, a
 * lookup from name to digest, and hex and string decoding. verifySignature hashes one byte array
 * with the digest object held by a CertificateSource. It runs a second array through a padded
 * asymmetric cipher set up with the given verifier parameters. It then encodes the hash with the
 * source's Nav value into a CertificateMat and compares that encoding with the cipher output. Most
 * method and field access goes through ReflectionHelper, which resolves members from a numeric id
 * plus the caller's payload. The tables used by decodeString are filled by the static initializer,
 * which the JVM runs before any static method here.
 */
package com.jetbrains.beans;

import com.jetbrains.beans.core.lib.security.crypto.BuilderSource;
import com.jetbrains.beans.core.lib.security.crypto.digests.PrimaryDigest;
import com.jetbrains.beans.core.lib.security.crypto.digests.QuaternaryDigest;
import com.jetbrains.beans.core.lib.security.crypto.digests.QuinaryDigest;
import com.jetbrains.beans.core.lib.security.crypto.digests.SecondaryDigest;
import com.jetbrains.beans.core.lib.security.crypto.digests.TertiaryDigest;
import com.jetbrains.beans.core.lib.security.crypto.encodings.PaddedBlockCipher;
import com.jetbrains.beans.core.lib.security.crypto.engines.AsymmetricEngine;
import com.jetbrains.beans.core.lib.security.crypto.params.RsaVerifierParams;
import com.jetbrains.beans.core.lib.security.model.EncodableValue;
import com.jetbrains.beans.core.lib.security.model.Nav;
import com.jetbrains.beans.core.lib.security.model.structures.CertificateMat;
import com.jetbrains.beans.core.lib.security.model.structures.Slot;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class CryptoProvider {
  private static volatile String cachedValue;
  /**
   * These five fields are public and not final. The static initializer creates one instance of
   * each of five subclasses and stores them through ReflectionHelper.field, not by plain
   * assignment, so readers must not rely on these fields before class initialization completes.
   */
  public static CryptoProvider defaultProvider;
  public static CryptoProvider fallbackProvider;
  public static CryptoProvider signProvider;
  public static CryptoProvider hashProvider;
  public static CryptoProvider verifyProvider;
  /**
   * Holds the seven interned strings produced by the static initializer; decodeString reads from
   * it by index and never writes it.
   */
  private static final String[] decodedStrings;
  /**
   * Same length as decodedStrings. Each slot starts null and is filled the first time decodeString
   * asks for that index, so any index outside 0 to 6 fails with ArrayIndexOutOfBoundsException.
   */
  private static final String[] decodedCache;

  /**
   * Package-private, so only classes in this package can subclass; the five subclasses created in
   * the static initializer are the shown examples.
   */
  CryptoProvider() {}

  /**
   * Each subclass supplies its own session factory. Failures are reported through the checked
   * Sentinel type, not a null result.
   */
  public abstract CertificateSource createSession(long key, String name,
      String value) throws Sentinel;


  /**
   * Returns true only when the encoding built from the hash of signature matches the cipher output
   * for hashAlgorithm. Returns false when lengths disagree, when any step throws, or when the
   * inputs are null: a null signature or hashAlgorithm fails on .length and is caught.
   */
  public static boolean verifySignature(CertificateSource source, long payload, RsaVerifierParams digest, byte[] signature, byte[]
      hashAlgorithm) {
    // Each key is payload XORed with its own constant and passed along with one reflected call.
    // For payload 0 every key simply equals its constant.
    long resetKey = payload ^ 0x4f14087fc137L;
    long updateKey = payload ^ 0x51bec4f452fL;
    long cipherKey = payload ^ 0x15ee57edd64bL;
    long initKey = payload ^ 0x7bd998ce7503L;
    long finishKey = payload ^ 0x28dbabaaf40bL;
    long finishKeyHigh = finishKey >>> 16;
    // Shifting left by 48 and then unsigned right by 48 keeps only the low 16 bits as a
    // non-negative int. For finishKey 0x123456789ABC, finishKeyHigh is 0x12345678 and finishKeyLow
    // is 0x9ABC (39612), which becomes -25924 once cast to short for the call.
    int finishKeyLow = (int) (finishKey << 48 >>> 48);
    long processKey = payload ^ 0x59201d86d040L;
    long processKeyHigh = processKey >>> 16;
    int processKeyLow = (int) (processKey << 48 >>> 48);
    long identifierKey = payload ^ 0x64de94bfcca2L;
    long infoKey = payload ^ 0x23665f51ec04L;
    long encodeKey = payload ^ 0x6f51b3453d88L;
    long compareKey = payload ^ 0x4f00a2e66349L;
    // Read once; every later branch that tests sentinel sees the same value, because the local is
    // never reassigned.
    String sentinel = Sentinel.marker();
    try {
      // The hasher is read from a field of source. A wrong type gives ClassCastException, and a
      // null source fails inside the reflective get; the outer catch turns both into false.
      BuilderSource hasher = (BuilderSource) ReflectionHelper.field(6490612324410983290L, payload).get
          (source);
      Object[] resetArgs = ReflectionHelper.args(resetKey);
      Method reset = ReflectionHelper.method(6884488783560949668L, payload);
      try {
        // The hasher is prepared with only the reset key as argument before any data is fed in.
        // Skipping this call would let earlier hasher state leak into this result.
        reset.invoke(hasher, resetArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping the reflection wrapper rethrows the real cause, and the outer catch of
        // Throwable turns it into false. Every reflected call below repeats this pattern.
        throw e.getTargetException();
      }
      // Feeds the whole signature array, offset 0 through its length, into the hasher.
      Object[] updateArgs = ReflectionHelper.args(signature, 0, signature.length, updateKey);
      Method update = ReflectionHelper.method(6885237009922546703L, payload);
      try {
        update.invoke(hasher, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The cipher is built fresh for each call, so no state carries over between verifications.
      PaddedBlockCipher callback = new PaddedBlockCipher(new AsymmetricEngine(), cipherKey);
      // The boolean false comes first and the verifier parameters last. The reflected init call
      // must run before the process call further down.
      Object[] initArgs = ReflectionHelper.args(false, initKey, digest);
      Method init = ReflectionHelper.method(6885185355033823757L, payload);
      try {
        init.invoke(callback, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sizeArgs = ReflectionHelper.emptyArgs();
      Method size = ReflectionHelper.method(6885439828781524332L, payload);
      int digestSize;
      try {
        // The hasher reports its output size, which sizes the buffer below so the finishing call
        // fills it exactly.
        digestSize = (Integer) size.invoke(hasher, sizeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      byte[] bytes = new byte[digestSize];
      Object[] finishArgs = ReflectionHelper.args(bytes, finishKeyHigh, (short) finishKeyLow, 0);
      Method finish = ReflectionHelper.method(6885360805436371605L, payload);
      try {
        // Writes the hash into bytes from offset 0. These bytes are later wrapped into the
        // CertificateMat, not compared directly.
        finish.invoke(hasher, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      byte[] controlDigest;
      byte[] encoded;
      try {
        // The whole hashAlgorithm array, from offset 0 through its length, is processed by the
        // cipher, and the returned array becomes controlDigest.
        Object[] processArgs = ReflectionHelper.args(hashAlgorithm, processKeyHigh, (short) processKeyLow, 0,
            hashAlgorithm.length);
        Method process = ReflectionHelper.method(6884958072719905939L, payload);
        try {
          controlDigest = (byte[]) process.invoke(callback, processArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The Slot combines a Nav read from source with an EncodableValue read through get(null),
        // so that second field must be static. The computed hash bytes are then added alongside
        // them.
        CertificateMat encodedInfo = new CertificateMat(new Slot(identifierKey, (Nav) ReflectionHelper.field
                (6491715284470883387L, payload).get(source)
            , (EncodableValue) ReflectionHelper.field(6884884940987759816L,
            payload).get(null))
            , bytes, infoKey);
        // The decodeString index depends on the low 16 bits of payload. A payload that selects an
        // index outside 0 to 6 throws here and is caught below as false.
        Object[] encodeArgs = ReflectionHelper.args(encodeKey,
            decodeString(-1101250140 - 3264, 1101250140 - 8772, (int) payload));
        Method encode = ReflectionHelper.method(6885090060310715755L, payload);
        try {
          encoded = (byte[]) encode.invoke(encodedInfo, encodeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Exception exception) {
        return false;
      }

      int length;
      int expectedLength;
      // When sentinel is non-null the block exits at once, keeping the full lengths for the branch
      // below. When sentinel is null, equal lengths go to the reflected static comparison, whose
      // Boolean result is returned directly. Otherwise the expected length is retried two bytes
      // shorter.
      lengthsKnown: {
        length = controlDigest.length;
        expectedLength = encoded.length;
        if (sentinel != null) {
          break lengthsKnown;
        }
        if (length == expectedLength) {
          Object[] compareArgs = ReflectionHelper.args(controlDigest, compareKey, encoded);
          Method compare = ReflectionHelper.method(6885054193583352660L, payload);
          try {
            return (Boolean) compare.invoke(null, compareArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        length = controlDigest.length;
        if (sentinel != null) {
          return (length & 1) != 0;
        }
        // encoding may lack the two-byte parameter element
        expectedLength = encoded.length - 2;
      }

      // Reached when controlDigest is two bytes shorter than the encoding. Bytes 1 and 3 of the
      // encoding are reduced by 2 so their counts match the shorter form, and the two bytes after
      // the first inner element are skipped. For encoded length 53, controlDigest length 51 and
      // encoded[3] of 15: encoded[3] becomes 13, iOut is 17, tailOffset is 19, and the tail
      // compares controlDigest[17..50] with encoded[19..52].
      if (length == expectedLength) {
        encoded[1] -= 2;
        encoded[3] -= 2;
        // encoded[3] is a signed byte, so iOut is only meaningful while that byte, after the
        // subtraction, lies between 0 and 127.
        int iOut = 4 + encoded[3];
        int tailOffset = iOut + 2;
        int j = 0;
        int k = 0;
        int diff = 0;
        boolean checkPrefix;
        // compare the parts after the skipped parameter bytes
        tailLoop:
        while (true) {
          tailDone: {
            if (k < encoded.length - tailOffset) {
              // Differences are ORed into j rather than returned at the first mismatch. Every tail
              // byte is visited, and any nonzero XOR leaves j nonzero.
              diff = j | controlDigest[iOut + k] ^ encoded[tailOffset + k];
              if (payload >= 0L) {
                j = diff;
                k++;
                while (true) {
                  if (sentinel != null) {
                    checkPrefix = false;
                    break tailLoop;
                  }
                  if (sentinel == null) {
                    // With a null sentinel this jumps back for the next byte. The tail loop ends
                    // only when k reaches the tail length, which resets k to 0 for the prefix
                    // pass.
                    continue tailLoop;
                  }
                  if (payload >= 0L) {
                    break tailDone;
                  }
                }
              }
              // A negative payload leaves the tail loop after its first step with checkPrefix
              // true.
              checkPrefix = true;
              break;
            }
          }
          k = 0;
          checkPrefix = false;
          break;
        }
        // compare the leading part
        while (true) {
          // Alternates between two states. With checkPrefix false, diff takes a copy of k as the
          // loop bound. With checkPrefix true and a positive payload, one more prefix byte is ORed
          // into j while that bound is below iOut. Once the bound reaches iOut, diff takes j, and
          // zero means every byte matched.
          if (checkPrefix) {
            if (payload > 0L) {
              if (diff < iOut) {
                // Covers the bytes before iOut, which sit at the same positions in both arrays
                // because the skipped two bytes come after them.
                j |= controlDigest[k] ^ encoded[k];
                k++;
                String flag = sentinel;
                if (payload > 0L) {
                  if (flag != null) {
                    return false;
                  }
                  flag = sentinel;
                }
                if (flag == null) {
                  checkPrefix = false;
                  continue;
                }
              }
              diff = j;
            }
            if (sentinel != null) {
              return (diff & 1) != 0;
            }
            // Any bit left in the accumulated difference means at least one byte differed in the
            // tail or the prefix.
            if (diff != 0) {
              return false;
            }
            return true;
          }
          diff = k;
          checkPrefix = true;
        }
      }
      // Neither the full length nor the length minus two matched, so the encodings cannot
      // correspond.
      return false;
    } catch (Throwable decodedBoolean) {
      return false;
    }
  }

  /**
   * Tests name against up to five decoded strings in a fixed order and returns a CertificateSource
   * pairing the matching digest with a static Nav field. Returns null when nothing matches,
   * including a null name, because equals(null) is false. Any exception is rethrown unchecked.
   */
  public static CertificateSource createByName(long payload, String name) {
    try {
      String sentinel = Sentinel.marker();
      boolean digestChallenge;
      String flag;
      firstCheck: {
        firstFlag: {
          firstName: {
            // The five selectors differ only in the char constant. (char)-935 is 64601, and the
            // later calls use 64602, 64595, 64596 and 64597. Their low 16 bits therefore differ,
            // so for any payload the five names map to five distinct cache indexes.
            digestChallenge = decodeString(-779211150 + -(char) -935, -779211150 + -(char) -9482, (int) payload).equals(name);
            flag = sentinel;
            // With a positive payload and a null sentinel, no sign or flag check is taken, and
            // each name is tested only after the ones before it fail.
            if (payload < 0L) {
              break firstCheck;
            }
            if (flag != null) {
              break firstFlag;
            }
            if (!digestChallenge) {
              break firstName;
            }
            // Each new CertificateSource gets a fresh digest object, so callers never share
            // hashing state.
            return new CertificateSource<>(new PrimaryDigest(),
                (Nav) ReflectionHelper.field(6445154505188682756L, payload).get(null));
          }
          // Decoded only when the first comparison failed; decodeString caches it, so later
          // lookups reuse it.
          digestChallenge = decodeString(-779211150 + -(char) -934, 779342220 - (char) -8654, (int) payload).equals(name);
        }
        flag = sentinel;
      }
      secondCheck: {
        secondFlag: {
          secondName: {
            if (payload < 0L) {
              break secondCheck;
            }
            if (flag != null) {
              break secondFlag;
            }
            if (!digestChallenge) {
              break secondName;
            }
            return new CertificateSource<>(new SecondaryDigest(),
                (Nav) ReflectionHelper.field(6444678333495081764L, payload).get(null));
          }
          digestChallenge = decodeString(-779211150 + -(char) -941, 779211150 + (char) -17674, (int) payload).equals(name);
        }
        flag = sentinel;
      }
      lastCheck: {
        thirdCheck: {
          thirdFlag: {
            thirdName: {
              // This check uses <= where the others use <, so a zero payload takes this exit.
              if (payload <= 0L) {
                break thirdCheck;
              }
              if (flag != null) {
                break thirdFlag;
              }
              if (!digestChallenge) {
                break thirdName;
              }
              return new CertificateSource<>(new TertiaryDigest(),
                  (Nav) ReflectionHelper.field(6444756989109971511L, payload).get(null));
            }
            digestChallenge = decodeString(-779211150 + -(char) -940, -779342220 - -(char) -9836, (int) payload).equals(name);
          }
          if (payload < 0L) {
            break lastCheck;
          }
          flag = sentinel;
        }
        fourthName: {
          if (flag != null) {
            break lastCheck;
          }
          if (!digestChallenge) {
            break fourthName;
          }
          return new CertificateSource<>(new QuaternaryDigest(),
              (Nav) ReflectionHelper.field(6444839743711536774L, payload).get(null));
        }
        digestChallenge = decodeString(-779211150 + -(char) -939, -779342220 - -(char) -1198, (int) payload).equals(name);
      }
      // Last candidate. If this comparison also fails, the method falls through to return null.
      if (digestChallenge) {
        return new CertificateSource<>(new QuinaryDigest(),
            (Nav) ReflectionHelper.field(6444873186283376246L, payload).get(null));
      }
      return null;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Turns pairs of hex characters into bytes; for example "3f" gives 3 << 4 plus 15 = 63, and "ff"
   * gives 255, stored as -1. The result has hex.length() / 2 bytes, so with an odd length the last
   * character is ignored.
   */
  private static byte[] decodeBytes(long key, String hex, short keyLow) throws Sentinel {
    try {
      // Rebuilds a 64-bit key from key shifted up 16 bits and the low 16 bits of keyLow. For key 1
      // and keyLow -1, the masked part is 0xFFFF and combinedKey is 0x1FFFF.
      long combinedKey = key << 16 | (long) keyLow << 48 >>> 48;
      long payloadXor = combinedKey ^ 0x5ec49770f858L;

      // Despite the names, lowKey holds the bits above 16 and highKey the low 16 bits. Both are
      // passed to each reflected digit call.
      long lowKey = payloadXor >>> 16;
      int highKey = (int) (payloadXor << 48 >>> 48);

      String sentinelDecoded = Sentinel.marker();
      byte[] res = new byte[hex.length() / 2];
      int offset = 0;
      int resOffset = 0;

      outer:
      while (resOffset < res.length) {
        // offset advances by one for every character read, so each byte consumes two characters in
        // order.
        Object[] highArgs = ReflectionHelper.args(hex.charAt(offset++), lowKey, (short) highKey);
        Method highDigit = ReflectionHelper.method(3645892606031029250L, combinedKey);
        int highNibble;
        try {
          highNibble = (Integer) highDigit.invoke(null, highArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        do {
          Object[] lowArgs = ReflectionHelper.args(hex.charAt(offset++), lowKey, (short) highKey);
          Method lowDigit = ReflectionHelper.method(3645892606031029250L, combinedKey);
          int lowNibble;
          try {
            lowNibble = (Integer) lowDigit.invoke(null, lowArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Bytes are written and resOffset advances only when key is positive. With a null
          // sentinel, control then returns to the outer test until res is full.
          if (key > 0L) {
            if (sentinelDecoded != null) {
              return res;
            }
            res[resOffset] = (byte) ((highNibble << 4) + lowNibble);
            resOffset++;
          }
          if (sentinelDecoded == null) {
            continue outer;
          }
        } while (keyLow <= 0);
        break;
      }
      return res;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Maps one hex character to its value: '7' gives 55 - 48 = 7, 'B' gives 66 - 65 + 10 = 11, and
   * 'c' gives 99 - 97 + 10 = 12. Characters outside the three ranges, such as ':' (58), throw a
   * Sentinel whose message comes from decodeString.
   */
  private static int decodeDigit(char c, long principal, short keyLow)
      throws Sentinel {
    long combinedKey = principal << 16 | (long) keyLow << 48 >>> 48;
    String sentinel = Sentinel.marker();
    int left;
    char right;
    String flag;
    digitDone: {
      afterDigit: {
        belowDigit: {
          left = 48;
          right = c;
          if (sentinel != null) {
            break afterDigit;
          }
          // left and right are reused for each range test: first the lower bound against c, then c
          // against the upper bound.
          if (left > right) {
            break belowDigit;
          }
          left = c;
          right = '9';
          flag = sentinel;
          if (principal <= 0L) {
            break digitDone;
          }
          if (flag != null) {
            break afterDigit;
          }
          // A character above '9' moves on to the upper-case test with left set to 65 and right
          // set to c.
          if (left > right) {
            break belowDigit;
          }
          return c - 48;
        }
        left = 65;
        right = c;
      }
      flag = sentinel;
    }
    String nextFlag;
    upperDone: {
      afterUpper: {
        belowUpper: {
          if (flag != null) {
            break afterUpper;
          }
          if (left > right) {
            break belowUpper;
          }
          left = c;
          right = 'F';
          nextFlag = sentinel;
          if (principal <= 0L) {
            break upperDone;
          }
          if (nextFlag != null) {
            break afterUpper;
          }
          // A character above 'F' moves on to the lower-case test with left set to 97.
          if (left > right) {
            break belowUpper;
          }
          return c - 65 + 10;
        }
        left = 97;
        right = c;
      }
      nextFlag = sentinel;
    }
    invalid: {
      lowerRange: {
        afterLower: {
          if (principal <= 0L) {
            break lowerRange;
          }
          if (nextFlag != null) {
            break afterLower;
          }
          if (left > right) {
            break invalid;
          }
          left = c;
          right = 'f';
        }
        nextFlag = sentinel;
      }
      result: {
        if (nextFlag != null) {
          break result;
        }
        // Past 'f' is invalid. Otherwise the sum below is (c - 97) + 10, because right holds '\n',
        // which is 10.
        if (left > right) {
          break invalid;
        }
        left = c - 97;
        right = '\n';
      }
      return left + right;
    }
    // The exception message index depends on the low 16 bits of combinedKey, like every other
    // decodeString call.
    throw new Sentinel(decodeString(-1767478950 - -14416, 1767478950 - 26991, (int) combinedKey));
  }

  /**
   * Stores fieldName into a static field chosen by ReflectionHelper from the id and things, as
   * set(null, ...) requires. Failures, including a wrong field type, are rethrown unchecked.
   */
  public static void setStaticField(String fieldName, long things) {
    try {
      ReflectionHelper.field(8177223040549930279L, things).set(null, fieldName);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static {
    try {
      // Fixed key for the five reflected field lookups at the end of this block.
      long things = 13097307292559L;
      String[] strings = new String[7];
      int stringsSize = 0;
      String encoded = "";
      int encodedLength = "".length();
      // Length of the first chunk. Later lengths are read from the encoded text itself.
      char chunkLength = '!';
      // Starts at -1 because the first step increments offset before reading; each later increment
      // skips the length character just read.
      int offset = -1;
      int xorKey = 89;
      boolean lastBlock = false;
      // each chunk is prefixed by its length; every chunk is decoded at least once
      while (true) {
        offset++;
        char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
        int pos = 0;
        do {
          int mix;
          // The XOR value for each character is xorKey ^ mix, with mix cycling through seven
          // constants by position. With xorKey 89, position 0 uses 89 ^ 56 = 97 and position 1
          // uses 89 ^ 64 = 25.
          switch (pos % 7) {
            case 0:
              mix = 56;
              break;
            case 1:
              mix = 64;
              break;
            case 2:
              mix = 90;
              break;
            case 3:
              mix = 81;
              break;
            case 4:
              mix = 121;
              break;
            case 5:
              mix = 46;
              break;
            default:
              mix = 89;
              break;
          }
          chars[pos] = (char) (chars[pos] ^ (xorKey ^ mix));
          pos++;
        } while (pos < chars.length);
        // Decoded chunks fill strings in order. At most seven fit, so more chunks would overflow
        // the array.
        strings[stringsSize++] = new String(chars).intern();
        // After a chunk, offset points at the next length character. For a first chunk of 33
        // characters starting at 0, offset becomes 33, charAt(33) gives the next length, and the
        // next increment moves past it to 34.
        if ((offset += chunkLength) < encodedLength) {
          chunkLength = encoded.charAt(offset);
          continue;
        }
        if (lastBlock) {
          break;
        }
        // Switches to the second encoded block with its own first length and XOR key. lastBlock
        // makes this switch happen only once.
        encoded = "";
        encodedLength = "".length();
        chunkLength = '\r';
        offset = -1;
        xorKey = 46;
        lastBlock = true;
      }
      decodedStrings = strings;
      // The cache matches the seven-entry table, so every valid index has a slot.
      decodedCache = new String[7];
      // Each provider is created only after both string tables exist, so any decodeString call
      // made during its construction finds them ready.
      DefaultProvider defaultInstance = new DefaultProvider();
      ReflectionHelper.field(4653268019701560294L, things).set(null, defaultInstance);
      FallbackProvider fallbackInstance = new FallbackProvider();
      ReflectionHelper.field(4681950881706016567L, things).set(null, fallbackInstance);
      SignProvider signInstance = new SignProvider();
      ReflectionHelper.field(4784740047070977577L, things).set(null, signInstance);
      HashProvider hashInstance = new HashProvider();
      ReflectionHelper.field(4681078604768712713L, things).set(null, hashInstance);
      VerifyProvider verifyInstance = new VerifyProvider();
      ReflectionHelper.field(5161416130310528953L, things).set(null, verifyInstance);
    } catch (Throwable var7) {
      // Any failure here is rethrown unchecked, and the class then fails to initialize.
      throw rethrow(var7);
    }
  }

  private static Exception unwrap(Exception var0) {
    return var0;
  }

  // decodes and caches the string selected by the arguments
  private static String decodeString(int selector, int mask, int key) {
    // Only the low 16 bits of selector ^ key ^ 0x6f44 count: when selector ^ key ends in 0x6f44
    // the index is 0, and when it ends in 0x6f45 the index is 1. Results are cached by index
    // alone, so mask and key affect the output only on the first call for each index.
    int index = (selector ^ key ^ 0x6f44) & 0xffff;
    if (decodedCache[index] == null) {
      char[] chars = decodedStrings[index].toCharArray();
      int shift;
      // The low byte of the first stored character picks the shift. Every value from 0 to 255 has
      // a case, with 255 taken by default.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 33;
          break;
        case 1:
          shift = 34;
          break;
        case 2:
          shift = 164;
          break;
        case 3:
          shift = 153;
          break;
        case 4:
          shift = 100;
          break;
        case 5:
          shift = 91;
          break;
        case 6:
          shift = 40;
          break;
        case 7:
          shift = 69;
          break;
        case 8:
          shift = 52;
          break;
        case 9:
          shift = 218;
          break;
        case 10:
          shift = 135;
          break;
        case 11:
          shift = 106;
          break;
        case 12:
          shift = 4;
          break;
        case 13:
          shift = 16;
          break;
        case 14:
          shift = 129;
          break;
        case 15:
          shift = 242;
          break;
        case 16:
          shift = 95;
          break;
        case 17:
          shift = 17;
          break;
        case 18:
          shift = 58;
          break;
        case 19:
          shift = 236;
          break;
        case 20:
          shift = 68;
          break;
        case 21:
          shift = 9;
          break;
        case 22:
          shift = 197;
          break;
        case 23:
          shift = 29;
          break;
        case 24:
          shift = 83;
          break;
        case 25:
          shift = 0;
          break;
        case 26:
          shift = 134;
          break;
        case 27:
          shift = 118;
          break;
        case 28:
          shift = 203;
          break;
        case 29:
          shift = 184;
          break;
        case 30:
          shift = 66;
          break;
        case 31:
          shift = 230;
          break;
        case 32:
          shift = 62;
          break;
        case 33:
          shift = 199;
          break;
        case 34:
          shift = 253;
          break;
        case 35:
          shift = 132;
          break;
        case 36:
          shift = 81;
          break;
        case 37:
          shift = 166;
          break;
        case 38:
          shift = 15;
          break;
        case 39:
          shift = 5;
          break;
        case 40:
          shift = 127;
          break;
        case 41:
          shift = 20;
          break;
        case 42:
          shift = 205;
          break;
        case 43:
          shift = 114;
          break;
        case 44:
          shift = 63;
          break;
        case 45:
          shift = 99;
          break;
        case 46:
          shift = 239;
          break;
        case 47:
          shift = 241;
          break;
        case 48:
          shift = 49;
          break;
        case 49:
          shift = 37;
          break;
        case 50:
          shift = 13;
          break;
        case 51:
          shift = 211;
          break;
        case 52:
          shift = 168;
          break;
        case 53:
          shift = 139;
          break;
        case 54:
          shift = 41;
          break;
        case 55:
          shift = 10;
          break;
        case 56:
          shift = 50;
          break;
        case 57:
          shift = 30;
          break;
        case 58:
          shift = 204;
          break;
        case 59:
          shift = 196;
          break;
        case 60:
          shift = 143;
          break;
        case 61:
          shift = 42;
          break;
        case 62:
          shift = 105;
          break;
        case 63:
          shift = 206;
          break;
        case 64:
          shift = 6;
          break;
        case 65:
          shift = 223;
          break;
        case 66:
          shift = 222;
          break;
        case 67:
          shift = 14;
          break;
        case 68:
          shift = 75;
          break;
        case 69:
          shift = 101;
          break;
        case 70:
          shift = 198;
          break;
        case 71:
          shift = 7;
          break;
        case 72:
          shift = 152;
          break;
        case 73:
          shift = 182;
          break;
        case 74:
          shift = 183;
          break;
        case 75:
          shift = 96;
          break;
        case 76:
          shift = 170;
          break;
        case 77:
          shift = 84;
          break;
        case 78:
          shift = 12;
          break;
        case 79:
          shift = 22;
          break;
        case 80:
          shift = 232;
          break;
        case 81:
          shift = 19;
          break;
        case 82:
          shift = 3;
          break;
        case 83:
          shift = 126;
          break;
        case 84:
          shift = 77;
          break;
        case 85:
          shift = 191;
          break;
        case 86:
          shift = 237;
          break;
        case 87:
          shift = 210;
          break;
        case 88:
          shift = 209;
          break;
        case 89:
          shift = 45;
          break;
        case 90:
          shift = 119;
          break;
        case 91:
          shift = 175;
          break;
        case 92:
          shift = 117;
          break;
        case 93:
          shift = 247;
          break;
        case 94:
          shift = 231;
          break;
        case 95:
          shift = 131;
          break;
        case 96:
          shift = 254;
          break;
        case 97:
          shift = 116;
          break;
        case 98:
          shift = 51;
          break;
        case 99:
          shift = 121;
          break;
        case 100:
          shift = 36;
          break;
        case 101:
          shift = 235;
          break;
        case 102:
          shift = 207;
          break;
        case 103:
          shift = 122;
          break;
        case 104:
          shift = 70;
          break;
        case 105:
          shift = 98;
          break;
        case 106:
          shift = 255;
          break;
        case 107:
          shift = 104;
          break;
        case 108:
          shift = 229;
          break;
        case 109:
          shift = 123;
          break;
        case 110:
          shift = 179;
          break;
        case 111:
          shift = 160;
          break;
        case 112:
          shift = 224;
          break;
        case 113:
          shift = 201;
          break;
        case 114:
          shift = 145;
          break;
        case 115:
          shift = 85;
          break;
        case 116:
          shift = 188;
          break;
        case 117:
          shift = 120;
          break;
        case 118:
          shift = 140;
          break;
        case 119:
          shift = 102;
          break;
        case 120:
          shift = 47;
          break;
        case 121:
          shift = 28;
          break;
        case 122:
          shift = 217;
          break;
        case 123:
          shift = 65;
          break;
        case 124:
          shift = 227;
          break;
        case 125:
          shift = 173;
          break;
        case 126:
          shift = 157;
          break;
        case 127:
          shift = 238;
          break;
        case 128:
          shift = 138;
          break;
        case 129:
          shift = 31;
          break;
        case 130:
          shift = 97;
          break;
        case 131:
          shift = 226;
          break;
        case 132:
          shift = 137;
          break;
        case 133:
          shift = 176;
          break;
        case 134:
          shift = 172;
          break;
        case 135:
          shift = 23;
          break;
        case 136:
          shift = 189;
          break;
        case 137:
          shift = 21;
          break;
        case 138:
          shift = 252;
          break;
        case 139:
          shift = 67;
          break;
        case 140:
          shift = 250;
          break;
        case 141:
          shift = 144;
          break;
        case 142:
          shift = 178;
          break;
        case 143:
          shift = 107;
          break;
        case 144:
          shift = 113;
          break;
        case 145:
          shift = 27;
          break;
        case 146:
          shift = 25;
          break;
        case 147:
          shift = 165;
          break;
        case 148:
          shift = 208;
          break;
        case 149:
          shift = 195;
          break;
        case 150:
          shift = 249;
          break;
        case 151:
          shift = 192;
          break;
        case 152:
          shift = 149;
          break;
        case 153:
          shift = 88;
          break;
        case 154:
          shift = 248;
          break;
        case 155:
          shift = 108;
          break;
        case 156:
          shift = 136;
          break;
        case 157:
          shift = 60;
          break;
        case 158:
          shift = 112;
          break;
        case 159:
          shift = 213;
          break;
        case 160:
          shift = 124;
          break;
        case 161:
          shift = 94;
          break;
        case 162:
          shift = 244;
          break;
        case 163:
          shift = 103;
          break;
        case 164:
          shift = 61;
          break;
        case 165:
          shift = 190;
          break;
        case 166:
          shift = 142;
          break;
        case 167:
          shift = 71;
          break;
        case 168:
          shift = 180;
          break;
        case 169:
          shift = 146;
          break;
        case 170:
          shift = 194;
          break;
        case 171:
          shift = 38;
          break;
        case 172:
          shift = 193;
          break;
        case 173:
          shift = 90;
          break;
        case 174:
          shift = 46;
          break;
        case 175:
          shift = 220;
          break;
        case 176:
          shift = 48;
          break;
        case 177:
          shift = 44;
          break;
        case 178:
          shift = 86;
          break;
        case 179:
          shift = 214;
          break;
        case 180:
          shift = 251;
          break;
        case 181:
          shift = 225;
          break;
        case 182:
          shift = 43;
          break;
        case 183:
          shift = 59;
          break;
        case 184:
          shift = 181;
          break;
        case 185:
          shift = 234;
          break;
        case 186:
          shift = 128;
          break;
        case 187:
          shift = 109;
          break;
        case 188:
          shift = 79;
          break;
        case 189:
          shift = 53;
          break;
        case 190:
          shift = 89;
          break;
        case 191:
          shift = 243;
          break;
        case 192:
          shift = 73;
          break;
        case 193:
          shift = 55;
          break;
        case 194:
          shift = 246;
          break;
        case 195:
          shift = 24;
          break;
        case 196:
          shift = 154;
          break;
        case 197:
          shift = 161;
          break;
        case 198:
          shift = 2;
          break;
        case 199:
          shift = 115;
          break;
        case 200:
          shift = 174;
          break;
        case 201:
          shift = 125;
          break;
        case 202:
          shift = 187;
          break;
        case 203:
          shift = 221;
          break;
        case 204:
          shift = 82;
          break;
        case 205:
          shift = 245;
          break;
        case 206:
          shift = 141;
          break;
        case 207:
          shift = 110;
          break;
        case 208:
          shift = 215;
          break;
        case 209:
          shift = 54;
          break;
        case 210:
          shift = 147;
          break;
        case 211:
          shift = 159;
          break;
        case 212:
          shift = 92;
          break;
        case 213:
          shift = 158;
          break;
        case 214:
          shift = 133;
          break;
        case 215:
          shift = 72;
          break;
        case 216:
          shift = 163;
          break;
        case 217:
          shift = 1;
          break;
        case 218:
          shift = 148;
          break;
        case 219:
          shift = 185;
          break;
        case 220:
          shift = 35;
          break;
        case 221:
          shift = 169;
          break;
        case 222:
          shift = 26;
          break;
        case 223:
          shift = 156;
          break;
        case 224:
          shift = 74;
          break;
        case 225:
          shift = 200;
          break;
        case 226:
          shift = 150;
          break;
        case 227:
          shift = 240;
          break;
        case 228:
          shift = 64;
          break;
        case 229:
          shift = 171;
          break;
        case 230:
          shift = 39;
          break;
        case 231:
          shift = 111;
          break;
        case 232:
          shift = 93;
          break;
        case 233:
          shift = 162;
          break;
        case 234:
          shift = 11;
          break;
        case 235:
          shift = 76;
          break;
        case 236:
          shift = 130;
          break;
        case 237:
          shift = 167;
          break;
        case 238:
          shift = 228;
          break;
        case 239:
          shift = 233;
          break;
        case 240:
          shift = 219;
          break;
        case 241:
          shift = 216;
          break;
        case 242:
          shift = 202;
          break;
        case 243:
          shift = 212;
          break;
        case 244:
          shift = 18;
          break;
        case 245:
          shift = 8;
          break;
        case 246:
          shift = 57;
          break;
        case 247:
          shift = 155;
          break;
        case 248:
          shift = 56;
          break;
        case 249:
          shift = 87;
          break;
        case 250:
          shift = 177;
          break;
        case 251:
          shift = 186;
          break;
        case 252:
          shift = 151;
          break;
        case 253:
          shift = 32;
          break;
        case 254:
          shift = 80;
          break;
        default:
          shift = 78;
          break;
      }
      int mixed = mask ^ key;
      // The low byte of mask ^ key minus the shift, wrapped into 0 to 255. A low byte of 16 with
      // shift 33 gives -17, which becomes 239.
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Same derivation as evenKey, but from the second byte of mask ^ key.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // even and odd positions use separate rolling keys
      for (int pos = 0; pos < chars.length; pos++) {
        char current = chars[pos];
        if (pos % 2 == 0) {
          chars[pos] = (char) (current ^ evenKey);
          // The key is rotated right by three bits within eight, then XORed with the character
          // just decoded and masked to a byte. So evenKey 239 rotates to 29 | 224 = 253 before
          // that XOR, and each key depends on earlier decoded characters of its own parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interning makes repeated lookups of the same index return the identical String instance.
      decodedCache[index] = new String(chars).intern();
    }
    return decodedCache[index];
  }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown as is,
     * even a checked one, without a declaration. Callers write throw rethrow(x) only so the
     * compiler sees the path end; the returned value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable var0) throws T {
        throw (T)var0;
    }
}
