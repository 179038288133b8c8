/*
 * Builds a machine identifier string from a caller-supplied prefix and a hardware check. When
 * CacheManager.getFlags() returns null, getHashedMachineId anonymizes the prefix through
 * MachineIdManager, passes its UTF-8 bytes through two methods resolved via ReflectionHelper, and
 * puts one of two decoded prefixes in front of the result. The choice of prefix comes from
 * isVirtualMachine. That method gets a manufacturer and model pair from readHardwareInfo, which
 * uses WMI on Windows, IOKit on macOS and two files on Linux, and matches the pair against decoded
 * string sets and patterns. Each literal text comes from decodeString, which decodes entries of a
 * static table on first use and caches them.
 */
package com.S.v.S.cache;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import com.app.core.platform.cache.ReflectionHelper;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class MachineIdentifier {
  /**
   * Masked entries for all decodeString lookups, filled once by the static initializer. There are
   * 27 slots.
   */
  private static final String[] encodedStrings;
  /**
   * Cache of decoded entries, the same size as encodedStrings and indexed by the same hash. A null
   * slot means that entry has not been decoded yet.
   */
  private static final String[] decodedStrings;

  static {
    String[] table = new String[27];
    // The first batch is unmasked with key 121 starting at slot 0. The returned count is the next
    // free slot.
    int count = unpackStrings("", 25, 121, table, 0);
    // The second batch uses key 90 and continues at the slot where the first batch stopped, so the
    // two batches fill the table one after the other.
    unpackStrings("", 10, 90, table, count);
    encodedStrings = table;
    decodedStrings = new String[27];
  }

  private static final Logger log = Logger.getInstance(MachineIdentifier.class);

  /**
   * Returns the decoded prefix followed by the processed id. The prefix always depends on
   * isVirtualMachine, even when flags are non-null and machineId stays equal to the argument.
   */
  static String getHashedMachineId(String machineIdPrefix) {
    // This value goes to every decodeString call as the seed, narrowed to its low 32 bits by the
    // int cast. It is also passed to ReflectionHelper.resolveMethod together with each method id.
    long key = 69468360067464L;
    int[] flags = CacheManager.getFlags();
    String machineId = machineIdPrefix;

    // With flags null, an empty prefix is rejected before MachineIdManager is asked for an
    // anonymized id.
    if (flags == null) {
      if (machineIdPrefix.isEmpty()) {
        throw new IllegalArgumentException(decodeString(1559077650 - (char) -9253, 1558946580 + (char) -2213, (int) key));
      }
      machineId = MachineIdManager.INSTANCE.getAnonymizedMachineId(machineIdPrefix);
    }

    if (flags == null) {
      if (machineId != null) {
        // The id is turned into UTF-8 bytes, passed to the first resolved method as a static call
        // with a null target, and the returned object is turned into a String by a second resolved
        // method with no arguments.
        Object[] hashArgs = ReflectionHelper.packArgs(machineId.getBytes(StandardCharsets.UTF_8));
        Object digest = invokeUnwrapped(ReflectionHelper.resolveMethod(-3959611880281325896L, key), null, hashArgs);
        Object[] noArgs = ReflectionHelper.emptyArgs();
        machineId = (String)invokeUnwrapped(ReflectionHelper.resolveMethod(-3901631908527169892L, key), digest, noArgs);
      }
      else {
        // If MachineIdManager returned null, a fixed decoded string takes the place of the id.
        machineId = decodeString(1559077650 - (char) -9252, -1558946580 + -(char) -8362, (int) key);
      }
    }

    // virtual machines get their own prefix
    String prefix = isVirtualMachine()
                    ? decodeString(1559077650 - (char) -9251, -1559077650 - -(char) -17693, (int) key)
                    : decodeString(1559077650 - (char) -9250, 1559077650 - (char) -270, (int) key);
    // The two prefixes differ, so one machine yields different results depending on whether it is
    // judged a virtual machine.
    return prefix + machineId;
  }

  /**
   * The checks run in order and the first match returns true: membership of the manufacturer,
   * membership of the model, then three prefix/contains pattern pairs. No match gives false.
   */
  private static boolean isVirtualMachine() {
    long key = 17046787526772L;
    int[] flags = CacheManager.getFlags();
    Pair<String, String> info = readHardwareInfo();
    // When hardware info could not be read (unsupported OS or any failure in readHardwareInfo),
    // the machine is treated as not virtual.
    if (flags == null && info == null) {
      return false;
    }

    // With flags null, manufacturer and model are simply the first and second members of the pair.
    String manufacturer = (String)(flags != null ? (Object)info : info.first), model = info.second;

    // Six decoded strings are packed as the arguments of a statically resolved factory method. Its
    // result is the lookup object used for the manufacturer test.
    Object[] manufacturerLookupArgs = ReflectionHelper.packArgs(decodeString(62389320 - (char) -8839, -62389320 - -(char) -29313, (int) key),
                                                                decodeString(62389320 - (char) -8838, -62389320 - -(char) -24777, (int) key),
                                                                decodeString(62389320 - (char) -8837, 62389320 - (char) -21941, (int) key),
                                                                decodeString(62389320 - (char) -8836, 62389320 - (char) -22878, (int) key),
                                                                decodeString(62389320 - (char) -8827, -62389320 - -(char) -30387, (int) key),
                                                                decodeString(62389320 - (char) -8826, 62389320 - (char) -31557, (int) key));
    Object manufacturerLookup = invokeUnwrapped(ReflectionHelper.resolveMethod(1220697128238276355L, key), null, manufacturerLookupArgs);
    Object[] manufacturerArgs = ReflectionHelper.packArgs(manufacturer);
    // The same resolved method (id 1162263722869376698L) is used on both lookup objects. It takes
    // one String and must return a Boolean, which is unboxed here.
    boolean isVbox = (Boolean)invokeUnwrapped(ReflectionHelper.resolveMethod(1162263722869376698L, key), manufacturerLookup, manufacturerArgs);
    if (isVbox) return true;

    // The model lookup is built from its own four decoded strings, separately from the
    // manufacturer set.
    Object[] modelLookupArgs = ReflectionHelper.packArgs(decodeString(62389320 - (char) -8825, -62389320 - -(char) -15306, (int) key),
                                                         decodeString(62389320 - (char) -8824, 62389320 - (char) -4389, (int) key),
                                                         decodeString(62389320 - (char) -8831, 62389320 - (char) -23029, (int) key),
                                                         decodeString(62389320 - (char) -8830, 62389320 - (char) -29296, (int) key));
    Object modelLookup = invokeUnwrapped(ReflectionHelper.resolveMethod(1220791409041968347L, key), null, modelLookupArgs);
    Object[] modelArgs = ReflectionHelper.packArgs(model);
    isVbox = (Boolean)invokeUnwrapped(ReflectionHelper.resolveMethod(1162263722869376698L, key), modelLookup, modelArgs);
    if (isVbox) return true;

    // This pattern matches only when the manufacturer prefix and the model prefix both match.
    if (manufacturer.startsWith(decodeString(62389320 - (char) -8829, -62389320 - -(char) -18987, (int) key)) &&
        model.startsWith(decodeString(62389320 - (char) -8828, -62389320 - -(char) -16079, (int) key))) {
      return true;
    }
    // This rule needs the manufacturer prefix together with either a model prefix or a substring
    // anywhere in the model.
    if (manufacturer.startsWith(decodeString(62389320 - (char) -8851, -62389320 - -32083, (int) key)) &&
        (model.startsWith(decodeString(62389320 - (char) -8850, -62389320 - -(char) -2834, (int) key)) ||
         model.contains(decodeString(62389320 - (char) -8849, -62389320 - -(char) -25034, (int) key)))) {
      return true;
    }
    // The last rule looks only at the model, so it can match whatever the manufacturer is.
    return model.startsWith(decodeString(62389320 - (char) -8848, 62389320 - (char) -2626, (int) key));
  }

  /**
   * Dispatches on OS.CURRENT. Any Throwable from a reader, including native or I/O errors, is
   * logged at debug level and becomes null, so callers never see reader exceptions.
   */
  private static Pair<String, String> readHardwareInfo() {
    try {
      switch (OS.CURRENT) {
        case Windows:
          return readWindowsInfo();
        case macOS:
          return readMacInfo();
        case Linux:
          return readLinuxInfo();
        default:
          return null;
      }
    }
    catch (Throwable t) {
      log.debug(t);
      return null;
    }
  }

  /**
   * Queries WMI and returns the Manufacturer and Model of the first result row (index 0). It
   * returns null when there are no rows or when either value is not a String.
   */
  private static Pair<String, String> readWindowsInfo() throws Exception {
    long key = 17914141182671L;
    int[] flags = CacheManager.getFlags();
    // COM must be initialized on the calling thread before the JNA WMI query can run. The
    // apartment-threaded model is requested here.
    Ole32.INSTANCE.CoInitializeEx(null, Ole32.COINIT_APARTMENTTHREADED);

    // execute(2000) bounds the WMI query with a timeout of 2000 milliseconds.
    WbemcliUtil.WmiResult<WmiComputerSystemProperty> result = new WbemcliUtil.WmiQuery<>(
        decodeString(-167376390 + -(char) -31338, -167376390 - 30149, (int) key), WmiComputerSystemProperty.class).execute(2000);
    if (flags != null || result.getResultCount() > 0) {
      Object manufacturer = flags != null ? result : result.getValue(WmiComputerSystemProperty.Manufacturer, 0);
      Object model = result.getValue(WmiComputerSystemProperty.Model, 0);
      if (flags != null || manufacturer instanceof String) {
        String manufacturer_ = (String)manufacturer;
        if (flags != null || model instanceof String) {
          String model_ = (String)model;
          return new Pair<>(manufacturer_, model_);
        }
      }
    }

    return null;
  }

  /**
   * Looks up one IOKit service and reads two byte-array properties from it. With flags null, it
   * returns a pair only when both decoded strings are non-null.
   */
  private static Pair<String, String> readMacInfo() {
    long key = 90249914310078L;
    int[] flags = CacheManager.getFlags();
    var entry = IOKitUtil.getMatchingService(decodeString(-233435670 + -(char) -17706, 233435670 + (char) -22465, (int) key));
    // A missing service gives null before any property is read.
    if (flags == null && entry == null) {
      return null;
    }

    // Native.toString turns the property bytes into a String up to the first NUL byte, using
    // UTF-8. A missing property leaves the value null.
    byte[] manufacturerBytes = entry.getByteArrayProperty(decodeString(-233435670 + -(char) -17709, -233435670 + -(char) -19295, (int) key));
    String manufacturer = flags == null && manufacturerBytes == null ?
                          null :
                          Native.toString(manufacturerBytes, StandardCharsets.UTF_8);
    byte[] modelBytes = entry.getByteArrayProperty(decodeString(-233435670 + -(char) -17708, -233435670 + -(char) -22111, (int) key));
    String model = flags == null && modelBytes == null ?
                   null :
                   Native.toString(modelBytes, StandardCharsets.UTF_8);

    // The IOKit entry is released only after both properties are read, since both reads use it.
    entry.release();

    if (flags == null && manufacturer == null) return null;
    // At this point manufacturer is non-null, so with flags null the pair is built only if model
    // is also non-null.
    return (flags == null ? model : manufacturer) != null ? new Pair<>(manufacturer, model) : null;
  }

  /**
   * Reads two files under the dmiPath directory and trims surrounding whitespace such as a
   * trailing newline. A missing file throws, and readHardwareInfo turns that into null.
   */
  private static Pair<String, String> readLinuxInfo() throws Exception {
    long key = 73385988235473L;
    var dmiPath = Path.of(decodeString(-2117960130 - -12344, 2117960130 - 23317, (int) key));
    var manufacturer = Files.readString(dmiPath.resolve(decodeString(-2117960130 - -12345, -2117960130 - -5464, (int) key))).trim();
    var model = Files.readString(dmiPath.resolve(decodeString(-2117960130 - -12342, -2117960130 - -19447, (int) key))).trim();
    return new Pair<>(manufacturer, model);
  }

  // Calls the method and lets the exception of the called code through unwrapped
  private static Object invokeUnwrapped(Method method, Object target, Object[] args) {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Rethrowing the target exception keeps the called method's own exception type instead of
      // the reflective wrapper.
      throw sneakyThrow(e.getTargetException());
    }
    catch (IllegalAccessException e) {
      // An access failure is also rethrown as it is, without being declared.
      throw sneakyThrow(e);
    }
  }

  /**
   * The cast to T is erased at run time, so any Throwable, checked or not, is thrown without a
   * throws clause. The RuntimeException return type only lets callers write throw sneakyThrow(...)
   * so the compiler sees the branch end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

  // Splits a packed blob into length-prefixed segments and unmasks each one into the table
  private static int unpackStrings(String packed, int firstLength, int key, String[] table, int count) {
    // The first segment's length comes from the caller. Each later segment is preceded by one char
    // whose numeric value is that segment's length.
    int length = packed.length();
    int segmentLength = firstLength;
    // Starting at -1 makes the first increment land on index 0. Later increments step past the
    // length char. For example, a blob of 6 chars with firstLength 3 and a char of value 2 at
    // index 3 gives segments [0,3) and [4,6), and count grows by 2.
    int position = -1;
    while (true) {
      position++;
      table[count++] = unmaskSegment(packed.substring(position, position + segmentLength), key);
      position += segmentLength;
      if (position >= length) {
        return count;
      }
      // The char right after a segment is read as the next length. The following loop pass skips
      // over it with position++.
      segmentLength = packed.charAt(position);
    }
  }

  /**
   * XORs each char with key ^ salt. The salt cycles through seven fixed values by position (i %
   * 7), so chars 0 and 7 use the same salt.
   */
  private static String unmaskSegment(String segment, int key) {
    char[] chars = segment.toCharArray();
    int i = 0;
    // The do-while body runs before the length check, so the segment must hold at least one
    // character.
    do {
      int salt;
      switch (i % 7) {
        case 0: salt = 112; break;
        case 1: salt = 38; break;
        case 2: salt = 125; break;
        case 3: salt = 54; break;
        case 4: salt = 123; break;
        case 5: salt = 78; break;
        default: salt = 28; break;
      }
      chars[i] = (char)(chars[i] ^ (key ^ salt));
      i++;
    }
    while (i < chars.length);
    // Interning makes equal unmasked strings share one instance.
    return new String(chars).intern();
  }

  /**
   * Decodes one table entry on first request and then returns the cached, interned result. The
   * same indexKey and seed always give the same slot, while maskKey only matters on the first
   * decode of that slot.
   */
  private static String decodeString(int indexKey, int maskKey, int seed) {
    // The slot is the low 16 bits of indexKey ^ seed ^ 0xEBF. Callers must pass values that land
    // in 0..26, the table size.
    int hash = (indexKey ^ seed ^ 0xEBF) & 0xFFFF;
    if (decodedStrings[hash] == null) {
      char[] data = encodedStrings[hash].toCharArray();
      int xs;
      // The low byte of the entry's first char selects a substitution value xs from this 256-entry
      // mapping. Values above 254 fall to the default.
      switch (data[0] & 0xFF) {
        case 0: xs = 23; break;
        case 1: xs = 176; break;
        case 2: xs = 201; break;
        case 3: xs = 52; break;
        case 4: xs = 241; break;
        case 5: xs = 152; break;
        case 6: xs = 135; break;
        case 7: xs = 44; break;
        case 8: xs = 160; break;
        case 9: xs = 111; break;
        case 10: xs = 129; break;
        case 11: xs = 167; break;
        case 12: xs = 117; break;
        case 13: xs = 166; break;
        case 14: xs = 19; break;
        case 15: xs = 225; break;
        case 16: xs = 6; break;
        case 17: xs = 243; break;
        case 18: xs = 116; break;
        case 19: xs = 157; break;
        case 20: xs = 181; break;
        case 21: xs = 249; break;
        case 22: xs = 163; break;
        case 23: xs = 53; break;
        case 24: xs = 114; break;
        case 25: xs = 73; break;
        case 26: xs = 236; break;
        case 27: xs = 70; break;
        case 28: xs = 196; break;
        case 29: xs = 38; break;
        case 30: xs = 215; break;
        case 31: xs = 171; break;
        case 32: xs = 40; break;
        case 33: xs = 162; break;
        case 34: xs = 115; break;
        case 35: xs = 255; break;
        case 36: xs = 5; break;
        case 37: xs = 191; break;
        case 38: xs = 132; break;
        case 39: xs = 213; break;
        case 40: xs = 155; break;
        case 41: xs = 172; break;
        case 42: xs = 150; break;
        case 43: xs = 0; break;
        case 44: xs = 252; break;
        case 45: xs = 31; break;
        case 46: xs = 32; break;
        case 47: xs = 89; break;
        case 48: xs = 193; break;
        case 49: xs = 105; break;
        case 50: xs = 34; break;
        case 51: xs = 251; break;
        case 52: xs = 190; break;
        case 53: xs = 221; break;
        case 54: xs = 55; break;
        case 55: xs = 183; break;
        case 56: xs = 168; break;
        case 57: xs = 56; break;
        case 58: xs = 7; break;
        case 59: xs = 57; break;
        case 60: xs = 48; break;
        case 61: xs = 208; break;
        case 62: xs = 164; break;
        case 63: xs = 216; break;
        case 64: xs = 58; break;
        case 65: xs = 179; break;
        case 66: xs = 94; break;
        case 67: xs = 83; break;
        case 68: xs = 202; break;
        case 69: xs = 67; break;
        case 70: xs = 233; break;
        case 71: xs = 76; break;
        case 72: xs = 12; break;
        case 73: xs = 173; break;
        case 74: xs = 159; break;
        case 75: xs = 192; break;
        case 76: xs = 103; break;
        case 77: xs = 50; break;
        case 78: xs = 110; break;
        case 79: xs = 8; break;
        case 80: xs = 219; break;
        case 81: xs = 59; break;
        case 82: xs = 1; break;
        case 83: xs = 118; break;
        case 84: xs = 144; break;
        case 85: xs = 84; break;
        case 86: xs = 81; break;
        case 87: xs = 226; break;
        case 88: xs = 11; break;
        case 89: xs = 209; break;
        case 90: xs = 35; break;
        case 91: xs = 229; break;
        case 92: xs = 222; break;
        case 93: xs = 199; break;
        case 94: xs = 78; break;
        case 95: xs = 175; break;
        case 96: xs = 82; break;
        case 97: xs = 253; break;
        case 98: xs = 46; break;
        case 99: xs = 86; break;
        case 100: xs = 18; break;
        case 101: xs = 20; break;
        case 102: xs = 75; break;
        case 103: xs = 145; break;
        case 104: xs = 100; break;
        case 105: xs = 30; break;
        case 106: xs = 41; break;
        case 107: xs = 10; break;
        case 108: xs = 17; break;
        case 109: xs = 134; break;
        case 110: xs = 99; break;
        case 111: xs = 147; break;
        case 112: xs = 133; break;
        case 113: xs = 37; break;
        case 114: xs = 107; break;
        case 115: xs = 92; break;
        case 116: xs = 98; break;
        case 117: xs = 184; break;
        case 118: xs = 185; break;
        case 119: xs = 9; break;
        case 120: xs = 97; break;
        case 121: xs = 242; break;
        case 122: xs = 14; break;
        case 123: xs = 125; break;
        case 124: xs = 121; break;
        case 125: xs = 239; break;
        case 126: xs = 120; break;
        case 127: xs = 203; break;
        case 128: xs = 153; break;
        case 129: xs = 74; break;
        case 130: xs = 91; break;
        case 131: xs = 36; break;
        case 132: xs = 72; break;
        case 133: xs = 245; break;
        case 134: xs = 131; break;
        case 135: xs = 123; break;
        case 136: xs = 13; break;
        case 137: xs = 142; break;
        case 138: xs = 21; break;
        case 139: xs = 206; break;
        case 140: xs = 113; break;
        case 141: xs = 182; break;
        case 142: xs = 93; break;
        case 143: xs = 149; break;
        case 144: xs = 161; break;
        case 145: xs = 85; break;
        case 146: xs = 4; break;
        case 147: xs = 79; break;
        case 148: xs = 122; break;
        case 149: xs = 217; break;
        case 150: xs = 127; break;
        case 151: xs = 205; break;
        case 152: xs = 156; break;
        case 153: xs = 61; break;
        case 154: xs = 250; break;
        case 155: xs = 198; break;
        case 156: xs = 128; break;
        case 157: xs = 186; break;
        case 158: xs = 90; break;
        case 159: xs = 101; break;
        case 160: xs = 220; break;
        case 161: xs = 42; break;
        case 162: xs = 49; break;
        case 163: xs = 170; break;
        case 164: xs = 88; break;
        case 165: xs = 47; break;
        case 166: xs = 214; break;
        case 167: xs = 158; break;
        case 168: xs = 65; break;
        case 169: xs = 43; break;
        case 170: xs = 204; break;
        case 171: xs = 25; break;
        case 172: xs = 71; break;
        case 173: xs = 66; break;
        case 174: xs = 28; break;
        case 175: xs = 77; break;
        case 176: xs = 33; break;
        case 177: xs = 141; break;
        case 178: xs = 96; break;
        case 179: xs = 27; break;
        case 180: xs = 238; break;
        case 181: xs = 24; break;
        case 182: xs = 189; break;
        case 183: xs = 63; break;
        case 184: xs = 154; break;
        case 185: xs = 177; break;
        case 186: xs = 228; break;
        case 187: xs = 136; break;
        case 188: xs = 195; break;
        case 189: xs = 210; break;
        case 190: xs = 240; break;
        case 191: xs = 227; break;
        case 192: xs = 16; break;
        case 193: xs = 109; break;
        case 194: xs = 211; break;
        case 195: xs = 140; break;
        case 196: xs = 223; break;
        case 197: xs = 197; break;
        case 198: xs = 232; break;
        case 199: xs = 45; break;
        case 200: xs = 22; break;
        case 201: xs = 230; break;
        case 202: xs = 151; break;
        case 203: xs = 137; break;
        case 204: xs = 138; break;
        case 205: xs = 244; break;
        case 206: xs = 106; break;
        case 207: xs = 29; break;
        case 208: xs = 194; break;
        case 209: xs = 234; break;
        case 210: xs = 148; break;
        case 211: xs = 188; break;
        case 212: xs = 80; break;
        case 213: xs = 200; break;
        case 214: xs = 126; break;
        case 215: xs = 26; break;
        case 216: xs = 87; break;
        case 217: xs = 104; break;
        case 218: xs = 15; break;
        case 219: xs = 224; break;
        case 220: xs = 108; break;
        case 221: xs = 187; break;
        case 222: xs = 39; break;
        case 223: xs = 237; break;
        case 224: xs = 235; break;
        case 225: xs = 174; break;
        case 226: xs = 146; break;
        case 227: xs = 68; break;
        case 228: xs = 124; break;
        case 229: xs = 69; break;
        case 230: xs = 95; break;
        case 231: xs = 2; break;
        case 232: xs = 212; break;
        case 233: xs = 130; break;
        case 234: xs = 247; break;
        case 235: xs = 3; break;
        case 236: xs = 54; break;
        case 237: xs = 139; break;
        case 238: xs = 112; break;
        case 239: xs = 178; break;
        case 240: xs = 254; break;
        case 241: xs = 180; break;
        case 242: xs = 246; break;
        case 243: xs = 218; break;
        case 244: xs = 248; break;
        case 245: xs = 143; break;
        case 246: xs = 119; break;
        case 247: xs = 64; break;
        case 248: xs = 62; break;
        case 249: xs = 102; break;
        case 250: xs = 231; break;
        case 251: xs = 207; break;
        case 252: xs = 60; break;
        case 253: xs = 165; break;
        case 254: xs = 169; break;
        default: xs = 51; break;
      }
      // Two starting key bytes come from maskKey ^ seed: x1 from its low byte and x2 from the byte
      // above it.
      int t0 = maskKey ^ seed;
      // Subtracting xs wraps modulo 256. For example, a low byte of 10 with xs 23 gives -13, which
      // becomes 243.
      int x1 = (t0 & 0xFF) - xs;
      if (x1 < 0) {
        x1 += 256;
      }
      int x2 = ((t0 & 0xFFFF) >>> 8) - xs;
      if (x2 < 0) {
        x2 += 256;
      }
      // Chars at even positions use the x1 stream and chars at odd positions use x2, so the two
      // streams are independent.
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          data[i] = (char)(data[i] ^ x1);
          // After each char is decoded, its key byte is rotated right by 3 within 8 bits and XORed
          // with the decoded char. Each decoded char therefore changes the key for the next char
          // at the same parity.
          x1 = ((x1 >>> 3 | x1 << 5) ^ data[i]) & 0xFF;
        }
        else {
          data[i] = (char)(data[i] ^ x2);
          x2 = ((x2 >>> 3 | x2 << 5) ^ data[i]) & 0xFF;
        }
      }
      // The decoded value is stored before returning, so later calls with the same slot skip
      // decoding.
      decodedStrings[hash] = new String(data).intern();
    }

    return decodedStrings[hash];
  }
}
