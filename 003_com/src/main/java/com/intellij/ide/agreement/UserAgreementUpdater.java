package com.intellij.ide.agreement;

import com.intellij.ide.coroutines.SessionHandle;
import com.intellij.ide.coroutines.AgreementSource;
import com.intellij.ide.license.StringTable;
import com.intellij.ide.license.LicensedAsset;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.ide.remote.model.ValueProvider;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.beans.ConfigKeys;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserAgreementUpdater {
  private static final Logger log;
  private static final String CONSTANT_TEXT;

  @NotNull
  private final String productCode;
  @NotNull
  private final String agreementId;
  private final long buildDate;
  private final boolean eap;

  public UserAgreementUpdater(@NotNull String productCode, @NotNull String agreementId) {
    long baseKey = 78529586350591L;
    this.productCode = productCode;
    this.agreementId = agreementId;

    ApplicationInfoEx appInfo = ApplicationInfoImpl.getShadowInstance();
    buildDate = Long.parseLong(new SimpleDateFormat(decodeString(-404350950 - -(char) -28893, -404350950 - -(char) -24592, (int) baseKey), Locale.US).format(appInfo.getMajorReleaseBuildDate().getTime()));
    eap = appInfo.isEAP();
  }

  private @NotNull Version loadAcceptedVersion() {
    Version version = EndUserAgreement.getAcceptedVersion(agreementId);
    return version;
  }

  public void updateAgreement() {
    // Keys passed to the methods that are resolved at runtime
    long baseKey = 17725764429353L;
    long sourceKey = baseKey ^ 0x5f2999784be0L;
    long sessionKey = baseKey ^ 0x518c3dd851dbL;
    long providerKey = baseKey ^ 0x56da05b80094L;
    long tableKey = baseKey ^ 0x3e4223bac7eL;
    long agreementKey = baseKey ^ 0x460b0b8b745cL;
    long serialKey = baseKey ^ 0x45fd5112d3e7L;
    long activationKey = baseKey ^ 0x26ea253c5ed8L;
    Version version = loadAcceptedVersion();

    if (version.isUnknown()) {
      return;
    }

    log.info(decodeString(-434365980 + -(char) -28422, 434365980 + (char) -26335, (int) baseKey) + agreementId + decodeString(-434365980 + -(char) -28421, -434365980 + -(char) -28214, (int) baseKey));
    try {
      String activationCode = null;
      String serrialNumber = null;
      Object[] arguments = ReflectionHelper.packArguments(sourceKey);
      AgreementSource guestSource = (AgreementSource)invoke(ReflectionHelper.resolveMethod(7440187927135695459L, baseKey), null, arguments);

      arguments = ReflectionHelper.packArguments(sessionKey);
      SessionHandle sessionHandle = (SessionHandle)invoke(ReflectionHelper.resolveMethod(7464002141236833306L, baseKey), guestSource, arguments);
      arguments = ReflectionHelper.packArguments(providerKey);
      ValueProvider valueProvider = (ValueProvider)invoke(ReflectionHelper.resolveMethod(7469766447471160359L, baseKey), sessionHandle, arguments);

      if (guestSource instanceof StringTable) {
        StringTable stringTable = (StringTable)guestSource;
        arguments = ReflectionHelper.packArguments(tableKey);
        Object key = invoke(ReflectionHelper.resolveMethod(7489196346901015784L, baseKey), stringTable, arguments);
        arguments = ReflectionHelper.packArguments(agreementKey);
        Object agreement = invoke(ReflectionHelper.resolveMethod(7449679628183793439L, baseKey), key, arguments);
        arguments = ReflectionHelper.noArguments();
        serrialNumber = (String)invoke(ReflectionHelper.resolveMethod(7450407830604766922L, baseKey), agreement, arguments);
      }

      if (valueProvider instanceof LicensedAsset) {
        LicensedAsset licensedAsset = (LicensedAsset)valueProvider;
        if (serrialNumber == null) {
          arguments = ReflectionHelper.packArguments(serialKey);
          serrialNumber = (String)invoke(ReflectionHelper.resolveMethod(7481660342644893679L, baseKey), licensedAsset, arguments);
        }
        arguments = ReflectionHelper.packArguments(activationKey);
        activationCode = (String)invoke(ReflectionHelper.resolveMethod(7468422586748192727L, baseKey), licensedAsset, arguments);
      }

      try {
        fetchAgreement(version, activationCode, serrialNumber);
      }
      catch (Throwable ignored) {
      }
    }
    catch (Throwable ignored) {
    }
  }

  private void fetchAgreement(@NotNull Version version, @Nullable String activationCode, @Nullable String serialNumber)
    throws IOException, ConfigKeys {
    long baseKey = 4008426450740L;
    long callKey = baseKey ^ 0x55cfb5ab6151L;
    long callKeyHigh = callKey >>> 16;
    int callKeyLow = (int)(callKey << 48 >>> 48);
    String error = null;
    try {
      try {
        Object[] arguments = ReflectionHelper.packArguments(
          productCode, agreementId, version.toString(), activationCode, serialNumber, null, buildDate, callKeyHigh, eap, (short)callKeyLow);
        ObtainAgreementResponse response = (ObtainAgreementResponse)invoke(ReflectionHelper.resolveMethod(-5846641909803875861L, baseKey), null, arguments);
        arguments = ReflectionHelper.noArguments();
        ResponseCode code = (ResponseCode)invoke(ReflectionHelper.resolveMethod(-5991252927420958743L, baseKey), response, arguments);
        if (code == ResponseCode.OK) {
          arguments = ReflectionHelper.noArguments();
          String content = (String)invoke(ReflectionHelper.resolveMethod(-5991090033333527112L, baseKey), response, arguments);
          if (content != null && !content.isEmpty()) {
            log.info(decodeString(-1221965610 - 1761, 1221965610 + 15498, (int) baseKey) + agreementId + decodeString(-1221965610 - 1764, -1221965610 - -6146, (int) baseKey));
            String docId = agreementId; // Use user agreement Id as doc id.
            EndUserAgreement.updateContent(docId, content);
          }
          else {
            log.info(decodeString(-1221965610 - 1763, -1221965610 - -961, (int) baseKey) + agreementId + decodeString(-1221965610 - 1766, 1221965610 + 1439, (int) baseKey));
          }
        }
        else {
          arguments = ReflectionHelper.noArguments();
          error = (String)invoke(ReflectionHelper.resolveMethod(-5991189343884737245L, baseKey), response, arguments);
        }
      }
      catch (IOException | ConfigKeys e) {
        error = e.getMessage();
        throw e;
      }
    }
    catch (Throwable e) {
      if (error != null) {
        log.info(decodeString(-1221965610 - 1751, -1221965610 - -6600, (int) baseKey) + agreementId + decodeString(-1221965610 - 1754, 1221965610 + 8685, (int) baseKey) + error);
      }
      throw rethrow(e);
    }
    if (error != null) {
      log.info(decodeString(-1221965610 - 1765, 1221965610 - 4726, (int) baseKey) + agreementId + decodeString(-1221965610 - 1752, -1221965610 - -13187, (int) baseKey) + error);
    }
  }

  // Calls a method resolved at runtime and passes on what the called method itself throws.
  private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

  private static final String[] stringTable;
  private static final String[] stringCache;

  // Decodes an entry of the string table once and caches the result.
  private static String decodeString(int index, int seed, int key) {
    index ^= key ^ 0xFFFFEEC2;
    index &= 0xFFFF;
    if (stringCache[index] == null) {
      char[] data = stringTable[index].toCharArray();
      int mask = seed ^ key;
      switch (data[0] & 0Xff) {
        case 0: seed = 221; break;
        case 1: seed = 31; break;
        case 2: seed = 20; break;
        case 3: seed = 108; break;
        case 4: seed = 181; break;
        case 5: seed = 236; break;
        case 6: seed = 175; break;
        case 7: seed = 191; break;
        case 8: seed = 212; break;
        case 9: seed = 222; break;
        case 10: seed = 198; break;
        case 11: seed = 153; break;
        case 12: seed = 16; break;
        case 13: seed = 142; break;
        case 14: seed = 28; break;
        case 15: seed = 2; break;
        case 16: seed = 42; break;
        case 17: seed = 218; break;
        case 18: seed = 233; break;
        case 19: seed = 58; break;
        case 20: seed = 224; break;
        case 21: seed = 178; break;
        case 22: seed = 99; break;
        case 23: seed = 132; break;
        case 24: seed = 77; break;
        case 25: seed = 244; break;
        case 26: seed = 152; break;
        case 27: seed = 165; break;
        case 28: seed = 128; break;
        case 29: seed = 72; break;
        case 30: seed = 26; break;
        case 31: seed = 140; break;
        case 32: seed = 168; break;
        case 33: seed = 116; break;
        case 34: seed = 43; break;
        case 35: seed = 171; break;
        case 36: seed = 158; break;
        case 37: seed = 102; break;
        case 38: seed = 41; break;
        case 39: seed = 249; break;
        case 40: seed = 115; break;
        case 41: seed = 19; break;
        case 42: seed = 86; break;
        case 43: seed = 82; break;
        case 44: seed = 194; break;
        case 45: seed = 121; break;
        case 46: seed = 112; break;
        case 47: seed = 38; break;
        case 48: seed = 245; break;
        case 49: seed = 232; break;
        case 50: seed = 54; break;
        case 51: seed = 187; break;
        case 52: seed = 143; break;
        case 53: seed = 144; break;
        case 54: seed = 133; break;
        case 55: seed = 13; break;
        case 56: seed = 104; break;
        case 57: seed = 27; break;
        case 58: seed = 146; break;
        case 59: seed = 5; break;
        case 60: seed = 219; break;
        case 61: seed = 129; break;
        case 62: seed = 223; break;
        case 63: seed = 80; break;
        case 64: seed = 84; break;
        case 65: seed = 66; break;
        case 66: seed = 229; break;
        case 67: seed = 243; break;
        case 68: seed = 159; break;
        case 69: seed = 14; break;
        case 70: seed = 190; break;
        case 71: seed = 197; break;
        case 72: seed = 6; break;
        case 73: seed = 106; break;
        case 74: seed = 209; break;
        case 75: seed = 162; break;
        case 76: seed = 97; break;
        case 77: seed = 246; break;
        case 78: seed = 81; break;
        case 79: seed = 124; break;
        case 80: seed = 24; break;
        case 81: seed = 55; break;
        case 82: seed = 179; break;
        case 83: seed = 34; break;
        case 84: seed = 71; break;
        case 85: seed = 182; break;
        case 86: seed = 62; break;
        case 87: seed = 188; break;
        case 88: seed = 23; break;
        case 89: seed = 252; break;
        case 90: seed = 207; break;
        case 91: seed = 68; break;
        case 92: seed = 105; break;
        case 93: seed = 230; break;
        case 94: seed = 130; break;
        case 95: seed = 148; break;
        case 96: seed = 156; break;
        case 97: seed = 94; break;
        case 98: seed = 89; break;
        case 99: seed = 65; break;
        case 100: seed = 73; break;
        case 101: seed = 196; break;
        case 102: seed = 213; break;
        case 103: seed = 122; break;
        case 104: seed = 17; break;
        case 105: seed = 0; break;
        case 106: seed = 150; break;
        case 107: seed = 52; break;
        case 108: seed = 228; break;
        case 109: seed = 163; break;
        case 110: seed = 1; break;
        case 111: seed = 63; break;
        case 112: seed = 103; break;
        case 113: seed = 161; break;
        case 114: seed = 210; break;
        case 115: seed = 189; break;
        case 116: seed = 30; break;
        case 117: seed = 160; break;
        case 118: seed = 205; break;
        case 119: seed = 227; break;
        case 120: seed = 33; break;
        case 121: seed = 110; break;
        case 122: seed = 240; break;
        case 123: seed = 92; break;
        case 124: seed = 180; break;
        case 125: seed = 70; break;
        case 126: seed = 176; break;
        case 127: seed = 239; break;
        case 128: seed = 53; break;
        case 129: seed = 120; break;
        case 130: seed = 74; break;
        case 131: seed = 76; break;
        case 132: seed = 248; break;
        case 133: seed = 200; break;
        case 134: seed = 255; break;
        case 135: seed = 164; break;
        case 136: seed = 60; break;
        case 137: seed = 64; break;
        case 138: seed = 3; break;
        case 139: seed = 186; break;
        case 140: seed = 119; break;
        case 141: seed = 126; break;
        case 142: seed = 157; break;
        case 143: seed = 193; break;
        case 144: seed = 242; break;
        case 145: seed = 231; break;
        case 146: seed = 199; break;
        case 147: seed = 47; break;
        case 148: seed = 78; break;
        case 149: seed = 237; break;
        case 150: seed = 215; break;
        case 151: seed = 203; break;
        case 152: seed = 117; break;
        case 153: seed = 154; break;
        case 154: seed = 206; break;
        case 155: seed = 139; break;
        case 156: seed = 123; break;
        case 157: seed = 118; break;
        case 158: seed = 147; break;
        case 159: seed = 174; break;
        case 160: seed = 208; break;
        case 161: seed = 211; break;
        case 162: seed = 10; break;
        case 163: seed = 12; break;
        case 164: seed = 75; break;
        case 165: seed = 98; break;
        case 166: seed = 96; break;
        case 167: seed = 4; break;
        case 168: seed = 114; break;
        case 169: seed = 127; break;
        case 170: seed = 138; break;
        case 171: seed = 250; break;
        case 172: seed = 21; break;
        case 173: seed = 251; break;
        case 174: seed = 225; break;
        case 175: seed = 22; break;
        case 176: seed = 83; break;
        case 177: seed = 50; break;
        case 178: seed = 90; break;
        case 179: seed = 184; break;
        case 180: seed = 217; break;
        case 181: seed = 61; break;
        case 182: seed = 141; break;
        case 183: seed = 51; break;
        case 184: seed = 216; break;
        case 185: seed = 7; break;
        case 186: seed = 151; break;
        case 187: seed = 11; break;
        case 188: seed = 214; break;
        case 189: seed = 192; break;
        case 190: seed = 170; break;
        case 191: seed = 37; break;
        case 192: seed = 220; break;
        case 193: seed = 172; break;
        case 194: seed = 87; break;
        case 195: seed = 137; break;
        case 196: seed = 69; break;
        case 197: seed = 59; break;
        case 198: seed = 85; break;
        case 199: seed = 173; break;
        case 200: seed = 166; break;
        case 201: seed = 49; break;
        case 202: seed = 177; break;
        case 203: seed = 134; break;
        case 204: seed = 195; break;
        case 205: seed = 238; break;
        case 206: seed = 201; break;
        case 207: seed = 46; break;
        case 208: seed = 183; break;
        case 209: seed = 95; break;
        case 210: seed = 202; break;
        case 211: seed = 88; break;
        case 212: seed = 226; break;
        case 213: seed = 29; break;
        case 214: seed = 39; break;
        case 215: seed = 234; break;
        case 216: seed = 79; break;
        case 217: seed = 100; break;
        case 218: seed = 135; break;
        case 219: seed = 145; break;
        case 220: seed = 254; break;
        case 221: seed = 113; break;
        case 222: seed = 107; break;
        case 223: seed = 136; break;
        case 224: seed = 155; break;
        case 225: seed = 8; break;
        case 226: seed = 235; break;
        case 227: seed = 167; break;
        case 228: seed = 25; break;
        case 229: seed = 91; break;
        case 230: seed = 48; break;
        case 231: seed = 18; break;
        case 232: seed = 9; break;
        case 233: seed = 204; break;
        case 234: seed = 241; break;
        case 235: seed = 35; break;
        case 236: seed = 40; break;
        case 237: seed = 56; break;
        case 238: seed = 125; break;
        case 239: seed = 169; break;
        case 240: seed = 15; break;
        case 241: seed = 111; break;
        case 242: seed = 149; break;
        case 243: seed = 101; break;
        case 244: seed = 93; break;
        case 245: seed = 131; break;
        case 246: seed = 57; break;
        case 247: seed = 45; break;
        case 248: seed = 247; break;
        case 249: seed = 109; break;
        case 250: seed = 32; break;
        case 251: seed = 36; break;
        case 252: seed = 44; break;
        case 253: seed = 253; break;
        case 254: seed = 185; break;
        default: seed = 67; break;
      }
      int nextByte = (mask & 0xFF) - seed;
      if (nextByte < 0) nextByte += 256;
      int nextOffset = ((mask & 0xFFFF) >>> 8) - seed;
      if (nextOffset < 0) nextOffset += 256;
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          data[i] ^= nextByte;
          nextByte = (((nextByte >>> 3) | (nextByte << 5)) ^ data[i]) & 0xFF;
        }
        else {
          data[i] ^= nextOffset;
          nextOffset = (((nextOffset >>> 3) | (nextOffset << 5)) ^ data[i]) & 0xFF;
        }
      }
      stringCache[index] = new String(data).intern();
    }
    return stringCache[index];
  }

  // Fills the string table from the packed chunks, then sets up the fields that need decoded strings.
  static {
    long baseKey = 62019052875371L;
    String[] data = new String[23];
    int next = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\b';
    int offset = -1;
    int partKey = 51;
    boolean lastPart = false;
    while (true) {
      offset++;
      char[] chunk = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        int mix;
        switch (position % 7) {
          case 0: mix = 69; break;
          case 1: mix = 2; break;
          case 2: mix = 64; break;
          case 3: mix = 34; break;
          case 4: mix = 58; break;
          case 5: mix = 35; break;
          default: mix = 31; break;
        }
        chunk[position] = (char)(chunk[position] ^ (partKey ^ mix));
        position++;
      }
      while (position < chunk.length);
      data[next++] = new String(chunk).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u000f';
      offset = -1;
      partKey = 89;
      lastPart = true;
    }
    stringTable = data;
    stringCache = new String[23];
    CONSTANT_TEXT = decodeString(274874559, 274861420, (int) baseKey);
    log = Logger.getInstance(decodeString(274853790 + 20740, -274853790 - 13322, (int) baseKey));
  }
}
