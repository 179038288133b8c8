package com.belrivio.helper;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;
import com.app.common.model.Value;
import com.intellij.ide.plugins.startup.ActivityRegistry;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.CacheResult;
import com.intellij.ide.plugins.startup.MessageFormatter;
import com.S.v.S.cache.MemberResolver;
import com.S.v.S.eventlog.EventLogger;
import com.plugin.core.license.eventlog.LicenseType;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

public final class LicenseChecks {
  public static final @NotNull CacheKey product;

  private static final String[] strings;
  private static final String[] cache;

  static {
    final long seed = 33084007115200L;
    final long productSeed = seed ^ 0x4052a891ec90L;
    final String[] decoded = new String[24];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '\u0004';
    int xorKey = 34;
    boolean lastBlob = false;
    int offset = -1;
    // Each blob holds chunks, every chunk after the first is preceded by its length character.
    while (true) {
      offset++;
      final char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
      int i = 0;
      do {
        final int mask;
        switch (i % 7) {
          case 0: mask = 20; break;
          case 1: mask = 99; break;
          case 2: mask = 56; break;
          case 3: mask = 28; break;
          case 4: mask = 46; break;
          case 5: mask = 50; break;
          default: mask = 62; break;
        }
        chars[i] = (char) (chars[i] ^ (xorKey ^ mask));
        i++;
      } while (i < chars.length);
      decoded[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < blobLength) {
        chunkLength = blob.charAt(offset);
        continue;
      }
      if (lastBlob) {
        break;
      }
      // The second blob uses its own first chunk length and key.
      lastBlob = true;
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0015';
      xorKey = 39;
      offset = -1;
    }
    strings = decoded;
    cache = new String[24];
    product = CacheKey.create(decryptString(-125958270 - 7479, -125958270 - 4971, (int) seed), productSeed,
        decryptString(-125958270 - 7486, -125958270 - 27083, (int) seed));
  }

  public static void dispatch(final DataSource source, final long r) {
    final long r3 = r ^ 0x5bee23df94abL;
    EventLogger.getInstance();
    try {
      (decryptString(251654400 - (char) -22865, -251654400 - -(char) -27983, (int) r)
          .equalsIgnoreCase(System.getProperty(decryptString(251654400 - (char) -22864, 251654400 - (char) -31570, (int) r)))
          ? new DevelopmentDispatcher() : new DialogController()).start(r3, source);
    } finally {
      EventLogger.getInstance().finish();
    }
  }

  public static boolean hasVisibleFrame() {
    String[] tmpArray = NotificationHelper.getStringTable();
    for (Window window : Window.getWindows()) {
      if (window instanceof Frame && window.isVisible()) return true;
    }
    return false;
  }

  public static boolean isInitialStartPending() {
    String[] tmpArray = NotificationHelper.getStringTable();
    return StartupUtil.isInitialStart != null && !StartupUtil.isInitialStart.isCompleted();
  }

  public static boolean isBaseProduct(final @NotNull CacheKey type) {
    String[] tmpArray = NotificationHelper.getStringTable();
    return type == CacheKey.BASE;
  }

  public static boolean isLicensed(final @NotNull CacheKey type, final @NotNull DataSource source, final long r, final char c) {
    final long r4 = r << 16 | (long) c << 48 >>> 48;
    String[] tmpArray = NotificationHelper.getStringTable();
    if (decryptString(1255126320 + 14497, -1255126320 - 18382, (int) r4)
        .equalsIgnoreCase(System.getProperty(decryptString(1255126320 + 14496, 1255126320 + 17949, (int) r4)))) return true;
    return matchesProduct(type, source);
  }

  public static boolean matchesProduct(final @NotNull CacheKey type, final @NotNull DataSource source) {
    String[] tmpArray = NotificationHelper.getStringTable();
    if (type.equals(source.getProduct())) return false;
    else if (source.includes(type)) return false;
    return true;
  }

  public static boolean hasLicenseFor(final @NotNull CacheKey type, final @NotNull DataSource source) {
    String[] tmpArray = NotificationHelper.getStringTable();
    final CacheResult r = source.getResult(type);
    if (r != null && r.isValid()) {
        return true;
    }
    return false;
  }

  static @NotNull LicenseType getLicenseType(final @NotNull DataSource source) {
    String[] tmpArray = NotificationHelper.getStringTable();
    final CacheKey type = source.getProduct();
    if (type == null) return LicenseType.None;
    final CacheResult r = source.getResult(type);
    if (r == null) return LicenseType.None;
    if (r.isTrial()) return LicenseType.Trial;
    final Value value = r.getValue();
    if (value == null) return LicenseType.None;
    if (value.isStudent()) return LicenseType.Student;
    if (value.isClassroom()) return LicenseType.Classroom;
    if (value.isOpenSource()) return LicenseType.OpenSource;
    if (value.isPersonal()) return LicenseType.Personal;
    if (value.isNonCommercial()) return LicenseType.NonCommercial;
    return LicenseType.Commercial;
  }

  public static boolean isAppModeEnabled(final long r) {
    try {
      final long r2 = r ^ 0x2a68ab7c90b9L;
      String[] tmpArray = NotificationHelper.getStringTable();
      final Application application = ApplicationManager.getApplication();
      final Object[] args = MemberResolver.noArgs();
      final Method method = MemberResolver.resolve(8193623746023559259L, r);
      final boolean enabled;
      try {
        enabled = ((Boolean) method.invoke(application, args)).booleanValue();
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!enabled) return true;
      return ActivityRegistry.isActive(r2);
    } catch (final Throwable e) {
      throw sneakyThrow(e);
    }
  }

  static @Nls @NotNull String getLicenseLabel(final @NotNull long r, final @NotNull DataSource source) {
    try {
      String[] tmpArray = NotificationHelper.getStringTable();
      String label;
      final Object[] wrapArgs = MemberResolver.args(source.getProduct());
      final Method wrapMethod = MemberResolver.resolve(-2535469915268331909L, r);
      final Object wrapped;
      try {
        wrapped = wrapMethod.invoke(null, wrapArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] mapArgs = MemberResolver.args((Function<CacheKey, String>) key -> source.getProductName(key));
      final Method mapMethod = MemberResolver.resolve(-2535262407329161953L, r);
      final Object mapped;
      try {
        mapped = mapMethod.invoke(wrapped, mapArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] fallbackArgs = MemberResolver.args((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance().getVersionName());
      final Method fallbackMethod = MemberResolver.resolve(-2592398680326496820L, r);
      try {
        label = (String) fallbackMethod.invoke(mapped, fallbackArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (StringUtil.isEmptyOrSpaces(label)) return MessageFormatter.message(decryptString(2118615480 - (char) -23884, 2118615480 - (char) -25553, (int) r), new Object[0]);
      if (label.length() > 25) label = label.substring(0, 24) + decryptString(2118615480 - (char) -23885, -2118615480 - -(char) -31082, (int) r);
      return MessageFormatter.message(decryptString(2118615480 - (char) -23886, -2118615480 - -(char) -4799, (int) r), new Object[] { label });
    } catch (final Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public static @NotNull @Unmodifiable List<IdeaPluginDescriptor> getDisabledPaidPlugins() {
    final List<IdeaPluginDescriptor> list = ContainerUtil.filter(PluginManager.getPlugins(), descriptor -> isDisabledPaidPlugin(descriptor));
    return list;
  }

  private static boolean isDisabledPaidPlugin(final IdeaPluginDescriptor ideaPluginDescriptor) {
    String[] tmpArray = NotificationHelper.getStringTable();
    return !ideaPluginDescriptor.isEnabled() && ideaPluginDescriptor.getProductCode() != null;
  }

  private static String decryptString(int s1, int s2, int r) {
    int s = (s1 ^ r ^ 908) & 0xffff;
    if (cache[s] == null) {
        char[] data = strings[s].toCharArray();
        int key;
        switch (data[0] & 0xff) {
            case 0: key = 234; break;
            case 1: key = 121; break;
            case 2: key = 140; break;
            case 3: key = 32; break;
            case 4: key = 227; break;
            case 5: key = 57; break;
            case 6: key = 77; break;
            case 7: key = 222; break;
            case 8: key = 33; break;
            case 9: key = 202; break;
            case 10: key = 51; break;
            case 11: key = 109; break;
            case 12: key = 95; break;
            case 13: key = 253; break;
            case 14: key = 47; break;
            case 15: key = 133; break;
            case 16: key = 240; break;
            case 17: key = 149; break;
            case 18: key = 153; break;
            case 19: key = 60; break;
            case 20: key = 100; break;
            case 21: key = 87; break;
            case 22: key = 25; break;
            case 23: key = 205; break;
            case 24: key = 232; break;
            case 25: key = 148; break;
            case 26: key = 67; break;
            case 27: key = 199; break;
            case 28: key = 134; break;
            case 29: key = 183; break;
            case 30: key = 52; break;
            case 31: key = 197; break;
            case 32: key = 6; break;
            case 33: key = 123; break;
            case 34: key = 145; break;
            case 35: key = 255; break;
            case 36: key = 26; break;
            case 37: key = 64; break;
            case 38: key = 21; break;
            case 39: key = 200; break;
            case 40: key = 236; break;
            case 41: key = 212; break;
            case 42: key = 171; break;
            case 43: key = 94; break;
            case 44: key = 128; break;
            case 45: key = 156; break;
            case 46: key = 137; break;
            case 47: key = 74; break;
            case 48: key = 176; break;
            case 49: key = 216; break;
            case 50: key = 84; break;
            case 51: key = 80; break;
            case 52: key = 27; break;
            case 53: key = 178; break;
            case 54: key = 211; break;
            case 55: key = 162; break;
            case 56: key = 11; break;
            case 57: key = 49; break;
            case 58: key = 58; break;
            case 59: key = 41; break;
            case 60: key = 105; break;
            case 61: key = 150; break;
            case 62: key = 18; break;
            case 63: key = 66; break;
            case 64: key = 108; break;
            case 65: key = 97; break;
            case 66: key = 22; break;
            case 67: key = 198; break;
            case 68: key = 102; break;
            case 69: key = 208; break;
            case 70: key = 138; break;
            case 71: key = 76; break;
            case 72: key = 103; break;
            case 73: key = 214; break;
            case 74: key = 31; break;
            case 75: key = 215; break;
            case 76: key = 15; break;
            case 77: key = 1; break;
            case 78: key = 63; break;
            case 79: key = 16; break;
            case 80: key = 179; break;
            case 81: key = 61; break;
            case 82: key = 220; break;
            case 83: key = 113; break;
            case 84: key = 54; break;
            case 85: key = 203; break;
            case 86: key = 130; break;
            case 87: key = 81; break;
            case 88: key = 132; break;
            case 89: key = 224; break;
            case 90: key = 166; break;
            case 91: key = 141; break;
            case 92: key = 20; break;
            case 93: key = 241; break;
            case 94: key = 110; break;
            case 95: key = 75; break;
            case 96: key = 48; break;
            case 97: key = 59; break;
            case 98: key = 96; break;
            case 99: key = 3; break;
            case 100: key = 151; break;
            case 101: key = 219; break;
            case 102: key = 159; break;
            case 103: key = 246; break;
            case 104: key = 154; break;
            case 105: key = 35; break;
            case 106: key = 23; break;
            case 107: key = 106; break;
            case 108: key = 111; break;
            case 109: key = 169; break;
            case 110: key = 125; break;
            case 111: key = 164; break;
            case 112: key = 248; break;
            case 113: key = 161; break;
            case 114: key = 249; break;
            case 115: key = 239; break;
            case 116: key = 82; break;
            case 117: key = 28; break;
            case 118: key = 165; break;
            case 119: key = 92; break;
            case 120: key = 147; break;
            case 121: key = 69; break;
            case 122: key = 206; break;
            case 123: key = 251; break;
            case 124: key = 192; break;
            case 125: key = 136; break;
            case 126: key = 99; break;
            case 127: key = 225; break;
            case 128: key = 135; break;
            case 129: key = 86; break;
            case 130: key = 245; break;
            case 131: key = 250; break;
            case 132: key = 62; break;
            case 133: key = 56; break;
            case 134: key = 88; break;
            case 135: key = 247; break;
            case 136: key = 218; break;
            case 137: key = 13; break;
            case 138: key = 174; break;
            case 139: key = 45; break;
            case 140: key = 98; break;
            case 141: key = 163; break;
            case 142: key = 4; break;
            case 143: key = 129; break;
            case 144: key = 168; break;
            case 145: key = 85; break;
            case 146: key = 244; break;
            case 147: key = 36; break;
            case 148: key = 158; break;
            case 149: key = 12; break;
            case 150: key = 184; break;
            case 151: key = 195; break;
            case 152: key = 139; break;
            case 153: key = 144; break;
            case 154: key = 10; break;
            case 155: key = 118; break;
            case 156: key = 127; break;
            case 157: key = 160; break;
            case 158: key = 201; break;
            case 159: key = 191; break;
            case 160: key = 233; break;
            case 161: key = 0; break;
            case 162: key = 9; break;
            case 163: key = 29; break;
            case 164: key = 119; break;
            case 165: key = 175; break;
            case 166: key = 143; break;
            case 167: key = 235; break;
            case 168: key = 14; break;
            case 169: key = 101; break;
            case 170: key = 71; break;
            case 171: key = 68; break;
            case 172: key = 17; break;
            case 173: key = 122; break;
            case 174: key = 79; break;
            case 175: key = 89; break;
            case 176: key = 194; break;
            case 177: key = 78; break;
            case 178: key = 55; break;
            case 179: key = 229; break;
            case 180: key = 196; break;
            case 181: key = 39; break;
            case 182: key = 93; break;
            case 183: key = 90; break;
            case 184: key = 7; break;
            case 185: key = 73; break;
            case 186: key = 243; break;
            case 187: key = 124; break;
            case 188: key = 254; break;
            case 189: key = 230; break;
            case 190: key = 24; break;
            case 191: key = 226; break;
            case 192: key = 50; break;
            case 193: key = 2; break;
            case 194: key = 185; break;
            case 195: key = 46; break;
            case 196: key = 107; break;
            case 197: key = 38; break;
            case 198: key = 238; break;
            case 199: key = 37; break;
            case 200: key = 30; break;
            case 201: key = 228; break;
            case 202: key = 157; break;
            case 203: key = 8; break;
            case 204: key = 19; break;
            case 205: key = 180; break;
            case 206: key = 117; break;
            case 207: key = 177; break;
            case 208: key = 65; break;
            case 209: key = 188; break;
            case 210: key = 152; break;
            case 211: key = 42; break;
            case 212: key = 204; break;
            case 213: key = 209; break;
            case 214: key = 142; break;
            case 215: key = 126; break;
            case 216: key = 91; break;
            case 217: key = 44; break;
            case 218: key = 221; break;
            case 219: key = 237; break;
            case 220: key = 112; break;
            case 221: key = 83; break;
            case 222: key = 173; break;
            case 223: key = 34; break;
            case 224: key = 131; break;
            case 225: key = 181; break;
            case 226: key = 115; break;
            case 227: key = 242; break;
            case 228: key = 114; break;
            case 229: key = 43; break;
            case 230: key = 70; break;
            case 231: key = 190; break;
            case 232: key = 120; break;
            case 233: key = 231; break;
            case 234: key = 170; break;
            case 235: key = 40; break;
            case 236: key = 189; break;
            case 237: key = 193; break;
            case 238: key = 223; break;
            case 239: key = 252; break;
            case 240: key = 146; break;
            case 241: key = 186; break;
            case 242: key = 213; break;
            case 243: key = 167; break;
            case 244: key = 104; break;
            case 245: key = 172; break;
            case 246: key = 210; break;
            case 247: key = 116; break;
            case 248: key = 207; break;
            case 249: key = 182; break;
            case 250: key = 53; break;
            case 251: key = 187; break;
            case 252: key = 5; break;
            case 253: key = 217; break;
            case 254: key = 155; break;
            default: key = 72; break;
        }
        int keyX = key;
        int cypher1 = (((s2 ^ r) & 0xff) - keyX);
        if (cypher1 < 0) cypher1 += 256;
        int cypher0 = ((((s2 ^ r) & 0xffff) >>> 8) - keyX);
        if (cypher0 < 0) cypher0 += 256;
        for (int i = 0; i < data.length; i++) {
            if ((i % 2) == 0) {
                data[i] ^= cypher1;
                cypher1 = (data[i] ^ ((cypher1 >>> 3) | (cypher1 << 5))) & 0xff;
            } else {
                data[i] ^= cypher0;
                cypher0 = (data[i] ^ ((cypher0 >>> 3) | (cypher0 << 5))) & 0xff;
            }
        }
        cache[s] = new String(data).intern();
    }
    return cache[s];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
