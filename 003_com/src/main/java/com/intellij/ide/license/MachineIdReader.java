/*
 * Builds a machine-identity string and decides whether the host looks like a virtual machine, by
 * reading a vendor and product name pair from the platform (WMI on one branch, an IOKit service on
 * another, two text files on a third). Most calls go through methods and fields resolved by
 * ReflectionHelper from a numeric id plus a key, so the call graph is set at run time. Every
 * literal the logic needs is produced by decryptString from the strings table filled in the static
 * initializer, so that table must exist before any other method runs. Checked failures are
 * rethrown unchanged through sneakyThrow.
 */
package com.intellij.ide.license;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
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

final class MachineIdReader {
  /**
   * Seven-entry mask cycled by position in decodeChunks; with key 78 the first character is XORed
   * with 78 ^ 114 = 60.
   */
  private static final int[] CHUNK_MASK = {114, 114, 121, 16, 15, 34, 13};

  /**
   * Indexed by the low byte of a stored string's first character to get the base that
   * decryptString subtracts from both of its starting keys.
   */
  private static final int[] KEY_TABLE = {
    233, 145, 84, 249, 231, 189, 67, 186, 142, 129,
    151, 202, 204, 56, 141, 210, 131, 161, 47, 58,
    26, 35, 105, 203, 165, 57, 143, 88, 118, 232,
    81, 87, 216, 13, 190, 6, 18, 217, 144, 176,
    23, 64, 215, 91, 207, 1, 50, 245, 192, 75,
    97, 182, 164, 89, 43, 209, 242, 156, 166, 59,
    3, 24, 223, 212, 37, 238, 125, 114, 222, 179,
    220, 160, 4, 134, 243, 162, 76, 135, 55, 149,
    10, 28, 230, 42, 198, 102, 193, 184, 30, 213,
    154, 194, 206, 108, 172, 53, 31, 44, 19, 191,
    112, 133, 99, 0, 121, 146, 33, 177, 140, 197,
    52, 148, 123, 48, 115, 78, 157, 147, 86, 239,
    254, 228, 51, 205, 137, 74, 178, 247, 229, 69,
    225, 117, 255, 98, 122, 214, 181, 101, 224, 252,
    241, 16, 45, 62, 116, 171, 72, 237, 250, 168,
    155, 61, 32, 195, 136, 208, 180, 153, 236, 71,
    139, 201, 226, 93, 90, 22, 106, 65, 20, 96,
    5, 2, 253, 235, 83, 221, 73, 25, 41, 46,
    107, 100, 173, 187, 175, 248, 200, 104, 9, 150,
    70, 126, 36, 138, 113, 11, 21, 15, 132, 27,
    68, 17, 169, 163, 219, 159, 60, 227, 211, 234,
    77, 218, 185, 246, 188, 92, 63, 183, 167, 130,
    196, 119, 251, 152, 34, 29, 110, 158, 128, 95,
    12, 124, 38, 40, 14, 80, 199, 120, 109, 94,
    127, 170, 79, 111, 54, 82, 103, 85, 39, 174,
    244, 49, 66, 8, 240, 7
  };

  private static final Logger log;
  private static final String[] strings;
  private static final String[] cache;

  static {
    // Both tables hold 27 slots; the second decodeChunks call appends at the offset returned by
    // the first, so together the calls must produce at most 27 chunks.
    String[] decoded = new String[27];
    int count = decodeChunks("", 25, 78, decoded, 0);
    decodeChunks("", 10, 21, decoded, count);
    strings = decoded;
    cache = new String[27];
    log = Logger.getInstance(MachineIdReader.class);
  }

  /**
   * The result is a prefix picked by the virtual-machine test followed by a string derived from
   * the anonymized machine id, or a fixed decoded fallback when no id exists.
   */
  static String buildMachineId(String type, long salt) {
    try {
      long key = salt ^ 0x4222bdec3781L;
      // The 48-bit key is split into its upper bits and its low 16 bits to match the (long, short)
      // shape that the called method packs back together.
      long vmKey = key >>> 16;
      int vmKeyLow = (int)(key << 48 >>> 48);
      if (type.isEmpty()) {
        // An empty type is rejected before any lookup is made.
        throw new IllegalArgumentException(decryptString(-357296820 - -13145, -357296820 - -17786, (int)salt));
      }
      String id = MachineIdManager.INSTANCE.getAnonymizedMachineId(type);
      String hash;
      if (id == null) {
        hash = decryptString(-357296820 - -13144, 357296820 - 22478, (int)salt);
      }
      else {
        // The id's UTF-8 bytes go to a reflected static method, and a reflected method on the
        // object it returns yields the string placed after the prefix.
        Object digest = invoke(ReflectionHelper.method(7579830110291656247L, salt), null,
                               ReflectionHelper.args(id.getBytes(StandardCharsets.UTF_8)));
        hash = (String)invoke(ReflectionHelper.method(7623460999611391315L, salt), digest, ReflectionHelper.noArgs());
      }
      String vmFlag;
      if ((Boolean)invoke(ReflectionHelper.method(7579738178609766460L, salt), null, ReflectionHelper.args(vmKey, (short)vmKeyLow))) {
        vmFlag = decryptString(-357296820 - -13147, -357296820 - -10621, (int)salt);
      }
      else {
        vmFlag = decryptString(-357296820 - -13146, -357296820 - -16215, (int)salt);
      }
      return vmFlag + hash;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Any Throwable, including failures inside reflected calls, escapes unchanged through
   * sneakyThrow.
   */
  private static boolean isVirtualMachine(long salt, short cryptKey) {
    try {
      // the two halves of the key are packed back into one value
      long key = salt << 16 | (long)cryptKey << 48 >>> 48;
      long platformKey = key ^ 0x46469d2adae2L;
      Pair info = (Pair)invoke(ReflectionHelper.method(6823292936194936029L, key), null, ReflectionHelper.args(platformKey));
      // When no vendor and product pair can be read, the host is reported as not virtual.
      if (info == null) {
        return false;
      }
      String manufacturer = (String)info.first;
      String product = (String)info.second;

      // Builds an object from six decoded names, and a reflected method on it then tests the
      // manufacturer; the products object below is tested the same way.
      Object knownManufacturers = invoke(ReflectionHelper.method(6823335224030145753L, key), null, ReflectionHelper.args(
        decryptString(1465362600 + (char)-10632, 1465362600 + (char)-20026, (int)key),
        decryptString(1465362600 + (char)-10631, -1465362600 + -(char)-18883, (int)key),
        decryptString(1465362600 + (char)-10630, 1465362600 + (char)-16041, (int)key),
        decryptString(1465362600 + (char)-10629, 1465362600 + (char)-24579, (int)key),
        decryptString(1465362600 + (char)-10620, 1465362600 + 27375, (int)key),
        decryptString(1465362600 + (char)-10619, -1465362600 + -(char)-16804, (int)key)));
      if ((Boolean)invoke(ReflectionHelper.method(6845131130366343263L, key), knownManufacturers, ReflectionHelper.args(manufacturer))) {
        return true;
      }

      Object knownProducts = invoke(ReflectionHelper.method(6797873317698137158L, key), null, ReflectionHelper.args(
        decryptString(1465362600 + (char)-10618, 1465362600 + (char)-29352, (int)key),
        decryptString(1465362600 + (char)-10617, 1465362600 + (char)-15283, (int)key),
        decryptString(1465362600 + (char)-10624, 1465362600 + (char)-30922, (int)key),
        decryptString(1465362600 + (char)-10623, -1465362600 + -(char)-19825, (int)key)));
      if ((Boolean)invoke(ReflectionHelper.method(6845131130366343263L, key), knownProducts, ReflectionHelper.args(product))) {
        return true;
      }

      // The checks run in order: manufacturer set, product set, two manufacturer-and-product
      // prefix rules, and last a product prefix alone.
      if (manufacturer.startsWith(decryptString(1465362600 + (char)-10622, -1465362600 + -(char)-11961, (int)key)) &&
          product.startsWith(decryptString(1465362600 + (char)-10621, -1465362600 + -(char)-19950, (int)key))) {
        return true;
      }
      if (manufacturer.startsWith(decryptString(1465362600 + (char)-10612, -1465362600 + -(char)-12136, (int)key)) &&
          (product.startsWith(decryptString(1465362600 + (char)-10611, -1465362600 - 31129, (int)key)) ||
           product.contains(decryptString(1465362600 + (char)-10610, 1465362600 + (char)-26541, (int)key)))) {
        return true;
      }
      return product.startsWith(decryptString(1465362600 + (char)-10609, 1465362600 + 24541, (int)key));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns null for unlisted platforms and when a reader fails, after logging the failure at
   * debug level.
   */
  private static Pair readPlatformInfo(long passKey) {
    try {
      long firstPlatformKey = passKey ^ 0x36159ca14876L;
      long secondPlatformKey = passKey ^ 0x665d1a30410aL;
      long thirdPlatformKey = passKey ^ 0x7caf50cfa441L;
      try {
        // the per-OS dispatch goes through a lookup table keyed by the OS ordinal
        int[] osTable = (int[])ReflectionHelper.field(-8911965549872349194L, passKey).get(null);
        // The table maps each OS ordinal to a case number; case 1 passes one long key, and cases 2
        // and 3 pass the high and low halves that readMacIoKitInfo and readLinuxInfo recombine.
        switch (osTable[OS.CURRENT.ordinal()]) {
          case 1 -> {
            return (Pair)invoke(ReflectionHelper.method(-8912008630816702011L, passKey), null,
                                ReflectionHelper.args(firstPlatformKey));
          }
          case 2 -> {
            return (Pair)invoke(ReflectionHelper.method(-8911807354288802339L, passKey), null,
                                ReflectionHelper.args(secondPlatformKey >>> 16, (short)(int)(secondPlatformKey << 48 >>> 48)));
          }
          case 3 -> {
            return (Pair)invoke(ReflectionHelper.method(-8911910346878715512L, passKey), null,
                                ReflectionHelper.args(thirdPlatformKey >>> 16, (short)(int)(thirdPlatformKey << 48 >>> 48)));
          }
          default -> {
            return null;
          }
        }
      }
      catch (Throwable e) {
        ((Logger)ReflectionHelper.field(-8912238765147365760L, passKey).get(null)).debug(e);
        return null;
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Reads two properties of the first WMI result.
  private static Pair readWmiInfo(long salt) throws Exception {
    // Initializes COM on this thread in apartment-threaded mode before the WMI query is run.
    Ole32.INSTANCE.CoInitializeEx(null, 2);
    WbemcliUtil.WmiResult<WmiProperty> result =
      new WbemcliUtil.WmiQuery<>(decryptString(1456711980 + 17528, -1456711980 - -4824, (int)salt), WmiProperty.class).execute(2000);
    if (result.getResultCount() <= 0) return null;
    var vendor = result.getValue((WmiProperty)ReflectionHelper.field(-3736002915647550566L, salt).get(null), 0);
    var name = result.getValue((WmiProperty)ReflectionHelper.field(-3735740667984802345L, salt).get(null), 0);
    // Both values of the first row must be strings, or the pair is treated as unavailable.
    if (!(vendor instanceof String s1) || !(name instanceof String s2)) return null;
    return new Pair(s1, s2);
  }

  // Reads two byte-array properties of a matching IOKit service.
  private static Pair readMacIoKitInfo(long salt, short cryptKey) {
    long key = salt << 16 | (long)cryptKey << 48 >>> 48;
    IOKit.IOService service = IOKitUtil.getMatchingService(decryptString(-800968770 - -(char)-19173, 800968770 - 32322, (int)key));
    if (service == null) return null;
    byte[] vendorBytes = service.getByteArrayProperty(decryptString(-800968770 - -(char)-19172, 800968770 - 26957, (int)key));
    // Native.toString stops at the first zero byte of the property data.
    String vendor = vendorBytes != null ? Native.toString(vendorBytes, StandardCharsets.UTF_8) : null;
    byte[] nameBytes = service.getByteArrayProperty(decryptString(-800968770 - -(char)-19171, 800968770 - (char)-23840, (int)key));
    String name = nameBytes != null ? Native.toString(nameBytes, StandardCharsets.UTF_8) : null;
    // The service is released before the null checks, so it is freed whether or not a pair is
    // returned.
    service.release();
    if (vendor == null) return null;
    return name != null ? new Pair(vendor, name) : null;
  }

  private static Pair readLinuxInfo(long salt, short cryptKey) throws Exception {
    long key = salt << 16 | (long)cryptKey << 48 >>> 48;
    var root = Path.of(decryptString(-1698929340 - -(char)-25509, 1698929340 - (char)-11605, (int)key));
    // Unlike the other readers, a missing or unreadable file throws instead of returning null.
    var vendor = Files.readString(root.resolve(decryptString(-1698929340 - -(char)-25510, -1698798270 + -(char)-1183, (int)key))).trim();
    var name = Files.readString(root.resolve(decryptString(-1698929340 - -(char)-25511, -1698929340 - -(char)-24162, (int)key))).trim();
    return new Pair(vendor, name);
  }

  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      // Unwraps InvocationTargetException so callers see the invoked method's own exception rather
      // than the reflection wrapper.
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

  // Splits a blob of length-prefixed chunks and unmasks each chunk with the given key.
  private static int decodeChunks(String blob, int firstLength, int key, String[] out, int offset) {
    int length = firstLength;
    int pos = 0;
    while (true) {
      // Each chunk must be at least one character long, because the do-while loop below touches
      // index 0 before it checks the length.
      char[] chars = blob.substring(pos, pos + length).toCharArray();
      int i = 0;
      do {
        chars[i] ^= (char)(key ^ CHUNK_MASK[i % 7]);
        i++;
      }
      while (i < chars.length);
      out[offset++] = new String(chars).intern();
      pos += length;
      if (pos >= blob.length()) {
        return offset;
      }
      // Every chunk after the first is preceded by one character that holds its length.
      length = blob.charAt(pos);
      pos++;
    }
  }

  private static String decryptString(int id, int seed, int key) {
    // The index must land within the 27 table slots, so each caller's id has to be paired with the
    // matching key.
    int index = (id ^ key ^ 0x2371) & 0xffff;
    // A slot is decoded only once; later calls return the cached string whatever seed they pass.
    if (cache[index] == null) {
      char[] chars = strings[index].toCharArray();
      int base = KEY_TABLE[chars[0] & 0xff];
      int mixed = seed ^ key;
      // The starting key is a byte minus base, wrapped into 0..255: a low byte of 16 with base 20
      // gives -4 + 256 = 252.
      int evenKey = (mixed & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          // After each character the key is rotated right by 3 bits within a byte and mixed with
          // the decoded character, so 0x01 becomes 0x20 before that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      cache[index] = new String(chars).intern();
    }
    return cache[index];
  }
}
