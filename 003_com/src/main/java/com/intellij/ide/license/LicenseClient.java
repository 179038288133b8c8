package com.intellij.ide.license;

import com.intellij.ide.coroutines.AgreementSource;
import com.intellij.ide.coroutines.AssetHost;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class LicenseClient {
  private static final String[] arr;

  private static final String[] darr;

  private static final Logger LOG;

  @NotNull
  private final AgreementSource client;
  @NotNull
  private final String productCode;
  private final int level;
  private final long status;

  @NotNull
  private final Date startDate;
  @NotNull
  private final Date createdDate;

  // Decrypts the class's string table from two encoded chunk sequences, then creates the logger.
  static {
    long key = 32229088325189L;
    String[] table = new String[55];
    int count = 0;
    String data = "";
    int dataLength = ""
            .length();
    char chunkLength = '9';
    int pos = -1;
    outer:
    while (true) {
      int xorKey = 11;
      pos++;
      String chunk = data.substring(pos, pos + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int mix;
          switch (index % 7) {
            case 0:
              mix = 1;
              break;
            case 1:
              mix = 41;
              break;
            case 2:
              mix = 79;
              break;
            case 3:
              mix = 12;
              break;
            case 4:
              mix = 49;
              break;
            case 5:
              mix = 60;
              break;
            default:
              mix = 11;
              break;
          }
          chars[index] = (char) (chars[index] ^ (xorKey ^ mix));
          index++;
        } while (index < chars.length);
        String decoded = new String(chars).intern();
        switch (stage) {
          case 0:
            table[count++] = decoded;
            if ((pos += chunkLength) < dataLength) {
              chunkLength = data.charAt(pos);
              break;
            }
            arr = table;
            darr = new String[55];
            LOG = Logger.getInstance(decode(346286940 - 19486, 346286940 - 6668, (int) key));
            break outer;
          default:
            table[count++] = decoded;
            if ((pos += chunkLength) < dataLength) {
              chunkLength = data.charAt(pos);
              continue outer;
            }
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '\u001b';
            pos = -1;
            break;
        }
        xorKey = 95;
        pos++;
        chunk = data.substring(pos, pos + chunkLength);
        stage = 0;
      }
    }
  }

  public LicenseClient(@NotNull AgreementSource client, @NotNull AssetHost host, long bitmask) {
    this(
            client,
            0xffffffffffffL & (bitmask ^ (long)0x42c1a2794f93L) >>> 16,
            host.getProduct((long)0x98007c6a33fL ^ bitmask).getCode(0xffffffffffffL & (bitmask ^ (long)0x19a69c430fe5L) >>> 16, (short)((long)0x19a69c430fe5L ^ bitmask)),
            host.getLevel(0xffffffffffffL & (bitmask ^ (long)0x74e52a6c4832L) >>> 16, (short)((long)0x74e52a6c4832L ^ bitmask)),
            (short)((long)0x42c1a2794f93L ^ bitmask),
            host.getStartDate((long)0x2b5cf606fb75L ^ bitmask),
            host.getCreatedDate(0xffffffffffffL & (bitmask ^ (long)0x341a9d66b075L) >>> 16, (short)((long)0x341a9d66b075L ^ bitmask))
    );
  }

  public LicenseClient(@NotNull AgreementSource client, @NotNull long bitmask, @NotNull String productCode, @NotNull int level, @NotNull short useline, @NotNull Date startDate, @NotNull Date createdDate) {
    try {
      long key = (long)bitmask << 16 | (long)useline << 48 >>> 48;
      long argsKey = key ^ (long)0x6cb92648eef9L;

      this.client = client;
      this.productCode = productCode;
      this.level = level;
      // The status value is computed by a helper method looked up at runtime.
      Object[] args = ReflectionHelper.buildArgs(argsKey, startDate);
      Method method = ReflectionHelper.findMethod(6198115135076024406L, key);
      int value;
      try {
        value = (Integer)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.status = value;
      this.startDate = startDate;
      this.createdDate = createdDate;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

}
