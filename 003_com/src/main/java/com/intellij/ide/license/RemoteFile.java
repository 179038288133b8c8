package com.intellij.ide.license;

import com.intellij.ide.coroutines.AgreementException;
import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.Strings;
import com.intellij.ide.remote.model.ValueProvider;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.ls.responses.EncodedAsset;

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

public final class RemoteFile implements AssetStore {
  private static final Logger logger;
  @NotNull private final AssetLocation host;
  private final String path;
  private final String content;
  private final Date creationTime;
  private final Date modificationTime;
  private final String description;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  public RemoteFile(@NotNull AssetLocation host,
                    Date creationTime,
                    Date modificationTime,
                    @Nullable String description,
                    @NonNls String p,
                    @NonNls String c,
                    long token) {
    this.host = host;
    this.path = p;
    this.content = c;
    this.creationTime = creationTime;
    this.modificationTime = modificationTime;
    this.description = description;
  }

  @Override
  public boolean exists2(long key, short keyPart) {
    try {
      String filePath = (String) ReflectionHelper.field(-9070715311495752945L, key << 16 | (long) keyPart << 48 >>> 48).get(this);
      return new File(filePath).exists();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean delete(long key, short keyPart) {
    try {
      String filePath = (String) ReflectionHelper.field(-9076380695189826789L, key << 16 | (long) keyPart << 48 >>> 48).get(this);
      return FileUtil.delete(new File(filePath));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void writeTo(long key, ValueProvider value) throws AssetUpdateException {
    try {
      final long vm = key ^ 0x17990ee1a01dL;
      final long vmHigh = vm >>> 16;
      final int v = (int) (vm << 48 >>> 48);
      final long name_asset = key ^ 0x644822f7c09eL;
      final long lic_asset = key ^ 0x28db41c18c89L;
      final long vm_0 = key ^ 0x682a2d3a3d1cL;
      final long vm_0High = vm_0 >>> 16;
      final int v_0 = (int) (vm_0 << 48 >>> 48);
      String[] x = StringTable.getStrings();
      try {
        try (final OutputStream output = new BufferedOutputStream(new FileOutputStream((String) ReflectionHelper.field(138618639850393853L, key).get(this)))) {
          output.write(0xFF);
          output.write(0xFF);
          boolean isL = value instanceof Header;
          if (x == null) {
            if (isL) {
              Header header = (Header) value;
              Object[] arguments = ReflectionHelper.args(vmHigh, (short) v);
              Method getter = ReflectionHelper.method(51994951415301018L, key);
              String text;
              try {
                text = (String) getter.invoke(header, arguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] writeArguments = ReflectionHelper.args(output, name_asset,
                      decode(-107608470 - 11036, 107608470 + (char) -32239, (int) key) + text);
              Method writer = ReflectionHelper.method(138633781486651192L, key);
              try {
                writer.invoke(null, writeArguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (x == null) return;
            }
            isL = value instanceof LicensedAsset;
          }
          if (!(key < 0 || x != null)) {
            if (isL) {
              Object[] prefixArguments = ReflectionHelper.args(output, name_asset,
                      decode(-107608470 - 11035, -107608470 - 1772, (int) key));
              Method prefixWriter = ReflectionHelper.method(138633781486651192L, key);
              try {
                prefixWriter.invoke(null, prefixArguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] noArguments = ReflectionHelper.noArgs();
              Method encoderFactory = ReflectionHelper.method(137171720016507058L, key);
              Object encoder;
              try {
                encoder = encoderFactory.invoke(null, noArguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] serializeArguments = ReflectionHelper.args(lic_asset, (LicensedAsset) value);
              Method serializer = ReflectionHelper.method(138717499876218856L, key);
              byte[] serializedData;
              try {
                serializedData = (byte[]) serializer.invoke(null, serializeArguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] encodeArguments = ReflectionHelper.args(serializedData);
              Method encodeMethod = ReflectionHelper.method(138508616511140779L, key);
              Object encoded;
              try {
                encoded = encodeMethod.invoke(encoder, encodeArguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] writeArguments = ReflectionHelper.args(output, name_asset, encoded);
              Method writer = ReflectionHelper.method(138633781486651192L, key);
              try {
                writer.invoke(null, writeArguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (x == null) return;
            }
            isL = value instanceof DirectoryNode;
          }
          try {
            if (isL) {
              Object[] prefixArguments = ReflectionHelper.args(output, name_asset,
                      decode(-107608470 - 11038, 107608470 + 17307, (int) key));
              Method prefixWriter = ReflectionHelper.method(138633781486651192L, key);
              try {
                prefixWriter.invoke(null, prefixArguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] restrictionArguments = ReflectionHelper.args(vm_0High, (short) v_0);
              Method restrictionGetter = ReflectionHelper.method(285954724017603875L, key);
              Object restriction;
              try {
                restriction = restrictionGetter.invoke(value, restrictionArguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] writeArguments = ReflectionHelper.args(output, name_asset, restriction);
              Method writer = ReflectionHelper.method(138633781486651192L, key);
              try {
                writer.invoke(null, writeArguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          catch (Throwable t) {
            throw passThrough(t);
          }
        }
      }
      catch (Throwable t) {
        Logger log = (Logger) ReflectionHelper.field(135683602082881265L, key).get(null);
        String message = t.getMessage();
        log.info(decode(-107608470 - 11037, -107608470 + -(char) -31743, (int) key) + message);
        throw new WrappedException(this, t);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static byte[] serializeRecord(long key, LicensedAsset result) throws IOException {
    try {
      long firstKey = key ^ 0x44340f5d3be2L;
      long secondKey = key ^ 0xa7a92c7fdb8L;
      long thirdKey = key ^ 0x4a8fbe41c7a2L;
      String[] x = StringTable.getStrings();
      ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
      try (final DataOutputStream output = new DataOutputStream(dataStream)) {
        Object[] firstArguments = ReflectionHelper.args(firstKey);
        Method firstGetter = ReflectionHelper.method(-8083622988853407766L, key);
        String first;
        try {
          first = (String) firstGetter.invoke(result, firstArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        output.writeUTF(first);
        Object[] secondArguments = ReflectionHelper.args(secondKey);
        Method secondGetter = ReflectionHelper.method(-8083597334824667722L, key);
        String second;
        try {
          second = (String) secondGetter.invoke(result, secondArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        String secondValue = second;
        if (x == null) {
          secondValue = secondValue != null ? second : "";
        }
        output.writeUTF(secondValue);
        Object[] thirdArguments = ReflectionHelper.args(thirdKey);
        Method thirdGetter = ReflectionHelper.method(-8083473412854534417L, key);
        Object third;
        try {
          third = thirdGetter.invoke(result, thirdArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] noArguments = ReflectionHelper.noArgs();
        Method toText = ReflectionHelper.method(-8257860201415829349L, key);
        String thirdText;
        try {
          thirdText = (String) toText.invoke(third, noArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        String thirdValue = thirdText;
        if (x == null) {
          thirdValue = thirdValue != null ? thirdText : "";
        }
        output.writeUTF(thirdValue);
      }
      return dataStream.toByteArray();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  private ValueProvider resolveSource(long key, String value) {
    try {
      long vm = key ^ 0x5b1d93e6d79L;
      long type = key ^ 0x21134273acbdL;
      String[] x = StringTable.getStrings();
      boolean startsWith = value.startsWith(decode(398977080 - 6531, 398977080 + 1190, (int) key));
      if (x == null) {
        if (startsWith) {
          Object[] arguments = ReflectionHelper.args(
                  value.substring(decode(398977080 - 6531, 398977080 + 1190, (int) key).length()),
                  ReflectionHelper.field(1445854779286647196L, key).get(this), vm,
                  ReflectionHelper.field(1445892774039797469L, key).get(this));
          Method factory = ReflectionHelper.method(1445961982588849177L, key);
          try {
            return (LicensedAsset) factory.invoke(this, arguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        startsWith = value.startsWith(decode(398977080 - 6532, 398977080 + 4943, (int) key));
      }
      if (startsWith) {
        Object[] arguments = ReflectionHelper.args(
                value.substring(decode(398977080 - 6532, 398977080 + 4943, (int) key).length()),
                ReflectionHelper.field(1445854779286647196L, key).get(this),
                ReflectionHelper.field(1445892774039797469L, key).get(this), type);
        Method factory = ReflectionHelper.method(1446021687440753214L, key);
        try {
          return (Entry) factory.invoke(this, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void writeUtf16(OutputStream output, long key, String s) throws IOException {
    String[] x = StringTable.getStrings();
    for (int i = 0; i < s.length(); i ++) {
      char ch = s.charAt(i);
      output.write((byte)(ch & 0xFF));
      output.write((byte)((ch >> 8) & 0xFF));
      if (x == null) continue;
      break;
    }
  }

  @Override
  @Nullable
  public ValueProvider loadSettings(long key, short keyPart) {
    try {
      long fullKey = key << 16 | (long) keyPart << 48 >>> 48;
      long type = fullKey ^ 0x6518a2e3ba3cL;
      long add = fullKey ^ 0x32c06c9789bbL;
      try {
        Object[] readArguments = ReflectionHelper.args(type);
        Method reader = ReflectionHelper.method(-7086732822428229496L, fullKey);
        Object text;
        try {
          text = reader.invoke(this, readArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] resolveArguments = ReflectionHelper.args(add, text);
        Method resolver = ReflectionHelper.method(-7085452505170231926L, fullKey);
        try {
          return (ValueProvider) resolver.invoke(this, resolveArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (FileNotFoundException ignore) {
        // nothing stored yet
      }
      catch (Throwable t) {
        ((Logger) ReflectionHelper.field(-7086928847551380811L, fullKey).get(null)).info(t.getMessage());
      }
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  @Nullable
  public Header readHeader(long key, short keyPart) {
    try {
      long fullKey = key << 16 | (long) keyPart << 48 >>> 48;
      long machine = fullKey ^ 0x64eafb9597f8L;
      long license = fullKey ^ 0x3f74f658fcd0L;
      final long login = fullKey ^ 0x7dbcc946e6fL;
      final long type = fullKey ^ 0x71cba4336b14L;
      String[] x = StringTable.getStrings();
      try {
        Object[] readArguments = ReflectionHelper.args(machine);
        Method reader = ReflectionHelper.method(-5736776711213265588L, fullKey);
        Object text;
        try {
          text = reader.invoke(this, readArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] parseArguments = ReflectionHelper.args(license, text);
        Method parser = ReflectionHelper.method(-5733875801878805551L, fullKey);
        try {
          return (Header) parser.invoke(null, parseArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (IOException ignore) {
        // fall back to the field value, then the environment, then a system property
        Object[] arguments = ReflectionHelper.args(login, ReflectionHelper.field(-5733813383560910881L, fullKey).get(this));
        Method normalizer = ReflectionHelper.method(-5733772175047175378L, fullKey);
        String s;
        try {
          s = (String) normalizer.invoke(null, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object result = s;
        boolean parse = true;
        if (x == null && result == null) {
          Object[] environmentArguments = ReflectionHelper.args(login,
                  EnvironmentUtil.getValue(decode(572906970 + (char) -29458, 572906970 + 17340, (int) fullKey)));
          Method environmentNormalizer = ReflectionHelper.method(-5733772175047175378L, fullKey);
          try {
            s = (String) environmentNormalizer.invoke(null, environmentArguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          result = s;
          if (keyPart >= 0) {
            parse = false;
          }
          else if (x == null && result == null) {
            Object[] propertyArguments = ReflectionHelper.args(
                    decode(572906970 + (char) -29457, 572906970 + 15886, (int) fullKey), null);
            Method propertyGetter = ReflectionHelper.method(-5575340173953886132L, fullKey);
            Object property;
            try {
              property = propertyGetter.invoke(null, propertyArguments);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] propertyNormalizeArguments = ReflectionHelper.args(login, property);
            Method propertyNormalizer = ReflectionHelper.method(-5733772175047175378L, fullKey);
            try {
              s = (String) propertyNormalizer.invoke(null, propertyNormalizeArguments);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            result = s;
          }
        }
        if (parse) {
          Object[] parseArguments = ReflectionHelper.args(result, type);
          Method parser = ReflectionHelper.method(-5733690225848562351L, fullKey);
          try {
            result = parser.invoke(null, parseArguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return (Header) result;
      }
      catch (Throwable ignore) {
        return null;
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static String normalizePath(long key, String path) {
    try {
      String[] x = StringTable.getStrings();
      String result = path;
      if (key >= 0 && x == null) {
        if (result == null) return null;
        path = Strings.toLowerCase(path.strip());
        result = path;
      }
      if (x != null)
        return result;
      if (!result.startsWith(decode(-290320050 - 3237, 290320050 - 10327, (int) key))) {
        result = path;
        if (x != null)
          return result;
        if (!result.startsWith(decode(-290320050 - 3238, 290320050 - 4664, (int) key))) {
          return null;
        }
      }
      return path;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  private static Header parseRecord(long key, String record) {
    try {
      long id = key ^ 0x4ebf526b97c4L;
      String[] x = StringTable.getStrings();
      StringTokenizer token = new StringTokenizer(record, decode(-729928830 - -27282, -729928830 - -21744, (int) key));
      if (x == null) {
        Object[] noArguments = ReflectionHelper.noArgs();
        Method hasMoreTokens = ReflectionHelper.method(5530027025409781800L, key);
        boolean hasMore;
        try {
          hasMore = (Boolean) hasMoreTokens.invoke(token, noArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasMore) return null;
      }
      Object[] noArguments = ReflectionHelper.noArgs();
      Method nextToken = ReflectionHelper.method(5530081417125872514L, key);
      String machine;
      try {
        machine = (String) nextToken.invoke(token, noArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String current = machine;
      if (key >= 0 && x == null) {
        if (current == null)
          return null;
        current = machine;
      }
      int length = -729928830 - -27283;
      if (key > 0) {
        String prefix = decode(length, 729928830 - 27826, (int) key);
        if (x == null) {
          if (!current.startsWith(prefix)) return null;
          current = machine;
          prefix = decode(-729928830 - -27283, 729928830 - 27826, (int) key);
        }
        length = prefix.length();
      }
      Object[] arguments = ReflectionHelper.args(current.substring(length), id);
      Method factory = ReflectionHelper.method(5529831462707278209L, key);
      try {
        return (Header) factory.invoke(null, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private String readUtf16File(final long key) throws IOException {
    try {
      String[] x = StringTable.getStrings();
      try (final InputStream input = new BufferedInputStream(new FileInputStream((String) ReflectionHelper.field(
              2851165970709186695L, key).get(this)))) {
        // skip the two marker bytes written ahead of the text
        input.read();
        input.read();
        StringBuilder builder = new StringBuilder();
        while (true) {
          int byte1 = input.read();
          if (byte1 != -1) {
            int byte2 = input.read();
            if (key > 0 && x == null) {
              if (byte2 == -1)
                break;
              char ch = (char) ((byte2 << 8) + byte1);
              builder.append(ch);
            }
            if (x == null)
              continue;
          }
          break;
        }
        return builder.toString();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private Entry createEntry(String machine, Date d1, Date d2, long key) {
    try {
      long login = key ^ 0x46c8e9bcac7eL;
      long loginHigh = login >>> 16;
      int loginLow = (int) (login << 48 >>> 48);
      long type = key ^ 0x678d67f85902L;
      long typeHigh = type >>> 16;
      int typeLow = (int) (type << 48 >>> 48);
      long path = key ^ 0x1c99e6083cedL;
      String[] x = StringTable.getStrings();
      try {
        Object source = ReflectionHelper.field(-5143040400872741932L, key).get(this);
        Object[] arguments = ReflectionHelper.args(loginHigh, (short) loginLow);
        Method getter = ReflectionHelper.method(-5016118375360389723L, key);
        String value;
        try {
          value = (String) getter.invoke(source, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new Entry(machine, typeHigh, (short) typeLow, value, d1, d2);
      }
      catch (AgreementException ae) {
        Object[] arguments = ReflectionHelper.args(path);
        Method detailsGetter = ReflectionHelper.method(-4990898750565432016L, key);
        String message;
        try {
          message = (String) detailsGetter.invoke(ae, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        StringBuilder builder = new StringBuilder(ae.getMessage());
        if (x != null)
          return null;
        Object target = message;
        if (key >= 0) {
          if (target != null)
            builder.append(decode(1437837900 + (char) -18508, -1437837900 - 26851, (int) key)).append(message);
          target = ReflectionHelper.field(-5143049125371091021L, key).get(null);
        }
        ((Logger) target).info(builder.toString());
        return null;
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private LicensedAsset createRecord(String traits, Date startTime, long key, Date xtime) {
    try {
      long recordKey = key ^ 0x7fa1161b9b49L;
      long path = key ^ 0x383b7d45fd29L;
      String[] x = StringTable.getStrings();
      try {
        Object[] noArguments = ReflectionHelper.noArgs();
        Method decoderFactory = ReflectionHelper.method(8708787103594071037L, key);
        Object decoder;
        try {
          decoder = decoderFactory.invoke(null, noArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] decodeArguments = ReflectionHelper.args(traits);
        Method decodeMethod = ReflectionHelper.method(8747273509760170972L, key);
        byte[] bytes;
        try {
          bytes = (byte[]) decodeMethod.invoke(decoder, decodeArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        LicensedAsset asset;
        try (final DataInputStream input = new DataInputStream(new ByteArrayInputStream(bytes))) {
          String first = input.readUTF();
          String second = input.readUTF();
          String third = input.readUTF();
          Object[] arguments = ReflectionHelper.args(recordKey, second, first,
                  ReflectionHelper.field(8747227030643450384L, key).get(this), startTime, xtime,
                  new EncodedAsset(third));
          Method factory = ReflectionHelper.method(8690387318087917673L, key);
          try {
            asset = (LicensedAsset) factory.invoke(null, arguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return asset;
      }
      catch (AgreementException ae) {
        Object[] arguments = ReflectionHelper.args(path);
        Method detailsGetter = ReflectionHelper.method(8897108067000681716L, key);
        String message;
        try {
          message = (String) detailsGetter.invoke(ae, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        StringBuilder builder = new StringBuilder(ae.getMessage());
        if (x != null)
          return null;
        Object target = message;
        if (key > 0) {
          if (target != null) {
            builder.append(decode(-822464250 + -(char) -29375, 822464250 + 18144, (int) key)).append(message);
          }
          target = ReflectionHelper.field(8747147932736857719L, key).get(null);
        }
        ((Logger) target).info(builder.toString());
      }
      catch (Throwable t) {
        ((Logger) ReflectionHelper.field(8747147932736857719L, key).get(null))
                .info(decode(-822464250 + -(char) -29376, -822464250 - 22725, (int) key));
      }
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Throwable passThrough(Throwable t) {
    return t;
  }

  // decrypts an entry of the string table on first use and caches it
  private static String decode(int id, int mix, int salt) {
    int index = (id ^ salt ^ 0xffffd9eb) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int seed;
      switch (chars[0] & 0xff) {
        case 0: seed = 88; break;
        case 1: seed = 71; break;
        case 2: seed = 138; break;
        case 3: seed = 223; break;
        case 4: seed = 63; break;
        case 5: seed = 21; break;
        case 6: seed = 145; break;
        case 7: seed = 181; break;
        case 8: seed = 163; break;
        case 9: seed = 108; break;
        case 10: seed = 9; break;
        case 11: seed = 143; break;
        case 12: seed = 16; break;
        case 13: seed = 78; break;
        case 14: seed = 17; break;
        case 15: seed = 191; break;
        case 16: seed = 244; break;
        case 17: seed = 25; break;
        case 18: seed = 119; break;
        case 19: seed = 81; break;
        case 20: seed = 75; break;
        case 21: seed = 84; break;
        case 22: seed = 130; break;
        case 23: seed = 14; break;
        case 24: seed = 59; break;
        case 25: seed = 100; break;
        case 26: seed = 37; break;
        case 27: seed = 193; break;
        case 28: seed = 183; break;
        case 29: seed = 156; break;
        case 30: seed = 253; break;
        case 31: seed = 212; break;
        case 32: seed = 30; break;
        case 33: seed = 203; break;
        case 34: seed = 173; break;
        case 35: seed = 238; break;
        case 36: seed = 79; break;
        case 37: seed = 216; break;
        case 38: seed = 189; break;
        case 39: seed = 29; break;
        case 40: seed = 92; break;
        case 41: seed = 222; break;
        case 42: seed = 26; break;
        case 43: seed = 251; break;
        case 44: seed = 170; break;
        case 45: seed = 161; break;
        case 46: seed = 93; break;
        case 47: seed = 50; break;
        case 48: seed = 214; break;
        case 49: seed = 180; break;
        case 50: seed = 208; break;
        case 51: seed = 87; break;
        case 52: seed = 210; break;
        case 53: seed = 20; break;
        case 54: seed = 159; break;
        case 55: seed = 255; break;
        case 56: seed = 112; break;
        case 57: seed = 94; break;
        case 58: seed = 187; break;
        case 59: seed = 149; break;
        case 60: seed = 204; break;
        case 61: seed = 42; break;
        case 62: seed = 236; break;
        case 63: seed = 146; break;
        case 64: seed = 98; break;
        case 65: seed = 144; break;
        case 66: seed = 127; break;
        case 67: seed = 23; break;
        case 68: seed = 22; break;
        case 69: seed = 147; break;
        case 70: seed = 28; break;
        case 71: seed = 105; break;
        case 72: seed = 15; break;
        case 73: seed = 107; break;
        case 74: seed = 230; break;
        case 75: seed = 131; break;
        case 76: seed = 60; break;
        case 77: seed = 7; break;
        case 78: seed = 126; break;
        case 79: seed = 243; break;
        case 80: seed = 66; break;
        case 81: seed = 124; break;
        case 82: seed = 134; break;
        case 83: seed = 167; break;
        case 84: seed = 164; break;
        case 85: seed = 85; break;
        case 86: seed = 174; break;
        case 87: seed = 217; break;
        case 88: seed = 76; break;
        case 89: seed = 110; break;
        case 90: seed = 128; break;
        case 91: seed = 165; break;
        case 92: seed = 116; break;
        case 93: seed = 46; break;
        case 94: seed = 136; break;
        case 95: seed = 109; break;
        case 96: seed = 229; break;
        case 97: seed = 235; break;
        case 98: seed = 52; break;
        case 99: seed = 232; break;
        case 100: seed = 186; break;
        case 101: seed = 226; break;
        case 102: seed = 200; break;
        case 103: seed = 150; break;
        case 104: seed = 65; break;
        case 105: seed = 252; break;
        case 106: seed = 250; break;
        case 107: seed = 101; break;
        case 108: seed = 206; break;
        case 109: seed = 64; break;
        case 110: seed = 95; break;
        case 111: seed = 241; break;
        case 112: seed = 185; break;
        case 113: seed = 220; break;
        case 114: seed = 41; break;
        case 115: seed = 97; break;
        case 116: seed = 90; break;
        case 117: seed = 225; break;
        case 118: seed = 246; break;
        case 119: seed = 120; break;
        case 120: seed = 18; break;
        case 121: seed = 199; break;
        case 122: seed = 211; break;
        case 123: seed = 104; break;
        case 124: seed = 177; break;
        case 125: seed = 179; break;
        case 126: seed = 158; break;
        case 127: seed = 10; break;
        case 128: seed = 33; break;
        case 129: seed = 118; break;
        case 130: seed = 154; break;
        case 131: seed = 2; break;
        case 132: seed = 176; break;
        case 133: seed = 80; break;
        case 134: seed = 57; break;
        case 135: seed = 132; break;
        case 136: seed = 67; break;
        case 137: seed = 47; break;
        case 138: seed = 56; break;
        case 139: seed = 54; break;
        case 140: seed = 106; break;
        case 141: seed = 188; break;
        case 142: seed = 89; break;
        case 143: seed = 99; break;
        case 144: seed = 24; break;
        case 145: seed = 224; break;
        case 146: seed = 32; break;
        case 147: seed = 151; break;
        case 148: seed = 74; break;
        case 149: seed = 228; break;
        case 150: seed = 175; break;
        case 151: seed = 133; break;
        case 152: seed = 43; break;
        case 153: seed = 157; break;
        case 154: seed = 62; break;
        case 155: seed = 219; break;
        case 156: seed = 166; break;
        case 157: seed = 218; break;
        case 158: seed = 8; break;
        case 159: seed = 198; break;
        case 160: seed = 91; break;
        case 161: seed = 141; break;
        case 162: seed = 249; break;
        case 163: seed = 171; break;
        case 164: seed = 122; break;
        case 165: seed = 82; break;
        case 166: seed = 160; break;
        case 167: seed = 247; break;
        case 168: seed = 168; break;
        case 169: seed = 169; break;
        case 170: seed = 248; break;
        case 171: seed = 77; break;
        case 172: seed = 195; break;
        case 173: seed = 70; break;
        case 174: seed = 113; break;
        case 175: seed = 184; break;
        case 176: seed = 237; break;
        case 177: seed = 221; break;
        case 178: seed = 68; break;
        case 179: seed = 142; break;
        case 180: seed = 139; break;
        case 181: seed = 239; break;
        case 182: seed = 148; break;
        case 183: seed = 111; break;
        case 184: seed = 48; break;
        case 185: seed = 19; break;
        case 186: seed = 44; break;
        case 187: seed = 86; break;
        case 188: seed = 245; break;
        case 189: seed = 35; break;
        case 190: seed = 117; break;
        case 191: seed = 240; break;
        case 192: seed = 213; break;
        case 193: seed = 162; break;
        case 194: seed = 3; break;
        case 195: seed = 27; break;
        case 196: seed = 34; break;
        case 197: seed = 12; break;
        case 198: seed = 5; break;
        case 199: seed = 114; break;
        case 200: seed = 153; break;
        case 201: seed = 6; break;
        case 202: seed = 231; break;
        case 203: seed = 152; break;
        case 204: seed = 103; break;
        case 205: seed = 0; break;
        case 206: seed = 121; break;
        case 207: seed = 45; break;
        case 208: seed = 227; break;
        case 209: seed = 197; break;
        case 210: seed = 53; break;
        case 211: seed = 61; break;
        case 212: seed = 69; break;
        case 213: seed = 115; break;
        case 214: seed = 40; break;
        case 215: seed = 196; break;
        case 216: seed = 140; break;
        case 217: seed = 83; break;
        case 218: seed = 39; break;
        case 219: seed = 55; break;
        case 220: seed = 38; break;
        case 221: seed = 129; break;
        case 222: seed = 192; break;
        case 223: seed = 178; break;
        case 224: seed = 215; break;
        case 225: seed = 11; break;
        case 226: seed = 234; break;
        case 227: seed = 233; break;
        case 228: seed = 123; break;
        case 229: seed = 4; break;
        case 230: seed = 209; break;
        case 231: seed = 13; break;
        case 232: seed = 242; break;
        case 233: seed = 201; break;
        case 234: seed = 125; break;
        case 235: seed = 1; break;
        case 236: seed = 207; break;
        case 237: seed = 194; break;
        case 238: seed = 190; break;
        case 239: seed = 102; break;
        case 240: seed = 205; break;
        case 241: seed = 172; break;
        case 242: seed = 137; break;
        case 243: seed = 182; break;
        case 244: seed = 155; break;
        case 245: seed = 31; break;
        case 246: seed = 49; break;
        case 247: seed = 72; break;
        case 248: seed = 202; break;
        case 249: seed = 73; break;
        case 250: seed = 96; break;
        case 251: seed = 135; break;
        case 252: seed = 254; break;
        case 253: seed = 36; break;
        case 254: seed = 58; break;
        default: seed = 51; break;
      }
      int combined = mix ^ salt;
      int evenKey = (combined & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - seed;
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

  static {
    // unpacks the string table: each blob is a run of length-prefixed chunks, each chunk xor-masked
    long loggerKey = 46872635942880L;
    String[] strings = new String[20];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '\u0004';
    int offset = -1;
    int xorKey = 75;
    boolean lastBlob = false;
    while (true) {
      offset++;
      char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 108; break;
          case 1: mask = 126; break;
          case 2: mask = 26; break;
          case 3: mask = 114; break;
          case 4: mask = 51; break;
          case 5: mask = 115; break;
          default: mask = 88; break;
        }
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((offset += chunkLength) < blobLength) {
        chunkLength = blob.charAt(offset);
        continue;
      }
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0017';
      offset = -1;
      xorKey = 109;
      lastBlob = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[20];
    logger = Logger.getInstance(decode(-1657773360 + -(char) -6964, 1657904430 - (char) -4441, (int) loggerKey));
  }
}
