package com.intellij.ide.agreement;

import com.intellij.account.model.ModelNode;
import com.intellij.ide.coroutines.ChannelRegistry;
import com.intellij.ide.coroutines.Marker;
import com.intellij.ide.session.RequestBuilder;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.beans.CipherException;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EulaUpdater {
  private static final Logger LOG;
  private static final String label;
  @NotNull private final String clientId;
  @NotNull private final String productCode;
  private final long buildDate;
  private final boolean isEap;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Seed for the first key byte, selected by the low byte of an encoded string's first char.
  private static final int[] SEED_TABLE = {
    165, 25, 177, 208, 158, 198, 201, 233, 203, 195,
    226, 97, 202, 17, 104, 219, 143, 95, 10, 197,
    128, 38, 162, 89, 80, 185, 34, 194, 14, 107,
    193, 213, 7, 26, 133, 120, 121, 150, 228, 144,
    214, 254, 147, 1, 59, 35, 221, 69, 101, 42,
    78, 204, 130, 131, 93, 224, 112, 11, 232, 245,
    48, 179, 47, 252, 248, 181, 88, 135, 21, 76,
    71, 149, 68, 212, 173, 122, 139, 132, 77, 29,
    182, 4, 137, 92, 58, 178, 67, 74, 94, 45,
    243, 234, 3, 56, 28, 49, 123, 166, 236, 103,
    247, 125, 180, 98, 105, 238, 253, 142, 153, 52,
    152, 246, 111, 27, 169, 33, 242, 115, 36, 229,
    171, 176, 161, 12, 159, 91, 72, 85, 170, 235,
    65, 61, 51, 44, 6, 211, 223, 79, 145, 222,
    190, 209, 206, 24, 2, 239, 62, 84, 102, 249,
    163, 39, 231, 55, 40, 96, 113, 9, 240, 188,
    148, 191, 43, 37, 205, 63, 250, 146, 110, 207,
    5, 172, 187, 196, 230, 154, 13, 73, 18, 189,
    20, 23, 199, 81, 216, 46, 241, 186, 140, 210,
    141, 220, 87, 157, 70, 108, 16, 117, 19, 90,
    174, 127, 31, 32, 118, 124, 244, 183, 54, 136,
    151, 83, 164, 225, 134, 75, 116, 167, 86, 129,
    126, 114, 156, 99, 8, 119, 82, 41, 138, 0,
    100, 57, 155, 160, 168, 60, 109, 251, 53, 255,
    50, 215, 192, 66, 184, 200, 175, 217, 237, 218,
    22, 106, 15, 64, 227, 30
  };

  // Unpacks the encoded string table: two segments of length-prefixed chunks, each chunk xor-masked.
  static {
    long key = 70377579747850L;
    int[] masks = {106, 104, 55, 32, 11, 76, 105};
    String[] strings = new String[23];
    int count = 0;
    String data = "";
    int length = data.length();
    char chunkLength = '\b';
    int xorKey = 85;
    boolean secondSegment = false;
    int position = -1;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        chars[index] = (char) (chars[index] ^ (xorKey ^ masks[index % 7]));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < length) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (secondSegment) {
        break;
      }
      data = "";
      length = data.length();
      chunkLength = '\u000f';
      position = -1;
      xorKey = 15;
      secondSegment = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[23];
    label = decode(245636612, 245642276, (int) key);
    LOG = Logger.getInstance(decode(245625180 + 11453, -245625180 - 19990, (int) key));
  }

  public EulaUpdater(@NotNull String clientId, @NotNull String productCode) {
    long key = 45143473800438L;
    int bypass = ControlFlags.bypass();
    this.clientId = clientId;
    this.productCode = productCode;
    ApplicationInfoEx appInfo = ApplicationInfoImpl.getShadowInstance();
    this.buildDate = Long.parseLong(new SimpleDateFormat(decode(-927451320 - -2470, -927451320 - -10933, (int) key), Locale.US)
      .format(appInfo.getMajorReleaseBuildDate().getTime()));
    this.isEap = appInfo.isEAP();
    if (bypass != 0) {
      Marker.mark(new int[3]);
    }
  }

  @NotNull
  private Version getAcceptedVersion() {
    return EndUserAgreement.getAcceptedVersion(productCode);
  }

  public void getNewerVersionOfEULA() {
    long key = 80347563536550L;
    long markerArg = key ^ 0x3e14726735f0L;
    long channelKey = key ^ 0x6c6c16044325L;
    long channelArg = channelKey >>> 16;
    int channelSuffix = (int) (channelKey << 48 >>> 48);
    long nodeKey = key ^ 0xf366ee121ecL;
    long nodeArg = nodeKey >>> 16;
    int nodeSuffix = (int) (nodeKey << 48 >>> 48);
    long sourceKey = key ^ 0x1267b7bab1ffL;
    long sourceArg = sourceKey >>> 16;
    int sourceSuffix = (int) (sourceKey << 48 >>> 48);
    long valueArg = key ^ 0x4b4dac7e46f3L;
    long fallbackArg = key ^ 0x712c4132fbdcL;
    long hostKey = key ^ 0x5bfaa8fc1679L;
    long hostArg = hostKey >>> 16;
    int hostSuffix = (int) (hostKey << 48 >>> 48);
    int enabled = ControlFlags.enabled();
    Version version = getAcceptedVersion();
    if (enabled != 0) {
      if (version.isUnknown()) {
        return;
      }
      LOG.info(decode(1610326020 + 5307, 1610326020 + 1531, (int) key) + productCode
               + decode(1610326020 + 5304, -1610326020 - 19966, (int) key));
    }
    // Best effort: any failure while collecting the data or requesting the agreement is ignored.
    try {
      String primary = null;
      Marker marker = (Marker) call(null, ReflectionBridge.args(markerArg), -5635095437050328498L, key);
      ChannelRegistry registry =
        (ChannelRegistry) call(marker, ReflectionBridge.args(channelArg, (char) channelSuffix), -5684856666853150508L, key);
      ModelNode node = (ModelNode) call(registry, ReflectionBridge.args(nodeArg, (char) nodeSuffix), -5681512510388730907L, key);
      Object source = call(null, ReflectionBridge.args(sourceArg, (char) sourceSuffix), -5574381311919102452L, key);
      Object value = call(source, ReflectionBridge.args(valueArg), -5626545666983743372L, key);
      String secondary = (String) call(value, ReflectionBridge.noArgs(), -5626436124575851479L, key);
      if (enabled == 0 || node instanceof RequestBuilder) {
        RequestBuilder builder = (RequestBuilder) node;
        if (enabled == 0) {
          primary = secondary;
        }
        else {
          if (secondary == null) {
            secondary = (String) call(builder, ReflectionBridge.args(fallbackArg), -5574856034020428796L, key);
          }
          primary = (String) call(builder, ReflectionBridge.args(hostArg, (char) hostSuffix), -5680471465923982545L, key);
        }
      }
      try {
        obtainAgreement(version, primary, secondary);
      }
      catch (Throwable ignored) {
      }
    }
    catch (Throwable ignored) {
    }
  }

  private void obtainAgreement(@NotNull Version version, @Nullable String primary, @Nullable String secondary)
    throws IOException, CipherException {
    long key = 120430360375515L;
    long requestArg = key ^ 0x3e101a5edd84L;
    int bypass = ControlFlags.bypass();
    String error = null;
    try {
      try {
        ObtainAgreementResponse response = (ObtainAgreementResponse) call(null, ReflectionBridge.args(
          clientId, productCode, version.toString(), primary, secondary, null, buildDate, isEap, requestArg), -5677322957224732058L, key);
        if (bypass == 0 && (ResponseCode) call(response, ReflectionBridge.noArgs(), -5414696527440503067L, key) == ResponseCode.OK) {
          String content = (String) call(response, ReflectionBridge.noArgs(), -5414525442684596101L, key);
          if (content != null && !content.isEmpty()) {
            LOG.info(decode(-522576090 - 27238, 522576090 + 25550, (int) key)
                     + productCode + decode(-522576090 - 27231, 522576090 + 23169, (int) key));
            EndUserAgreement.updateContent(productCode, content);
          }
          else {
            LOG.info(decode(-522576090 - 27232, -522576090 - 31430, (int) key) + productCode
                     + decode(-522576090 - 27233, -522576090 - 14086, (int) key));
          }
        }
        else {
          error = (String) call(response, ReflectionBridge.noArgs(), -5414469795396379500L, key);
        }
      }
      catch (IOException | CipherException e) {
        error = e.getMessage();
        throw e;
      }
    }
    catch (Throwable e) {
      if (error != null) {
        LOG.info(decode(-522576090 - 27228, -522576090 + -(char) -24874, (int) key) + productCode
                 + decode(-522576090 - 27229, -522576090 - 21879, (int) key) + error);
      }
      throw sneakyThrow(e);
    }
    if (error != null) {
      LOG.info(decode(-522576090 - 27234, -522576090 - 8366, (int) key) + productCode
               + decode(-522576090 - 27227, -522576090 - 11696, (int) key) + error);
    }
  }

  // Invokes a method resolved by id, rethrowing the invoked method's own exception unwrapped.
  private static Object call(Object target, Object[] args, long methodId, long key) throws Exception {
    Method method = ReflectionBridge.resolve(methodId, key);
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    }
  }

  private static String decode(int id, int salt, int key) {
    int index = (id ^ key ^ 0x418) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int seed = SEED_TABLE[chars[0] & 0xff];
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
