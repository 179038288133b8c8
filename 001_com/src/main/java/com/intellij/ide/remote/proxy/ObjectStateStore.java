package com.intellij.ide.remote.proxy;

import com.intellij.ide.remote.ContextException;
import com.intellij.ide.remote.SessionContext;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.ls.responses.EncodedAsset;
import com.intellij.remote.api.ValueProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObjectStateStore implements Store {
  private static final Logger LOG;
  @NotNull private final SessionContext session;
  private final String comment;
  private final String name;
  private final String version;
  private final Date createdDate;
  private final Date modifiedDate;
  private static final String[] strings;
  private static final String[] decodedCache;

  // Unpacks the masked string table; each segment is preceded by its length.
  static {
    long seed = 64967582537971L;
    String[] table = new String[20];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    char segmentLength = '\u0004';
    int position = -1;
    int mask = 108;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int step;
        switch (index % 7) {
          case 0:
            step = 60;
            break;
          case 1:
            step = 122;
            break;
          case 2:
            step = 11;
            break;
          case 3:
            step = 46;
            break;
          case 4:
            step = 89;
            break;
          case 5:
            step = 29;
            break;
          default:
            step = 63;
            break;
        }
        chars[index] = (char) (chars[index] ^ (mask ^ step));
        index++;
      } while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((position += segmentLength) < packedLength) {
        segmentLength = packed.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = ""
          .length();
      segmentLength = '\u0017';
      position = -1;
      mask = 40;
      lastPart = true;
    }
    strings = table;
    decodedCache = new String[20];
    LOG = Logger.getInstance(decode(-1907199570 - 25440, -1907199570 - 27453, (int) seed));
  }

  public ObjectStateStore(@NotNull SessionContext session, Date created, Date modified, @Nullable String comment, @NonNls String version, @NonNls String file, int i, long seed) {

    this.session = session;
    this.name = version;
    this.version = file;
    this.createdDate = created;
    this.modifiedDate = modified;
    this.comment = comment;
  }

  @Override
  public boolean exists2(long seed) {
    try {
      return new File((String) CodeWithMeReflection.field(-4351305702688849241L, seed).get(this)).exists();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean delete(int i, long seed) {
    try {
      String path = (String) CodeWithMeReflection.field(3532334154855247935L, (long) i << 32 | seed << 32 >>> 32).get(this);
      return FileUtil.delete(new File(path));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void save(long seed, ValueProvider provider) throws Callback {
    try {
      long textKey = seed ^ 0x5257784232cdL;
      long writeKey = seed ^ 0x54453fdc5481L;
      long serializeKey = seed ^ 0x7b8025c1871bL;
      long sourceKey = seed ^ 0x252a06e0d815L;
      boolean alternate = FeatureFlags.isAlternate();
      try {
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream((String) CodeWithMeReflection.field(4341858372909563259L, seed).get(this)))) {
          out.write(0xFF);
          out.write(0xFF);
          boolean matches = provider instanceof BuildInfo;
          if (!alternate) {
            if (matches) {
              final String data = (String) invoke(CodeWithMeReflection.method(4564842680152567518L, seed), (BuildInfo) provider,
                  CodeWithMeReflection.args(textKey));
              invoke(CodeWithMeReflection.method(4341947187923376156L, seed), null,
                  CodeWithMeReflection.args(writeKey, out, decode(2013366270 - (char) -24669, 2013235200 + (char) -1630, (int) seed) + data));
              return;
            }
            matches = provider instanceof ProjectSession;
          }
          if (seed > 0L && !alternate) {
            if (matches) {
              invoke(CodeWithMeReflection.method(4341947187923376156L, seed), null,
                  CodeWithMeReflection.args(writeKey, out, decode(2013366270 - (char) -24668, 2013366270 - (char) -15002, (int) seed)));
              Object encoder = invoke(CodeWithMeReflection.method(4382680813016579212L, seed), null, CodeWithMeReflection.noArgs());
              final byte[] data = (byte[]) invoke(CodeWithMeReflection.method(4341990568400555589L, seed), null,
                  CodeWithMeReflection.args((ProjectSession) provider, serializeKey));
              Object encoded = invoke(CodeWithMeReflection.method(4341754553431104738L, seed), encoder, CodeWithMeReflection.args(data));
              invoke(CodeWithMeReflection.method(4341947187923376156L, seed), null, CodeWithMeReflection.args(writeKey, out, encoded));
              return;
            }
            matches = provider instanceof LicenseSource;
          }
          if (matches) {
            invoke(CodeWithMeReflection.method(4341947187923376156L, seed), null,
                CodeWithMeReflection.args(writeKey, out, decode(2013366270 - (char) -24667, -2013366270 - -(char) -8942, (int) seed)));
            Object value = invoke(CodeWithMeReflection.method(4550158637247249341L, seed), provider, CodeWithMeReflection.args(sourceKey));
            invoke(CodeWithMeReflection.method(4341947187923376156L, seed), null, CodeWithMeReflection.args(writeKey, out, value));
          }
        }
      }
      catch (Throwable t) {
        Logger logger = (Logger) CodeWithMeReflection.field(4345833837958302858L, seed).get(null);
        logger.info(decode(2013366270 - (char) -24666, -2013366270 - -(char) -25632, (int) seed) + t.getMessage());
        throw new StoreException(this, t);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static byte[] serialize(ProjectSession metaData, long seed) throws IOException {
    try {
      long nameKey = seed ^ 0xad68bbd8523L;
      long valueKey = seed ^ 0x591a6c2fe4a5L;
      long assetKey = seed ^ 0x2792bb4adb63L;
      int assetKeyHigh = (int) (assetKey >>> 32);
      long assetKeyLow = assetKey << 32 >>> 32;
      boolean standard = FeatureFlags.isStandard();
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      try (DataOutputStream out = new DataOutputStream(bos)) {
        out.writeUTF((String) invoke(CodeWithMeReflection.method(-5126358552648206394L, seed), metaData, CodeWithMeReflection.args(nameKey)));

        String toUtf8 = (String) invoke(CodeWithMeReflection.method(-5137935911624220216L, seed), metaData, CodeWithMeReflection.args(valueKey));
        if (standard) {
          toUtf8 = (toUtf8 != null) ? toUtf8 : "";
        }
        out.writeUTF(toUtf8);

        Object asset = invoke(CodeWithMeReflection.method(-5138026811150892055L, seed), metaData,
            CodeWithMeReflection.args(assetKeyHigh, assetKeyLow));
        String assetText = (String) invoke(CodeWithMeReflection.method(-4946342225519565180L, seed), asset, CodeWithMeReflection.noArgs());
        if (standard) {
          assetText = (assetText != null) ? assetText : "";
        }
        out.writeUTF(assetText);
      }
      return bos.toByteArray();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable private ValueProvider parseEntry(int i, String content, long seed) {
    try {
      long entryKey = (long) i << 32 | seed << 32 >>> 32;
      long recordKey = entryKey ^ 0x7453306316aeL;
      int recordKeyHigh = (int) (recordKey >>> 32);
      long recordKeyLow = recordKey << 32 >>> 32;
      long descriptorKey = entryKey ^ 0x30e291d19cf2L;
      boolean alternate = FeatureFlags.isAlternate();
      boolean matches = content.startsWith(decode(1768789650 - 11908, 1768789650 - 17440, (int) entryKey));
      if (!alternate) {
        if (matches) {
          return (ProjectSession) invoke(CodeWithMeReflection.method(-4894769370871300707L, entryKey), this,
              CodeWithMeReflection.args(content.substring(decode(1768789650 - 11908, 1768789650 - 17440, (int) entryKey).length()),
                  recordKeyHigh, CodeWithMeReflection.field(-4894892876398253712L, entryKey).get(this), recordKeyLow,
                  CodeWithMeReflection.field(-4894788686672997972L, entryKey).get(this)));
        }
        matches = content.startsWith(decode(1768789650 - 11907, 1768789650 - (char) -29824, (int) entryKey));
      }
      if (matches) {
        return (LicenseInfo) invoke(CodeWithMeReflection.method(-4894650775234799864L, entryKey), this,
            CodeWithMeReflection.args(content.substring(decode(1768789650 - 11907, 1768789650 - (char) -29824, (int) entryKey).length()),
                CodeWithMeReflection.field(-4894892876398253712L, entryKey).get(this),
                CodeWithMeReflection.field(-4894788686672997972L, entryKey).get(this), descriptorKey));
      }
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Writes each character as two bytes, low byte first.
  private static void writeString(long seed, OutputStream out, String content) throws IOException {
    boolean alternate = FeatureFlags.isAlternate();
    int len = content.length();
    for (int i = 0; i < len; i++) {
      char c = content.charAt(i);
      byte a = (byte)(c & 0xff);
      byte b = (byte)((c >> 8) & 0xff);
      out.write(a);
      out.write(b);
      if (alternate) {
        break;
      }
    }
  }

  @Override
  @Nullable public ValueProvider readEntry(long seed) {
    try {
      long readKey = seed ^ 0x3a918588f89aL;
      long entryKey = seed ^ 0x6c6e1726581L;
      int entryKeyHigh = (int) (entryKey >>> 32);
      long entryKeyLow = entryKey << 32 >>> 32;
      try {
        final Object content = invoke(CodeWithMeReflection.method(-2765740097240648333L, seed), this, CodeWithMeReflection.args(readKey));
        return (ValueProvider) invoke(CodeWithMeReflection.method(-2769538732406164506L, seed), this,
            CodeWithMeReflection.args(entryKeyHigh, content, entryKeyLow));
      }
      catch (FileNotFoundException ignored) { }
      catch (Throwable t) {
        ((Logger) CodeWithMeReflection.field(-2765323316674729638L, seed).get(null)).info(t.getMessage());
      }
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  @Nullable public BuildInfo readDescriptor(long seed) {
    try {
      long readKey = seed ^ 0x4b24a1a01dfL;
      long parseKey = seed ^ 0x7a2792a276abL;
      long locationKey = seed ^ 0x1872c6e20876L;
      boolean alternate = FeatureFlags.isAlternate();
      try {
        final Object content = invoke(CodeWithMeReflection.method(2367521399066086454L, seed), this, CodeWithMeReflection.args(readKey));
        return (BuildInfo) invoke(CodeWithMeReflection.method(2367589278236101856L, seed), null, CodeWithMeReflection.args(content, parseKey));
      }
      catch (IOException e) {
        String path = (String) CodeWithMeReflection.field(2367642985793016789L, seed).get(this);

        if (!alternate && (path == null || (seed > 0L && path.isEmpty()))) {
          path = EnvironmentUtil.getValue(decode(1200470130 + 15446, -1200470130 - 7869, (int) seed));
        }
        if (!alternate && (path == null || (seed >= 0L && path.isEmpty()))) {
          path = (String) invoke(CodeWithMeReflection.method(2587877660124417326L, seed), null,
              CodeWithMeReflection.args(decode(1200470130 + 15447, -1200470130 - 18227, (int) seed), null));
        }

        if (seed > 0L && !alternate) {
          if (path == null)
            return null;

          path = path.trim();
        }

        String lowerPath = path;
        if (!alternate) {
          if (path.isEmpty())
            return null;

          lowerPath = StringUtil.toLowerCase(path);
        }

        int prefixId = alternate ? 1 : 0;
        if (seed >= 0L) {
          if (alternate) {
            return (BuildInfo) invoke(CodeWithMeReflection.method(2367718204701665680L, seed), null,
                CodeWithMeReflection.args(locationKey, lowerPath));
          }
          prefixId = 1200470130 + 15444;
        }
        if (!lowerPath.startsWith(decode(prefixId, -1200470130 - -13496, (int) seed))) {
          if (seed <= 0L) {
            return (BuildInfo) (Object) lowerPath;
          }
          if (!lowerPath.startsWith(decode(1200470130 + 15445, -1200470130 - 16657, (int) seed))) {
            return null;
          }
        }

        return (BuildInfo) invoke(CodeWithMeReflection.method(2367718204701665680L, seed), null, CodeWithMeReflection.args(locationKey, path));
      }
      catch (Throwable t) {
        return null;
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable private static BuildInfo parseDescriptor(String content, long seed) {
    try {
      long parseKey = seed ^ 0x625554407eddL;
      boolean standard = FeatureFlags.isStandard();
      StringTokenizer tokenizer = new StringTokenizer(content,
          decode(-718263600 + -(char) -22431, 718263600 + (char) -25814, (int) seed));
      if (standard) {
        boolean hasMore = (Boolean) invoke(CodeWithMeReflection.method(6232298145625135996L, seed), tokenizer, CodeWithMeReflection.noArgs());
        if (!hasMore) {
          return null;
        }
      }
      String token = (String) invoke(CodeWithMeReflection.method(6231973402926573129L, seed), tokenizer, CodeWithMeReflection.noArgs());

      int start = standard ? 1 : 0;
      if (seed >= 0L) {
        if (standard && token == null) {
          return null;
        }
        start = -718263600 + -(char) -22430;
      }
      if (seed > 0L) {
        String prefix = decode(start, -718263600 - 19300, (int) seed);
        if (standard) {
          if (!token.startsWith(prefix)) {
            return null;
          }
          prefix = decode(-718263600 + -(char) -22430, -718263600 - 19300, (int) seed);
        }
        start = prefix.length();
      }
      return (BuildInfo) invoke(CodeWithMeReflection.method(6228664162345918267L, seed), null,
          CodeWithMeReflection.args(parseKey, token.substring(start)));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Skips the two-byte marker, then reads characters stored low byte first.
  private String readString(long seed) throws IOException {
    try {
      boolean alternate = FeatureFlags.isAlternate();
      try (InputStream in = new BufferedInputStream(new FileInputStream((String) CodeWithMeReflection.field(2380254376249569793L, seed).get(this)))) {
        in.read();
        in.read();

        StringBuilder content = new StringBuilder();
        int first;
        while ((first = in.read()) != -1) {
          int second = in.read();
          if (seed >= 0L && !alternate) {
            if (second == -1) {
              break;
            }
            content.append((char) ((second << 8) + first));
          }
          if (alternate) {
            break;
          }
        }
        return content.toString();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private LicenseInfo buildDescriptor(String info, Date expirationDate, Date bdDate, long seed) {
    try {
      long loginKey = seed ^ 0x562ccb088369L;
      long infoKey = seed ^ 0x2aecc9f43cecL;
      long detailKey = seed ^ 0x5e5d30bd1a9cL;
      boolean standard = FeatureFlags.isStandard();
      try {
        final Object options = CodeWithMeReflection.field(2372541594434884776L, seed).get(this);
        final String login = (String) invoke(CodeWithMeReflection.method(2541205261492615087L, seed), options, CodeWithMeReflection.args(loginKey));
        return new LicenseInfo(info, login, infoKey, expirationDate, bdDate);
      }
      catch (ContextException e) {
        String message = (String) invoke(CodeWithMeReflection.method(2545756072378536786L, seed), e, CodeWithMeReflection.args(detailKey));
        StringBuilder sb = new StringBuilder(e.getMessage());
        if (!standard) {
          return null;
        }
        Object logger = message;
        if (seed >= 0L) {
          if (message != null) {
            sb.append(decode(-121895100 - -(char) -4688, 121895100 - (char) -31269, (int) seed)).append(message);
          }
          logger = CodeWithMeReflection.field(2372463776837177385L, seed).get(null);
        }
        ((Logger) logger).info(sb.toString());
        return null;
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private ProjectSession buildRecord(String info, int i, Date expirationDate, long seed, Date bdDate) {
    try {
      long recordKey = (long) i << 32 | seed << 32 >>> 32;
      long createKey = recordKey ^ 0x131c173b778aL;
      int createKeyHigh = (int) (createKey >>> 32);
      long createKeyLow = createKey << 32 >>> 32;
      long detailKey = recordKey ^ 0x1aec910f90c0L;
      boolean alternate = FeatureFlags.isAlternate();
      try {
        Object decoder = invoke(CodeWithMeReflection.method(-6233320049555736763L, recordKey), null, CodeWithMeReflection.noArgs());
        byte[] bytes = (byte[]) invoke(CodeWithMeReflection.method(-6143066681432310479L, recordKey), decoder, CodeWithMeReflection.args(info));
        ProjectSession record;
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
          String name = in.readUTF();
          String key = in.readUTF();
          String certificate = in.readUTF();
          record = (ProjectSession) invoke(CodeWithMeReflection.method(-6266687432121676702L, recordKey), null,
              CodeWithMeReflection.args(key, name, CodeWithMeReflection.field(-6147217008844611852L, recordKey).get(this), expirationDate,
                  createKeyHigh, bdDate, createKeyLow, new EncodedAsset(certificate)));
        }
        return record;
      }
      catch (ContextException e) {
        String readLicense = (String) invoke(CodeWithMeReflection.method(-6266737882126870258L, recordKey), e, CodeWithMeReflection.args(detailKey));
        StringBuilder sb = new StringBuilder(e.getMessage());
        if (alternate) {
          return null;
        }
        Object logger = readLicense;
        if (seed >= 0L) {
          if (readLicense != null) {
            sb.append(decode(1494066930 + (char) -10313, 1494066930 + 30506, (int) recordKey)).append(readLicense);
          }
          logger = CodeWithMeReflection.field(-6147154498030790027L, recordKey).get(null);
        }
        ((Logger) logger).info(sb.toString());
      }
      catch (Throwable t) {
        ((Logger) CodeWithMeReflection.field(-6147154498030790027L, recordKey).get(null))
            .info(decode(1494066930 + (char) -10312, -1494066930 + -(char) -17393, (int) recordKey));
      }
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Decrypts one entry of the string table and caches the result.
  private static String decode( int magic, int iterations, int salt ) {
        int slot = ((( magic ^ salt ) ^ 0xffffd6b2)) & 0xffff;
        if( decodedCache[slot] != null ) {
            return decodedCache[slot];
        }
        char[] s = strings[slot].toCharArray();
        int dynamicKey = 0;
        switch( s[0] & 0xff ) {
            case 0: {
                dynamicKey = 17;
                break;
            }
            case 1: {
                dynamicKey = 234;
                break;
            }
            case 2: {
                dynamicKey = 127;
                break;
            }
            case 3: {
                dynamicKey = 20;
                break;
            }
            case 4: {
                dynamicKey = 88;
                break;
            }
            case 5: {
                dynamicKey = 205;
                break;
            }
            case 6: {
                dynamicKey = 141;
                break;
            }
            case 7: {
                dynamicKey = 130;
                break;
            }
            case 8: {
                dynamicKey = 42;
                break;
            }
            case 9: {
                dynamicKey = 21;
                break;
            }
            case 10: {
                dynamicKey = 240;
                break;
            }
            case 11: {
                dynamicKey = 50;
                break;
            }
            case 12: {
                dynamicKey = 124;
                break;
            }
            case 13: {
                dynamicKey = 199;
                break;
            }
            case 14: {
                dynamicKey = 162;
                break;
            }
            case 15: {
                dynamicKey = 102;
                break;
            }
            case 16: {
                dynamicKey = 107;
                break;
            }
            case 17: {
                dynamicKey = 210;
                break;
            }
            case 18: {
                dynamicKey = 232;
                break;
            }
            case 19: {
                dynamicKey = 41;
                break;
            }
            case 20: {
                dynamicKey = 227;
                break;
            }
            case 21: {
                dynamicKey = 72;
                break;
            }
            case 22: {
                dynamicKey = 131;
                break;
            }
            case 23: {
                dynamicKey = 16;
                break;
            }
            case 24: {
                dynamicKey = 33;
                break;
            }
            case 25: {
                dynamicKey = 125;
                break;
            }
            case 26: {
                dynamicKey = 139;
                break;
            }
            case 27: {
                dynamicKey = 214;
                break;
            }
            case 28: {
                dynamicKey = 120;
                break;
            }
            case 29: {
                dynamicKey = 98;
                break;
            }
            case 30: {
                dynamicKey = 25;
                break;
            }
            case 31: {
                dynamicKey = 104;
                break;
            }
            case 32: {
                dynamicKey = 31;
                break;
            }
            case 33: {
                dynamicKey = 158;
                break;
            }
            case 34: {
                dynamicKey = 137;
                break;
            }
            case 35: {
                dynamicKey = 48;
                break;
            }
            case 36: {
                dynamicKey = 110;
                break;
            }
            case 37: {
                dynamicKey = 108;
                break;
            }
            case 38: {
                dynamicKey = 80;
                break;
            }
            case 39: {
                dynamicKey = 39;
                break;
            }
            case 40: {
                dynamicKey = 32;
                break;
            }
            case 41: {
                dynamicKey = 57;
                break;
            }
            case 42: {
                dynamicKey = 169;
                break;
            }
            case 43: {
                dynamicKey = 226;
                break;
            }
            case 44: {
                dynamicKey = 177;
                break;
            }
            case 45: {
                dynamicKey = 29;
                break;
            }
            case 46: {
                dynamicKey = 239;
                break;
            }
            case 47: {
                dynamicKey = 76;
                break;
            }
            case 48: {
                dynamicKey = 5;
                break;
            }
            case 49: {
                dynamicKey = 218;
                break;
            }
            case 50: {
                dynamicKey = 206;
                break;
            }
            case 51: {
                dynamicKey = 62;
                break;
            }
            case 52: {
                dynamicKey = 44;
                break;
            }
            case 53: {
                dynamicKey = 251;
                break;
            }
            case 54: {
                dynamicKey = 90;
                break;
            }
            case 55: {
                dynamicKey = 253;
                break;
            }
            case 56: {
                dynamicKey = 126;
                break;
            }
            case 57: {
                dynamicKey = 180;
                break;
            }
            case 58: {
                dynamicKey = 202;
                break;
            }
            case 59: {
                dynamicKey = 15;
                break;
            }
            case 60: {
                dynamicKey = 59;
                break;
            }
            case 61: {
                dynamicKey = 63;
                break;
            }
            case 62: {
                dynamicKey = 176;
                break;
            }
            case 63: {
                dynamicKey = 208;
                break;
            }
            case 64: {
                dynamicKey = 89;
                break;
            }
            case 65: {
                dynamicKey = 28;
                break;
            }
            case 66: {
                dynamicKey = 238;
                break;
            }
            case 67: {
                dynamicKey = 224;
                break;
            }
            case 68: {
                dynamicKey = 191;
                break;
            }
            case 69: {
                dynamicKey = 168;
                break;
            }
            case 70: {
                dynamicKey = 201;
                break;
            }
            case 71: {
                dynamicKey = 9;
                break;
            }
            case 72: {
                dynamicKey = 58;
                break;
            }
            case 73: {
                dynamicKey = 228;
                break;
            }
            case 74: {
                dynamicKey = 55;
                break;
            }
            case 75: {
                dynamicKey = 249;
                break;
            }
            case 76: {
                dynamicKey = 174;
                break;
            }
            case 77: {
                dynamicKey = 56;
                break;
            }
            case 78: {
                dynamicKey = 123;
                break;
            }
            case 79: {
                dynamicKey = 212;
                break;
            }
            case 80: {
                dynamicKey = 122;
                break;
            }
            case 81: {
                dynamicKey = 155;
                break;
            }
            case 82: {
                dynamicKey = 231;
                break;
            }
            case 83: {
                dynamicKey = 82;
                break;
            }
            case 84: {
                dynamicKey = 45;
                break;
            }
            case 85: {
                dynamicKey = 178;
                break;
            }
            case 86: {
                dynamicKey = 211;
                break;
            }
            case 87: {
                dynamicKey = 112;
                break;
            }
            case 88: {
                dynamicKey = 151;
                break;
            }
            case 89: {
                dynamicKey = 73;
                break;
            }
            case 90: {
                dynamicKey = 74;
                break;
            }
            case 91: {
                dynamicKey = 188;
                break;
            }
            case 92: {
                dynamicKey = 150;
                break;
            }
            case 93: {
                dynamicKey = 38;
                break;
            }
            case 94: {
                dynamicKey = 187;
                break;
            }
            case 95: {
                dynamicKey = 217;
                break;
            }
            case 96: {
                dynamicKey = 36;
                break;
            }
            case 97: {
                dynamicKey = 35;
                break;
            }
            case 98: {
                dynamicKey = 18;
                break;
            }
            case 99: {
                dynamicKey = 100;
                break;
            }
            case 100: {
                dynamicKey = 156;
                break;
            }
            case 101: {
                dynamicKey = 223;
                break;
            }
            case 102: {
                dynamicKey = 138;
                break;
            }
            case 103: {
                dynamicKey = 157;
                break;
            }
            case 104: {
                dynamicKey = 215;
                break;
            }
            case 105: {
                dynamicKey = 67;
                break;
            }
            case 106: {
                dynamicKey = 61;
                break;
            }
            case 107: {
                dynamicKey = 34;
                break;
            }
            case 108: {
                dynamicKey = 209;
                break;
            }
            case 109: {
                dynamicKey = 54;
                break;
            }
            case 110: {
                dynamicKey = 216;
                break;
            }
            case 111: {
                dynamicKey = 250;
                break;
            }
            case 112: {
                dynamicKey = 46;
                break;
            }
            case 113: {
                dynamicKey = 207;
                break;
            }
            case 114: {
                dynamicKey = 2;
                break;
            }
            case 115: {
                dynamicKey = 23;
                break;
            }
            case 116: {
                dynamicKey = 220;
                break;
            }
            case 117: {
                dynamicKey = 4;
                break;
            }
            case 118: {
                dynamicKey = 53;
                break;
            }
            case 119: {
                dynamicKey = 75;
                break;
            }
            case 120: {
                dynamicKey = 77;
                break;
            }
            case 121: {
                dynamicKey = 94;
                break;
            }
            case 122: {
                dynamicKey = 101;
                break;
            }
            case 123: {
                dynamicKey = 92;
                break;
            }
            case 124: {
                dynamicKey = 113;
                break;
            }
            case 125: {
                dynamicKey = 195;
                break;
            }
            case 126: {
                dynamicKey = 152;
                break;
            }
            case 127: {
                dynamicKey = 161;
                break;
            }
            case 128: {
                dynamicKey = 242;
                break;
            }
            case 129: {
                dynamicKey = 179;
                break;
            }
            case 130: {
                dynamicKey = 144;
                break;
            }
            case 131: {
                dynamicKey = 47;
                break;
            }
            case 132: {
                dynamicKey = 192;
                break;
            }
            case 133: {
                dynamicKey = 24;
                break;
            }
            case 134: {
                dynamicKey = 145;
                break;
            }
            case 135: {
                dynamicKey = 70;
                break;
            }
            case 136: {
                dynamicKey = 118;
                break;
            }
            case 137: {
                dynamicKey = 133;
                break;
            }
            case 138: {
                dynamicKey = 237;
                break;
            }
            case 139: {
                dynamicKey = 225;
                break;
            }
            case 140: {
                dynamicKey = 229;
                break;
            }
            case 141: {
                dynamicKey = 129;
                break;
            }
            case 142: {
                dynamicKey = 117;
                break;
            }
            case 143: {
                dynamicKey = 106;
                break;
            }
            case 144: {
                dynamicKey = 235;
                break;
            }
            case 145: {
                dynamicKey = 135;
                break;
            }
            case 146: {
                dynamicKey = 105;
                break;
            }
            case 147: {
                dynamicKey = 121;
                break;
            }
            case 148: {
                dynamicKey = 194;
                break;
            }
            case 149: {
                dynamicKey = 97;
                break;
            }
            case 150: {
                dynamicKey = 236;
                break;
            }
            case 151: {
                dynamicKey = 252;
                break;
            }
            case 152: {
                dynamicKey = 149;
                break;
            }
            case 153: {
                dynamicKey = 3;
                break;
            }
            case 154: {
                dynamicKey = 111;
                break;
            }
            case 155: {
                dynamicKey = 200;
                break;
            }
            case 156: {
                dynamicKey = 154;
                break;
            }
            case 157: {
                dynamicKey = 182;
                break;
            }
            case 158: {
                dynamicKey = 128;
                break;
            }
            case 159: {
                dynamicKey = 221;
                break;
            }
            case 160: {
                dynamicKey = 1;
                break;
            }
            case 161: {
                dynamicKey = 183;
                break;
            }
            case 162: {
                dynamicKey = 171;
                break;
            }
            case 163: {
                dynamicKey = 248;
                break;
            }
            case 164: {
                dynamicKey = 173;
                break;
            }
            case 165: {
                dynamicKey = 203;
                break;
            }
            case 166: {
                dynamicKey = 140;
                break;
            }
            case 167: {
                dynamicKey = 8;
                break;
            }
            case 168: {
                dynamicKey = 86;
                break;
            }
            case 169: {
                dynamicKey = 142;
                break;
            }
            case 170: {
                dynamicKey = 71;
                break;
            }
            case 171: {
                dynamicKey = 241;
                break;
            }
            case 172: {
                dynamicKey = 219;
                break;
            }
            case 173: {
                dynamicKey = 172;
                break;
            }
            case 174: {
                dynamicKey = 116;
                break;
            }
            case 175: {
                dynamicKey = 7;
                break;
            }
            case 176: {
                dynamicKey = 196;
                break;
            }
            case 177: {
                dynamicKey = 184;
                break;
            }
            case 178: {
                dynamicKey = 49;
                break;
            }
            case 179: {
                dynamicKey = 103;
                break;
            }
            case 180: {
                dynamicKey = 14;
                break;
            }
            case 181: {
                dynamicKey = 204;
                break;
            }
            case 182: {
                dynamicKey = 60;
                break;
            }
            case 183: {
                dynamicKey = 244;
                break;
            }
            case 184: {
                dynamicKey = 109;
                break;
            }
            case 185: {
                dynamicKey = 167;
                break;
            }
            case 186: {
                dynamicKey = 243;
                break;
            }
            case 187: {
                dynamicKey = 134;
                break;
            }
            case 188: {
                dynamicKey = 146;
                break;
            }
            case 189: {
                dynamicKey = 19;
                break;
            }
            case 190: {
                dynamicKey = 27;
                break;
            }
            case 191: {
                dynamicKey = 11;
                break;
            }
            case 192: {
                dynamicKey = 22;
                break;
            }
            case 193: {
                dynamicKey = 52;
                break;
            }
            case 194: {
                dynamicKey = 96;
                break;
            }
            case 195: {
                dynamicKey = 65;
                break;
            }
            case 196: {
                dynamicKey = 43;
                break;
            }
            case 197: {
                dynamicKey = 114;
                break;
            }
            case 198: {
                dynamicKey = 186;
                break;
            }
            case 199: {
                dynamicKey = 185;
                break;
            }
            case 200: {
                dynamicKey = 143;
                break;
            }
            case 201: {
                dynamicKey = 68;
                break;
            }
            case 202: {
                dynamicKey = 87;
                break;
            }
            case 203: {
                dynamicKey = 37;
                break;
            }
            case 204: {
                dynamicKey = 147;
                break;
            }
            case 205: {
                dynamicKey = 213;
                break;
            }
            case 206: {
                dynamicKey = 247;
                break;
            }
            case 207: {
                dynamicKey = 197;
                break;
            }
            case 208: {
                dynamicKey = 30;
                break;
            }
            case 209: {
                dynamicKey = 163;
                break;
            }
            case 210: {
                dynamicKey = 255;
                break;
            }
            case 211: {
                dynamicKey = 166;
                break;
            }
            case 212: {
                dynamicKey = 160;
                break;
            }
            case 213: {
                dynamicKey = 136;
                break;
            }
            case 214: {
                dynamicKey = 12;
                break;
            }
            case 215: {
                dynamicKey = 40;
                break;
            }
            case 216: {
                dynamicKey = 198;
                break;
            }
            case 217: {
                dynamicKey = 233;
                break;
            }
            case 218: {
                dynamicKey = 159;
                break;
            }
            case 219: {
                dynamicKey = 51;
                break;
            }
            case 220: {
                dynamicKey = 95;
                break;
            }
            case 221: {
                dynamicKey = 170;
                break;
            }
            case 222: {
                dynamicKey = 83;
                break;
            }
            case 223: {
                dynamicKey = 6;
                break;
            }
            case 224: {
                dynamicKey = 91;
                break;
            }
            case 225: {
                dynamicKey = 119;
                break;
            }
            case 226: {
                dynamicKey = 66;
                break;
            }
            case 227: {
                dynamicKey = 164;
                break;
            }
            case 228: {
                dynamicKey = 190;
                break;
            }
            case 229: {
                dynamicKey = 165;
                break;
            }
            case 230: {
                dynamicKey = 254;
                break;
            }
            case 231: {
                dynamicKey = 99;
                break;
            }
            case 232: {
                dynamicKey = 0;
                break;
            }
            case 233: {
                dynamicKey = 222;
                break;
            }
            case 234: {
                dynamicKey = 246;
                break;
            }
            case 235: {
                dynamicKey = 10;
                break;
            }
            case 236: {
                dynamicKey = 115;
                break;
            }
            case 237: {
                dynamicKey = 230;
                break;
            }
            case 238: {
                dynamicKey = 189;
                break;
            }
            case 239: {
                dynamicKey = 175;
                break;
            }
            case 240: {
                dynamicKey = 153;
                break;
            }
            case 241: {
                dynamicKey = 26;
                break;
            }
            case 242: {
                dynamicKey = 64;
                break;
            }
            case 243: {
                dynamicKey = 79;
                break;
            }
            case 244: {
                dynamicKey = 132;
                break;
            }
            case 245: {
                dynamicKey = 148;
                break;
            }
            case 246: {
                dynamicKey = 69;
                break;
            }
            case 247: {
                dynamicKey = 84;
                break;
            }
            case 248: {
                dynamicKey = 78;
                break;
            }
            case 249: {
                dynamicKey = 13;
                break;
            }
            case 250: {
                dynamicKey = 81;
                break;
            }
            case 251: {
                dynamicKey = 93;
                break;
            }
            case 252: {
                dynamicKey = 245;
                break;
            }
            case 253: {
                dynamicKey = 85;
                break;
            }
            case 254: {
                dynamicKey = 181;
                break;
            }
            default: {
                dynamicKey = 193;
            }
        }

        int static2Bit = ( iterations ^ salt );
        int hash1 = ( static2Bit & 0xff ) - dynamicKey;
        if( hash1 < 0 ) {
            hash1 += 256;
        }

        int hash2 = (( static2Bit & 0xffff ) >>> 8 ) - dynamicKey;
        if( hash2 < 0 ) {
            hash2 += 256;
        }
        for( int index = 0; index < s.length; index++ ) {
            switch( index % 2 ) {
                case 0: {
                    s[index] = (char)(((short)s[index]) ^ hash1);
                    int mix = (hash1 >>> 3) | (hash1 << 5);
                    hash1 = (( mix ^ ((int)s[index]) ) & 0xff);
                    break;
                }
                default: {
                    s[index] = (char)(((short)s[index]) ^ hash2);
                    int mix = (hash2 >>> 3) | (hash2 << 5);
                    hash2 = (( mix ^ ((int)s[index]) ) & 0xff);
                    break;
                }
            }
        }
        decodedCache[slot] = new String(s).intern();
        return decodedCache[slot];
  }

  // Calls the method reflectively and rethrows whatever the target threw.
  private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
