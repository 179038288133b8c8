/*
 * Builds a machine identity string, and tests two identifiers reported by the platform against
 * sets of candidate strings. getMachineIdentity anonymizes the given machine id through
 * MachineIdManager, passes its UTF-8 bytes through two reflectively resolved methods, and prefixes
 * one of two decoded strings chosen by a reflectively obtained flag. isVirtualMachine gets a pair
 * of ids through a reflectively resolved reader, compares them against decoded candidate lists and
 * then against prefix rules. readPlatformIds picks one of three reflectively resolved readers from
 * a per-OS table, and the Windows, Mac and Linux readers below use WMI, IOKit and files. Every
 * literal string comes from decodeString, which decrypts entries of the static table on first use,
 * and key0 is threaded through every call to select those entries and methods.
 */
package com.intellij.ide.session;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ReflectiveAccess;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class HardwareInfo {
  /**
   * Assigned only at the end of the static initializer, so it is still null while the string table
   * is being built.
   */
  private static final Logger logger;

  /**
   * Any failure, checked or not, leaves through sneakyThrow unchanged. When
   * LicenseSource.loadStrings() returns non-null, both the anonymizing and hashing blocks are
   * skipped, so only the prefix is added to the machineId as passed in.
   */
  static String getMachineIdentity(long key0, String machineId) {
    try {
      // The XOR only affects the flag argument built below; decodeString calls still receive key0
      // truncated to int.
      long key = key0 ^ 0x1bef859f6230L;
      String[] strings = LicenseSource.loadStrings();
      if (strings == null) {
        // An empty id is rejected before anonymizing, with a decoded message.
        if (machineId.isEmpty()) {
          throw new IllegalArgumentException(decodeString(113506620 + 15712, 113506620 + 16742, (int) key0));
        }
        // If anonymizing yields null, the branch below substitutes a decoded fallback string
        // instead of hashing.
        machineId = MachineIdManager.INSTANCE.getAnonymizedMachineId(machineId);
      }
      if (strings == null) {
        if (machineId == null) {
          machineId = decodeString(113506620 + 15713, -113506620 - 16215, (int) key0);
        }
        else {
          // The UTF-8 bytes go to a static method resolved from this id and key0, and its result
          // is then turned into a String by a no-argument instance method resolved the same way.
          Object[] hashArgs = ReflectiveAccess.args(machineId.getBytes(StandardCharsets.UTF_8));
          Method hashMethod = ReflectiveAccess.method(2409284246469539419L, key0);
          Object hash;
          try {
            hash = hashMethod.invoke(null, hashArgs);
          }
          catch (InvocationTargetException e) {
            // Unwrapping the reflective wrapper lets the outer catch rethrow the exception the
            // target method actually raised; the same pattern follows every invoke in this class.
            throw e.getTargetException();
          }
          Object[] formatArgs = ReflectiveAccess.noArgs();
          Method formatMethod = ReflectiveAccess.method(2363602740377642052L, key0);
          try {
            machineId = (String) formatMethod.invoke(hash, formatArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      // The boolean choosing the prefix comes from a static method called with the derived key.
      Object[] flagArgs = ReflectiveAccess.args(key);
      Method flagMethod = ReflectiveAccess.method(2409210579565658483L, key0);
      boolean flag;
      try {
        flag = (Boolean) flagMethod.invoke(null, flagArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The result is always one of two decoded prefixes followed by the id, so its form depends
      // only on the flag.
      machineId = flag
             ? decodeString(113506620 + 15714, 113506620 + 24118, (int) key0) + machineId
             : decodeString(113506620 + 15715, -113506620 - 30952, (int) key0) + machineId;
      return machineId;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns true as soon as any rule matches, so rule order decides which check runs. Splitting
   * the key into a high part and a 16-bit suffix fits the (long, char) argument shape, and
   * readPlatformIds rebuilds it exactly: key 0x123456789ABC gives 0x12345678 and 0x9ABC, and
   * 0x12345678 << 16 | 0x9ABC restores 0x123456789ABC.
   */
  private static boolean isVirtualMachine(long key0) {
    try {
      long key = key0 ^ 0x1172031edb8fL;
      long ids_key = key >>> 16;
      // Shifting left then unsigned-right by 48 keeps only the low 16 bits.
      int ids_suffix = (int) (key << 48 >>> 48);
      String[] strings = LicenseSource.loadStrings();
      Object[] idsArgs = ReflectiveAccess.args(ids_key, (char) ids_suffix);
      Method readIds = ReflectiveAccess.method(4872955430862479031L, key0);
      Pair<?, ?> ids;
      try {
        ids = (Pair<?, ?>) readIds.invoke(null, idsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object first = ids;
      if (strings == null) {
        // A null pair gives false before either id is read.
        if (ids == null) {
          return false;
        }
        first = ids.first;
      }
      String id1 = (String) first;
      String id2 = (String) ids.second;
      boolean match;

      // Six decoded candidates are passed to a static factory, and the returned object's matching
      // method, resolved by the same id used for the second list, is tested against the first id.
      Object[] firstCandidatesArgs = ReflectiveAccess.args(
        decodeString(-2091221850 - -(char) -10238, -2091221850 - -(char) -3473, (int) key0),
        decodeString(-2091221850 - -(char) -10237, -2091221850 - -(char) -17320, (int) key0),
        decodeString(-2091221850 - -(char) -10236, -2091221850 - -(char) -22059, (int) key0),
        decodeString(-2091221850 - -(char) -10235, -2091221850 - -(char) -31556, (int) key0),
        decodeString(-2091221850 - -(char) -10242, -2091221850 - -(char) -1173, (int) key0),
        decodeString(-2091221850 - -(char) -10241, 2091221850 - (char) -12119, (int) key0));
      Method firstCandidatesFactory = ReflectiveAccess.method(4873160340753541954L, key0);
      Object firstCandidates;
      try {
        firstCandidates = firstCandidatesFactory.invoke(null, firstCandidatesArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstMatchArgs = ReflectiveAccess.args(id1);
      Method firstMatchMethod = ReflectiveAccess.method(4820304297780711272L, key0);
      try {
        match = (Boolean) firstMatchMethod.invoke(firstCandidates, firstMatchArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // When loadStrings() returns non-null, the first list's result is final and the remaining
      // rules are skipped.
      if (strings != null) {
        return match;
      }
      if (match) {
        return true;
      }

      // The second list has four decoded candidates and is tested against the second id.
      Object[] secondCandidatesArgs = ReflectiveAccess.args(
        decodeString(-2091221850 - -(char) -10240, 2091221850 - (char) -10816, (int) key0),
        decodeString(-2091221850 - -(char) -10239, -2091221850 - -(char) -2912, (int) key0),
        decodeString(-2091221850 - -(char) -10246, 2091221850 - (char) -26094, (int) key0),
        decodeString(-2091221850 - -(char) -10245, 2091221850 - (char) -14292, (int) key0));
      Method secondCandidatesFactory = ReflectiveAccess.method(4873086613931777397L, key0);
      Object secondCandidates;
      try {
        secondCandidates = secondCandidatesFactory.invoke(null, secondCandidatesArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondMatchArgs = ReflectiveAccess.args(id2);
      Method secondMatchMethod = ReflectiveAccess.method(4820304297780711272L, key0);
      try {
        match = (Boolean) secondMatchMethod.invoke(secondCandidates, secondMatchArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (strings != null) {
        return match;
      }
      if (match) {
        return true;
      }

      // The prefix rules below depend on the sign of key0. For a negative key0 both blocks are
      // skipped and only this first prefix test is returned. For key0 = 0 only the second block
      // runs, gated by this test. For a positive key0 the first block may replace this result
      // before the second block uses it.
      match = id1.startsWith(decodeString(-2091221850 - -(char) -10244, -2091221850 - -(char) -21101, (int) key0));
      if (key0 > 0L && strings == null) {
        if (match) {
          // A pair matches here only when both ids start with their respective decoded prefixes.
          match = id2.startsWith(decodeString(-2091221850 - -(char) -10243, 2091221850 - (char) -4245, (int) key0));
          if (match) {
            return true;
          }
        }
        // This replaces the previous result, so the second block below is gated by this prefix
        // rather than the first one.
        match = id1.startsWith(decodeString(-2091221850 - -(char) -10218, -2091221850 - -(char) -15735, (int) key0));
      }
      if (key0 >= 0L && strings == null) {
        if (match) {
          match = id2.startsWith(decodeString(-2091221850 - -(char) -10217, 2091221850 - (char) -992, (int) key0));
          if (match) {
            return true;
          }
          // This rule uses contains rather than startsWith, so the decoded text may appear
          // anywhere in the second id.
          match = id2.contains(decodeString(-2091221850 - -(char) -10216, 2091221850 - (char) -2883, (int) key0));
          if (match) {
            return true;
          }
        }
        // The last rule decides by the second id's prefix alone, and it runs only when the gated
        // checks above did not already return true.
        match = id2.startsWith(decodeString(-2091221850 - -(char) -10215, -2091221850 - -(char) -9185, (int) key0));
      }
      return match;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Rebuilds the full key from its two parts, then derives a separate key for each case. The case
   * 1 key is split again into (long, char), matching queryWindowsIds, while cases 2 and 3 pass a
   * plain long, matching the other two readers. Reader failures are swallowed and become null.
   * Only failures in the outer setup leave through sneakyThrow.
   */
  private static Pair<String, String> readPlatformIds(long key0, char suffix) {
    try {
      // The char suffix is zero-extended to long, and the shift pair keeps just its 16 bits below
      // the shifted high part.
      long key = key0 << 16 | (long) suffix << 48 >>> 48;
      long key1_base = key ^ 0x534a55f5a9e2L;
      long key1 = key1_base >>> 16;
      int suffix1 = (int) (key1_base << 48 >>> 48);
      long key2 = key ^ 0x47b2246539e8L;
      long key3 = key ^ 0x339650fc5a63L;
      try {
        // the OS-to-case mapping is read from a generated switch table
        switch (((int[]) ReflectiveAccess.field(-7435216716815218412L, key).get(null))[OS.CURRENT.ordinal()]) {
          // The table is indexed by OS.CURRENT.ordinal(), so an OS whose entry is not 1, 2 or 3
          // falls to the default and returns null.
          case 1: {
            Object[] args = ReflectiveAccess.args(key1, (char) suffix1);
            Method method = ReflectiveAccess.method(-7435274592633754969L, key);
            try {
              return (Pair<String, String>) method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 2: {
            Object[] args = ReflectiveAccess.args(key2);
            Method method = ReflectiveAccess.method(-7435074369794483132L, key);
            try {
              return (Pair<String, String>) method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 3: {
            Object[] args = ReflectiveAccess.args(key3);
            Method method = ReflectiveAccess.method(-7435148732686418272L, key);
            try {
              return (Pair<String, String>) method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          default: {
            return null;
          }
        }
      }
      catch (Throwable e) {
        ((Logger) ReflectiveAccess.field(-7434885835992282654L, key).get(null)).debug(e);
        // A reader error is logged at debug level through a reflectively fetched Logger field, so
        // callers see the same null as for an unsupported OS.
        return null;
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * COM is initialized apartment-threaded on the calling thread before the WMI query; the return
   * code is not checked. The key is rebuilt from its two parts as in readPlatformIds.
   */
  private static Pair<String, String> queryWindowsIds(long key0, char suffix) throws Exception {
    long key = key0 << 16 | (long) suffix << 48 >>> 48;
    Ole32.INSTANCE.CoInitializeEx(null, Ole32.COINIT_APARTMENTTHREADED);
    String[] strings = LicenseSource.loadStrings();
    WbemcliUtil.WmiQuery<WmiProperties> query =
      new WbemcliUtil.WmiQuery<>(decodeString(-709875120 - 891, -709875120 - 328, (int) key), WmiProperties.class);

    // The argument is the WMI query timeout in milliseconds.
    WbemcliUtil.WmiResult<WmiProperties> result = query.execute(2000);
    Object firstId = result;
    if (strings == null) {
      // With no result rows there is no row 0 to read, so null is returned first.
      if (result.getResultCount() <= 0) {
        return null;
      }
      firstId = result.getValue((WmiProperties) ReflectiveAccess.field(3545394781948589775L, key).get(null), 0);
    }
    Object secondId = result.getValue((WmiProperties) ReflectiveAccess.field(3544364959559021633L, key).get(null), 0);
    if (strings == null) {
      // Non-String property values, such as an empty WMI value, produce null rather than a pair.
      if (!(firstId instanceof String)) {
        return null;
      }
      if (!(secondId instanceof String)) {
        return null;
      }
    }
    return new Pair<>((String) firstId, (String) secondId);
  }

  /**
   * Reads two byte-array properties from one IOKit matching service and releases it after both
   * reads. Native.toString decodes the bytes as UTF-8 up to the first zero byte.
   */
  private static Pair<String, String> queryMacIds(long key) {
    String[] strings = LicenseSource.loadStrings();
    IOKit.IOService service = IOKitUtil.getMatchingService(decodeString(-1541383200 - -23294, -1541383200 - -27531, (int) key));
    if (strings == null) {
      if (service == null) {
        return null;
      }
    }

    byte[] firstBytes = service.getByteArrayProperty(decodeString(-1541383200 - -23293, 1541383200 - (char) -30206, (int) key));
    String firstId;
    if (strings == null && firstBytes == null) {
      firstId = null;
    }
    else {
      firstId = Native.toString(firstBytes, StandardCharsets.UTF_8);
    }

    byte[] secondBytes = service.getByteArrayProperty(decodeString(-1541383200 - -23292, -1541383200 - -19592, (int) key));
    String secondId;
    if (strings == null && secondBytes == null) {
      secondId = null;
    }
    else {
      secondId = Native.toString(secondBytes, StandardCharsets.UTF_8);
    }
    service.release();
    // The return rule depends on the key. With key 5, firstId "A" and secondId null, required
    // becomes null and the result is null. With key 0, only firstId must be non-null, so the same
    // ids give the pair ("A", null).
    String required = firstId;
    if (key > 0L && strings == null) {
      if (firstId == null) {
        return null;
      }
      required = secondId;
    }
    if (required != null) {
      return new Pair<>(firstId, secondId);
    }
    return null;
  }

  /**
   * Both files are resolved under one decoded directory, and trim drops trailing newlines and
   * spaces. A missing or unreadable file throws IOException out of this method.
   */
  private static Pair<String, String> readLinuxIds(long key) throws Exception {
    Path path = Path.of(decodeString(-793104570 - 23022, 793104570 + (char) -23930, (int) key));
    String firstId = Files.readString(path.resolve(decodeString(-793104570 - 23021, 793104570 + (char) -30329, (int) key))).trim();
    String secondId = Files.readString(path.resolve(decodeString(-793104570 - 23020, -793104570 - 28429, (int) key))).trim();
    return new Pair<>(firstId, secondId);
  }

  /**
   * strings holds the 27 decrypted table entries from the static initializer, and stringCache
   * holds the final strings that decodeString produces from them on first use.
   */
  private static final String[] strings;
  private static final String[] stringCache;

  // Decrypts the packed string table: each segment is prefixed by its length,
  // the first group is keyed with 37, the second with 35.
  static {
    String[] string_buffer = new String[27];
    int string_index = 0;
    String string_value = "";
    int string_offset = "".length();
    char segment_length = 25;
    int string_position = -1;
    int string_type = 37;
    boolean second_group = false;
    while (true) {
      string_position++;
      String string = string_value.substring(string_position, string_position + segment_length);
      char[] string_chars = string.toCharArray();
      int string_pos = 0;
      do {
        // Each character is XORed with string_type combined with a seven-step cycle indexed by
        // position, so positions 0, 7, 14 and so on share one mask.
        string_chars[string_pos] = (char) (string_chars[string_pos] ^ (string_type ^ switch (string_pos % 7) {
          case 0 -> 44;
          case 1 -> 59;
          case 2 -> 47;
          case 3 -> 80;
          case 4 -> 122;
          case 5 -> 67;
          default -> 61;
        }));
        string_pos++;
      }
      while (string_pos < string_chars.length);
      string_buffer[string_index++] = new String(string_chars).intern();
      // After each segment the next character holds the following segment's length. When a group
      // is exhausted the loop switches to the second group once, then stops.
      if ((string_position += segment_length) < string_offset) {
        segment_length = string_value.charAt(string_position);
        continue;
      }
      if (second_group) {
        break;
      }
      string_value = "";
      string_offset = "".length();
      segment_length = 10;
      string_position = -1;
      string_type = 35;
      second_group = true;
    }
    strings = string_buffer;
    stringCache = new String[27];
    logger = Logger.getInstance(HardwareInfo.class);
  }

  /**
   * The table index is (length ^ key ^ 0x1473) & 0xffff and must fall within the 27 entries. The
   * cache is indexed by that value alone, so salt only matters on the first decode of an entry,
   * and later calls with another salt return the cached string.
   */
  private static String decodeString(int length, int salt, int key) {
    int hash = (((length ^ key ^ 0x1473) & 0xffff));
    if (stringCache[hash] == null) {
      char[] string = strings[hash].toCharArray();
      // The first character's low byte selects a seed from this fixed table, with 255 reaching the
      // default.
      int seed = switch (string[0] & 0xff) {
        case 0 -> 219;
        case 1 -> 238;
        case 2 -> 183;
        case 3 -> 112;
        case 4 -> 97;
        case 5 -> 40;
        case 6 -> 17;
        case 7 -> 142;
        case 8 -> 144;
        case 9 -> 191;
        case 10 -> 212;
        case 11 -> 216;
        case 12 -> 201;
        case 13 -> 253;
        case 14 -> 229;
        case 15 -> 117;
        case 16 -> 70;
        case 17 -> 167;
        case 18 -> 37;
        case 19 -> 66;
        case 20 -> 51;
        case 21 -> 31;
        case 22 -> 240;
        case 23 -> 80;
        case 24 -> 123;
        case 25 -> 178;
        case 26 -> 153;
        case 27 -> 106;
        case 28 -> 195;
        case 29 -> 214;
        case 30 -> 53;
        case 31 -> 78;
        case 32 -> 228;
        case 33 -> 92;
        case 34 -> 29;
        case 35 -> 21;
        case 36 -> 176;
        case 37 -> 114;
        case 38 -> 133;
        case 39 -> 145;
        case 40 -> 136;
        case 41 -> 246;
        case 42 -> 69;
        case 43 -> 230;
        case 44 -> 35;
        case 45 -> 25;
        case 46 -> 111;
        case 47 -> 20;
        case 48 -> 234;
        case 49 -> 19;
        case 50 -> 110;
        case 51 -> 211;
        case 52 -> 24;
        case 53 -> 45;
        case 54 -> 90;
        case 55 -> 157;
        case 56 -> 73;
        case 57 -> 137;
        case 58 -> 119;
        case 59 -> 188;
        case 60 -> 249;
        case 61 -> 46;
        case 62 -> 11;
        case 63 -> 14;
        case 64 -> 60;
        case 65 -> 1;
        case 66 -> 174;
        case 67 -> 100;
        case 68 -> 196;
        case 69 -> 124;
        case 70 -> 12;
        case 71 -> 255;
        case 72 -> 155;
        case 73 -> 34;
        case 74 -> 173;
        case 75 -> 128;
        case 76 -> 206;
        case 77 -> 146;
        case 78 -> 28;
        case 79 -> 175;
        case 80 -> 235;
        case 81 -> 130;
        case 82 -> 63;
        case 83 -> 108;
        case 84 -> 207;
        case 85 -> 220;
        case 86 -> 56;
        case 87 -> 150;
        case 88 -> 242;
        case 89 -> 147;
        case 90 -> 166;
        case 91 -> 91;
        case 92 -> 194;
        case 93 -> 4;
        case 94 -> 9;
        case 95 -> 182;
        case 96 -> 52;
        case 97 -> 227;
        case 98 -> 58;
        case 99 -> 116;
        case 100 -> 2;
        case 101 -> 75;
        case 102 -> 71;
        case 103 -> 84;
        case 104 -> 139;
        case 105 -> 3;
        case 106 -> 99;
        case 107 -> 151;
        case 108 -> 5;
        case 109 -> 177;
        case 110 -> 245;
        case 111 -> 36;
        case 112 -> 120;
        case 113 -> 18;
        case 114 -> 23;
        case 115 -> 199;
        case 116 -> 103;
        case 117 -> 184;
        case 118 -> 252;
        case 119 -> 104;
        case 120 -> 226;
        case 121 -> 159;
        case 122 -> 204;
        case 123 -> 33;
        case 124 -> 247;
        case 125 -> 244;
        case 126 -> 42;
        case 127 -> 125;
        case 128 -> 26;
        case 129 -> 93;
        case 130 -> 217;
        case 131 -> 68;
        case 132 -> 94;
        case 133 -> 185;
        case 134 -> 38;
        case 135 -> 72;
        case 136 -> 241;
        case 137 -> 48;
        case 138 -> 95;
        case 139 -> 105;
        case 140 -> 0;
        case 141 -> 132;
        case 142 -> 225;
        case 143 -> 202;
        case 144 -> 186;
        case 145 -> 236;
        case 146 -> 231;
        case 147 -> 162;
        case 148 -> 135;
        case 149 -> 233;
        case 150 -> 113;
        case 151 -> 49;
        case 152 -> 208;
        case 153 -> 55;
        case 154 -> 8;
        case 155 -> 129;
        case 156 -> 118;
        case 157 -> 10;
        case 158 -> 154;
        case 159 -> 15;
        case 160 -> 203;
        case 161 -> 180;
        case 162 -> 64;
        case 163 -> 13;
        case 164 -> 161;
        case 165 -> 88;
        case 166 -> 192;
        case 167 -> 223;
        case 168 -> 254;
        case 169 -> 248;
        case 170 -> 62;
        case 171 -> 141;
        case 172 -> 109;
        case 173 -> 76;
        case 174 -> 221;
        case 175 -> 131;
        case 176 -> 209;
        case 177 -> 89;
        case 178 -> 96;
        case 179 -> 213;
        case 180 -> 164;
        case 181 -> 39;
        case 182 -> 32;
        case 183 -> 65;
        case 184 -> 82;
        case 185 -> 251;
        case 186 -> 158;
        case 187 -> 215;
        case 188 -> 143;
        case 189 -> 67;
        case 190 -> 165;
        case 191 -> 121;
        case 192 -> 250;
        case 193 -> 83;
        case 194 -> 160;
        case 195 -> 140;
        case 196 -> 168;
        case 197 -> 169;
        case 198 -> 200;
        case 199 -> 222;
        case 200 -> 54;
        case 201 -> 16;
        case 202 -> 47;
        case 203 -> 74;
        case 204 -> 218;
        case 205 -> 27;
        case 206 -> 190;
        case 207 -> 107;
        case 208 -> 81;
        case 209 -> 152;
        case 210 -> 179;
        case 211 -> 205;
        case 212 -> 102;
        case 213 -> 57;
        case 214 -> 79;
        case 215 -> 156;
        case 216 -> 171;
        case 217 -> 61;
        case 218 -> 187;
        case 219 -> 170;
        case 220 -> 59;
        case 221 -> 172;
        case 222 -> 87;
        case 223 -> 149;
        case 224 -> 22;
        case 225 -> 101;
        case 226 -> 122;
        case 227 -> 243;
        case 228 -> 86;
        case 229 -> 98;
        case 230 -> 7;
        case 231 -> 239;
        case 232 -> 232;
        case 233 -> 148;
        case 234 -> 115;
        case 235 -> 127;
        case 236 -> 43;
        case 237 -> 6;
        case 238 -> 197;
        case 239 -> 163;
        case 240 -> 210;
        case 241 -> 30;
        case 242 -> 85;
        case 243 -> 77;
        case 244 -> 237;
        case 245 -> 224;
        case 246 -> 50;
        case 247 -> 134;
        case 248 -> 41;
        case 249 -> 44;
        case 250 -> 138;
        case 251 -> 126;
        case 252 -> 198;
        case 253 -> 189;
        case 254 -> 181;
        default -> 193;
      };
      // The seed is subtracted from both bytes of salt ^ key, with wraparound to 0..255. For
      // example, byte_key 0x1234 with seed 0x40 gives low 0x34 - 0x40 = -12, wrapped to 244, and
      // high 0x12 - 0x40 = -46, wrapped to 210.
      int byte_key = salt ^ key;
      int low = byte_key & 0xff;
      int high = (byte_key & 0xffff) >>> 8;
      low -= seed;
      if (low < 0) low += 256;
      high -= seed;
      if (high < 0) high += 256;
      int index = 0;
      // Even positions use the low byte and odd positions use the high byte. After each character,
      // its byte is rotated right by 3 within 8 bits, so 0x01 becomes 0x20, and is then XORed with
      // the just-decoded character. Each later key byte therefore depends on the text already
      // decoded.
      for (; index < string.length; index++) {
        if (index % 2 == 0) {
          string[index] ^= low;
          int intermediate = string[index];
          low = low >>> 3 | low << 5;
          low = (low ^ intermediate) & 255;
        } else {
          string[index] ^= high;
          int intermediate = string[index];
          high = high >>> 3 | high << 5;
          high = (high ^ intermediate) & 255;
        }
      }
      // Interning gives one shared instance per decoded string, and later calls return the cached
      // string without decoding again.
      stringCache[hash] = new String(string).intern();
    }
    return stringCache[hash];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the throwable leaves unchanged; the RuntimeException return
    // type only lets callers write throw sneakyThrow(e) so the compiler's return checks pass.
    throw (T) thrown;
  }
}
