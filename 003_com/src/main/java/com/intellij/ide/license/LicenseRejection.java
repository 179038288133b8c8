/*
 * Builds the exception raised when a licensing response is refused, and attaches a reason name to
 * it when one applies. create takes the response message as details, calls a static method
 * obtained from ReflectionHelper, and returns a LicenseRejection if that call yields a name or a
 * plain AgreementException if it yields null. getRejectionName gets a trial response's name from
 * its reason enum; for a license response it first runs isLicenseValid and then takes the name
 * from an encoded string table. Each long key is XORed with a fixed mask and split into a high
 * part and a 16-bit low part before use. The static initializer fills the encoded table, and
 * decodeString decodes its entries on demand and caches them; every failure is rethrown unchanged
 * through rethrowUnchecked.
 */
package com.intellij.ide.license;

import com.intellij.ide.coroutines.AgreementException;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.TrialRejectedReason;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An AgreementException that also carries the name of the reason the response was rejected.
 */
public final class LicenseRejection extends AgreementException {
  /**
   * Rejection reason name, set once by the constructor and never null.
   */
  private final @NotNull String reason;

  /**
   * Example of the split done below: if key XOR the mask is 0x123456789, the high part is 0x12345
   * and the low 16 bits are 0x6789.
   */
  public LicenseRejection(
    long key,
    @NlsContexts.DetailedDescription @NotNull String description,
    @NlsContexts.DetailedDescription @Nullable String details,
    @NotNull String reason
  ) {
    // The key is split into its high part and its low 16 bits for the superclass.
    super((key ^ 0x2cada55a2edeL) >>> 16, (short) ((key ^ 0x2cada55a2edeL) << 48 >>> 48), description, details);
    this.reason = reason;
  }

  /**
   * Reads a field that ReflectionHelper resolves from the constant and the caller's key, and reads
   * it from this instance; any failure, checked or not, reaches the caller unwrapped.
   */
  public @NotNull String getReason(long key) {
    try {
      return (String) ReflectionHelper.field(-6286671381691365503L, key).get(this);
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Builds the arguments from the masked key and invokes the resolved method on this instance.
   */
  public @NlsContexts.DetailedDescription @Nullable
  String computeMessage(long key) {
    try {
      Object[] args = ReflectionHelper.args(key ^ 0x5ca010113485L);
      Method method = ReflectionHelper.method(-5560674235782640296L, key);
      try {
        return (String) method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the caller sees the exception the target method itself
        // threw.
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Never returns null: the result is a LicenseRejection when a reason name is found, otherwise an
   * AgreementException built from the third derived key.
   */
  public static @NotNull AgreementException create(@NlsContexts.DetailedDescription @NotNull String description, long key, @NotNull AbstractResponse response) {
    try {
      long detailsDescriptionMask = 0x215e2da54701L;
      long theNameMask = 0x2b8053a08793L;
      long theResponseMask = 0x72df6faa94dL;
      // Each mask gives a separate key: one goes to the reflective name lookup, one to the
      // LicenseRejection constructor, and one is split for the fallback exception.
      long nameKey = key ^ detailsDescriptionMask;
      long rejectionKey = key ^ theNameMask;
      long theResponseKey = key ^ theResponseMask;
      // Same split as in the constructor: the upper 48 bits become the id and the low 16 bits
      // become the short version.
      long theResponseId = theResponseKey >>> 16;
      short theResponseVersion = (short) (theResponseKey << 48 >>> 48);
      String message = response.getMessage();
      // A null, empty or whitespace-only message becomes null details, so no blank text reaches
      // the exception.
      String details = StringUtil.isEmptyOrSpaces(message) ? null : response.getMessage();
      Object[] args = ReflectionHelper.args(response, nameKey);
      Method method = ReflectionHelper.method(-1038179725042082014L, key);
      String rejectionName;
      try {
        // A null receiver means the resolved method must be static.
        rejectionName = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A null name means no reason applies, for example a response that is neither a trial nor a
      // license response.
      if (rejectionName != null) {
        return new LicenseRejection(rejectionKey, description, details, rejectionName);
      }

      return new AgreementException(theResponseId, theResponseVersion, description, details);
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Returns null when the response is neither kind it knows, when a trial response has no reason,
   * or when the license check fails.
   */
  private static @Nullable String getRejectionName(@NotNull AbstractResponse response, long key) {
    try {
      long licenseKey = key ^ 0x7a2561590227L;
      // Splits the masked key the same way the constructor does, so that isLicenseValid can put it
      // back together.
      long licenseKeyHigh = licenseKey >>> 16;
      short licenseKeyLow = (short) (licenseKey << 48 >>> 48);
      if (response instanceof ObtainTrialResponse) {
        ObtainTrialResponse trialResponse = (ObtainTrialResponse)response;
        Object[] noArgs = ReflectionHelper.noArgs();
        Method method = ReflectionHelper.method(-5291319289428613402L, key);
        TrialRejectedReason trialReason;
        try {
          trialReason = (TrialRejectedReason) method.invoke(trialResponse, noArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The enum constant's name becomes the reason string.
        return trialReason == null ? null : trialReason.name();
      }
      if (!(response instanceof ObtainLicenseResponse)) {
        return null;
      }
      // Arguments are passed in the order high part, low part, response, which matches
      // isLicenseValid's parameter list.
      Object[] args = ReflectionHelper.args(licenseKeyHigh, licenseKeyLow, (ObtainLicenseResponse)response);
      Method method = ReflectionHelper.method(-5291426351390443338L, key);
      boolean validLicense;
      try {
        // The result is unboxed from Boolean; a null result would throw NullPointerException,
        // which the outer catch rethrows.
        validLicense = (Boolean) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!validLicense) {
        return null;
      }

      // The two arithmetic constants together with the low 32 bits of the key select the table
      // slot and the decoding seed.
      return decodeString(-154269390 - -21130, -154269390 - -21422, (int) key);
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Returns false instead of throwing when any step of the check fails, because the inner catch
   * logs the error.
   */
  private static boolean isLicenseValid(long keyHigh, short keyLow, @NotNull ObtainLicenseResponse response) {
    try {
      // Rebuilds the key from its two parts; the shift pair drops the sign extension of the short,
      // so a low part of (short) 0x8001, which is -32767, adds only 0x8001.
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      try {
        // The char casts turn negative constants into values from 0 to 65535, for example (char)
        // -3792 is 61744.
        Object[] lookupArgs = ReflectionHelper.args(decodeString(-1751750550 - -(char) -3792,
                                                                 1751750550 - (char) -3760, (int) key));
        Method lookup = ReflectionHelper.method(-5426503651054493395L, key);
        Object holder;
        try {
          // A static lookup using the decoded string as its argument gives the object that the
          // next call is made on.
          holder = lookup.invoke(null, lookupArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The response message is passed to a method of that object, and the result is asked, with
        // no arguments, for the boolean outcome.
        Object[] messageArgs = ReflectionHelper.args(response.getMessage());
        Method apply = ReflectionHelper.method(-5566313735062901529L, key);
        Object applied;
        try {
          applied = apply.invoke(holder, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] noArgs = ReflectionHelper.noArgs();
        Method check = ReflectionHelper.method(-5566258926564807962L, key);
        try {
          return (Boolean) check.invoke(applied, noArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Throwable error) {
        // The logger comes from a static field, read with a null receiver; if that read or the
        // logging step fails, the outer catch rethrows the failure.
        Logger logger = (Logger) ReflectionHelper.field(-5689890535362968043L, key).get(null);
        logger.error(error);
        return false;
      }
    }
    catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Unpacks the encoded string table read by decodeString.
  static {
    // Thirteen slots, matching the size of decodedStrings and the range of slots that decodeString
    // can read.
    String[] strings = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The first part of each block has its length given here; every later part is preceded by a
    // char that holds its length.
    char partLength = '\u001e';
    int position = -1;
    int key = 125;
    boolean lastBlock = false;
    while (true) {
      // Moves past the length char; on the first pass this turns -1 into 0, because the first part
      // has no prefix.
      position++;
      char[] chars = packed.substring(position, position + partLength).toCharArray();
      int index = 0;
      do {
        int mix;
        // The mix value repeats every seven chars; for example index 8 gives 8 % 7 = 1, so mix is
        // 107, and with key 125 each char is XORed with 125 ^ 107 = 22.
        switch (index % 7) {
          case 0: mix = 36; break;
          case 1: mix = 107; break;
          case 2: mix = 1; break;
          case 3: mix = 11; break;
          case 4: mix = 80; break;
          case 5: mix = 100; break;
          default: mix = 70; break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mix));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      // If there is more data in the block, the char at the new position is the length of the next
      // part.
      if ((position += partLength) < packedLength) {
        partLength = packed.charAt(position);
        continue;
      }
      // After the second block the loop ends; otherwise the loop switches to the second block,
      // which has its own first length and key.
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = packed.length();
      partLength = '\u0011';
      position = -1;
      key = 82;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[13];
  }

  /**
   * The unchecked cast is erased at runtime, so any Throwable, checked ones included, is thrown
   * unchanged; declaring a RuntimeException return type lets callers write throw
   * rethrowUnchecked(t) to end a path, and the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Decodes the table entry selected by the keys and caches the result.
  private static String decodeString(int indexKey, int seedKey, int key) {
    // Callers must pass keys that give a slot from 0 to 12; any other value throws
    // ArrayIndexOutOfBoundsException.
    int slot = (indexKey ^ key ^ 0xffffe979) & 0xffff;
    // An entry that has already been decoded is returned from the cache without decoding it again.
    if (decodedStrings[slot] != null) {
      return decodedStrings[slot];
    }

    char[] chars = encodedStrings[slot].toCharArray();

    int seed;

    // The seed is chosen from the low byte of the first encoded char.
    switch (chars[0] & 0xff) {
      case 0: seed = 128; break;
      case 1: seed = 86; break;
      case 2: seed = 12; break;
      case 3: seed = 123; break;
      case 4: seed = 241; break;
      case 5: seed = 69; break;
      case 6: seed = 215; break;
      case 7: seed = 88; break;
      case 8: seed = 235; break;
      case 9: seed = 89; break;
      case 10: seed = 246; break;
      case 11: seed = 139; break;
      case 12: seed = 109; break;
      case 13: seed = 218; break;
      case 14: seed = 151; break;
      case 15: seed = 133; break;
      case 16: seed = 87; break;
      case 17: seed = 15; break;
      case 18: seed = 132; break;
      case 19: seed = 158; break;
      case 20: seed = 63; break;
      case 21: seed = 51; break;
      case 22: seed = 243; break;
      case 23: seed = 60; break;
      case 24: seed = 143; break;
      case 25: seed = 26; break;
      case 26: seed = 242; break;
      case 27: seed = 35; break;
      case 28: seed = 92; break;
      case 29: seed = 207; break;
      case 30: seed = 91; break;
      case 31: seed = 73; break;
      case 32: seed = 6; break;
      case 33: seed = 55; break;
      case 34: seed = 198; break;
      case 35: seed = 189; break;
      case 36: seed = 237; break;
      case 37: seed = 211; break;
      case 38: seed = 240; break;
      case 39: seed = 178; break;
      case 40: seed = 191; break;
      case 41: seed = 154; break;
      case 42: seed = 195; break;
      case 43: seed = 9; break;
      case 44: seed = 145; break;
      case 45: seed = 217; break;
      case 46: seed = 38; break;
      case 47: seed = 124; break;
      case 48: seed = 201; break;
      case 49: seed = 196; break;
      case 50: seed = 173; break;
      case 51: seed = 192; break;
      case 52: seed = 219; break;
      case 53: seed = 152; break;
      case 54: seed = 39; break;
      case 55: seed = 84; break;
      case 56: seed = 131; break;
      case 57: seed = 115; break;
      case 58: seed = 27; break;
      case 59: seed = 164; break;
      case 60: seed = 70; break;
      case 61: seed = 137; break;
      case 62: seed = 17; break;
      case 63: seed = 104; break;
      case 64: seed = 172; break;
      case 65: seed = 77; break;
      case 66: seed = 209; break;
      case 67: seed = 127; break;
      case 68: seed = 147; break;
      case 69: seed = 44; break;
      case 70: seed = 170; break;
      case 71: seed = 42; break;
      case 72: seed = 90; break;
      case 73: seed = 34; break;
      case 74: seed = 171; break;
      case 75: seed = 16; break;
      case 76: seed = 116; break;
      case 77: seed = 216; break;
      case 78: seed = 174; break;
      case 79: seed = 135; break;
      case 80: seed = 47; break;
      case 81: seed = 23; break;
      case 82: seed = 80; break;
      case 83: seed = 126; break;
      case 84: seed = 203; break;
      case 85: seed = 33; break;
      case 86: seed = 249; break;
      case 87: seed = 21; break;
      case 88: seed = 138; break;
      case 89: seed = 204; break;
      case 90: seed = 182; break;
      case 91: seed = 0; break;
      case 92: seed = 146; break;
      case 93: seed = 53; break;
      case 94: seed = 101; break;
      case 95: seed = 71; break;
      case 96: seed = 41; break;
      case 97: seed = 181; break;
      case 98: seed = 214; break;
      case 99: seed = 36; break;
      case 100: seed = 224; break;
      case 101: seed = 108; break;
      case 102: seed = 120; break;
      case 103: seed = 238; break;
      case 104: seed = 18; break;
      case 105: seed = 247; break;
      case 106: seed = 20; break;
      case 107: seed = 122; break;
      case 108: seed = 160; break;
      case 109: seed = 117; break;
      case 110: seed = 65; break;
      case 111: seed = 40; break;
      case 112: seed = 106; break;
      case 113: seed = 49; break;
      case 114: seed = 110; break;
      case 115: seed = 186; break;
      case 116: seed = 31; break;
      case 117: seed = 54; break;
      case 118: seed = 229; break;
      case 119: seed = 141; break;
      case 120: seed = 67; break;
      case 121: seed = 76; break;
      case 122: seed = 56; break;
      case 123: seed = 7; break;
      case 124: seed = 111; break;
      case 125: seed = 155; break;
      case 126: seed = 206; break;
      case 127: seed = 230; break;
      case 128: seed = 118; break;
      case 129: seed = 212; break;
      case 130: seed = 167; break;
      case 131: seed = 79; break;
      case 132: seed = 156; break;
      case 133: seed = 119; break;
      case 134: seed = 165; break;
      case 135: seed = 197; break;
      case 136: seed = 225; break;
      case 137: seed = 85; break;
      case 138: seed = 14; break;
      case 139: seed = 255; break;
      case 140: seed = 226; break;
      case 141: seed = 99; break;
      case 142: seed = 22; break;
      case 143: seed = 159; break;
      case 144: seed = 96; break;
      case 145: seed = 202; break;
      case 146: seed = 199; break;
      case 147: seed = 210; break;
      case 148: seed = 113; break;
      case 149: seed = 129; break;
      case 150: seed = 75; break;
      case 151: seed = 148; break;
      case 152: seed = 11; break;
      case 153: seed = 188; break;
      case 154: seed = 223; break;
      case 155: seed = 190; break;
      case 156: seed = 227; break;
      case 157: seed = 112; break;
      case 158: seed = 205; break;
      case 159: seed = 50; break;
      case 160: seed = 233; break;
      case 161: seed = 250; break;
      case 162: seed = 30; break;
      case 163: seed = 29; break;
      case 164: seed = 103; break;
      case 165: seed = 142; break;
      case 166: seed = 231; break;
      case 167: seed = 78; break;
      case 168: seed = 1; break;
      case 169: seed = 93; break;
      case 170: seed = 251; break;
      case 171: seed = 149; break;
      case 172: seed = 107; break;
      case 173: seed = 3; break;
      case 174: seed = 245; break;
      case 175: seed = 13; break;
      case 176: seed = 105; break;
      case 177: seed = 136; break;
      case 178: seed = 2; break;
      case 179: seed = 62; break;
      case 180: seed = 161; break;
      case 181: seed = 61; break;
      case 182: seed = 166; break;
      case 183: seed = 46; break;
      case 184: seed = 140; break;
      case 185: seed = 19; break;
      case 186: seed = 228; break;
      case 187: seed = 37; break;
      case 188: seed = 187; break;
      case 189: seed = 248; break;
      case 190: seed = 220; break;
      case 191: seed = 221; break;
      case 192: seed = 234; break;
      case 193: seed = 125; break;
      case 194: seed = 97; break;
      case 195: seed = 254; break;
      case 196: seed = 184; break;
      case 197: seed = 252; break;
      case 198: seed = 43; break;
      case 199: seed = 94; break;
      case 200: seed = 150; break;
      case 201: seed = 58; break;
      case 202: seed = 83; break;
      case 203: seed = 66; break;
      case 204: seed = 74; break;
      case 205: seed = 10; break;
      case 206: seed = 244; break;
      case 207: seed = 5; break;
      case 208: seed = 72; break;
      case 209: seed = 68; break;
      case 210: seed = 24; break;
      case 211: seed = 185; break;
      case 212: seed = 153; break;
      case 213: seed = 8; break;
      case 214: seed = 162; break;
      case 215: seed = 163; break;
      case 216: seed = 32; break;
      case 217: seed = 176; break;
      case 218: seed = 208; break;
      case 219: seed = 179; break;
      case 220: seed = 236; break;
      case 221: seed = 144; break;
      case 222: seed = 64; break;
      case 223: seed = 25; break;
      case 224: seed = 253; break;
      case 225: seed = 100; break;
      case 226: seed = 239; break;
      case 227: seed = 134; break;
      case 228: seed = 59; break;
      case 229: seed = 157; break;
      case 230: seed = 95; break;
      case 231: seed = 168; break;
      case 232: seed = 213; break;
      case 233: seed = 121; break;
      case 234: seed = 45; break;
      case 235: seed = 52; break;
      case 236: seed = 114; break;
      case 237: seed = 180; break;
      case 238: seed = 28; break;
      case 239: seed = 102; break;
      case 240: seed = 130; break;
      case 241: seed = 48; break;
      case 242: seed = 177; break;
      case 243: seed = 200; break;
      case 244: seed = 183; break;
      case 245: seed = 82; break;
      case 246: seed = 175; break;
      case 247: seed = 169; break;
      case 248: seed = 222; break;
      case 249: seed = 57; break;
      case 250: seed = 232; break;
      case 251: seed = 193; break;
      case 252: seed = 4; break;
      case 253: seed = 81; break;
      case 254: seed = 194; break;
      default: seed = 98; break;
    }

    // Gives the starting key for even positions: the low byte of seedKey ^ key minus the seed,
    // wrapped into 0 to 255; for example 16 - 128 = -112 becomes 144.
    int evenKey = ((seedKey ^ key) & 255) - seed;
    if (evenKey < 0) {
      evenKey += 256;
    }

    // Gives the starting key for odd positions from bits 8 to 15; for example 200 - 86 = 114.
    int oddKey = (((seedKey ^ key) & 65535) >>> 8) - seed;
    if (oddKey < 0) {
      oddKey += 256;
    }

    for (int i = 0; i < chars.length; i++) {
      if ((i % 2) == 0) {
        chars[i] ^= evenKey;
        // Rotates the 8-bit key right by three and mixes in the char just decoded, so the chars
        // must be decoded in order; 144 rotates to 18. Only the low byte of each char is changed.
        evenKey = (((evenKey >>> 3) | (evenKey << 5)) ^ chars[i]) & 0xFF;
      } else {
        chars[i] ^= oddKey;
        oddKey = (((oddKey >>> 3) | (oddKey << 5)) ^ chars[i]) & 0xFF;
      }
    }

    // Interning means repeated calls for a slot return the same String instance.
    decodedStrings[slot] = new String(chars).intern();
    return decodedStrings[slot];
  }

  /**
   * Encoded entries filled once by the static initializer.
   */
  private static final String[] encodedStrings;

  /**
   * Lazily filled cache of decoded entries, indexed by the same slot as encodedStrings.
   */
  private static final String[] decodedStrings;
}
