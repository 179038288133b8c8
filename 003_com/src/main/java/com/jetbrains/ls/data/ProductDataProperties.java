package com.jetbrains.ls.data;

import com.intellij.ide.coroutines.AgreementSource;

public class ProductDataProperties {

  public static final String TRIAL;
  @Deprecated
  public static final String USERS;
  public static final String ASSET_DATA_ID;
  public static final String CURRENT_USERS;
  public static final String UPCOMING_USERS;
  public static final String UPCOMING_USERS_DATE;
  public static final String QODANA_PLAN;
  public static final String QODANA_CUSTOMER_CODE;
  public static final String QODANA_CUSTOMER_COUNTRY;
  public static final String QODANA_LICENSEE_EMAIL;
  private static AgreementSource[] agreementSources;

  // Decodes the property keys from two packed strings.
  static {
    String[] values = new String[10];
    setAgreementSources(new AgreementSource[3]);
    int count = unpack("", 5, 124, values, 0);
    unpack("", 19, 23, values, count);
    TRIAL = values[0];
    USERS = values[1];
    ASSET_DATA_ID = values[2];
    CURRENT_USERS = values[3];
    UPCOMING_USERS = values[4];
    UPCOMING_USERS_DATE = values[5];
    QODANA_PLAN = values[6];
    QODANA_CUSTOMER_CODE = values[7];
    QODANA_CUSTOMER_COUNTRY = values[8];
    QODANA_LICENSEE_EMAIL = values[9];
  }

  // Each chunk is followed by a char holding the length of the next chunk.
  private static int unpack(String packed, int firstLength, int xorKey, String[] target, int index) {
    int length = firstLength;
    int offset = 0;
    while (true) {
      target[index++] = decode(packed.substring(offset, offset + length), xorKey);
      offset += length;
      if (offset >= packed.length()) {
        return index;
      }
      length = packed.charAt(offset);
      offset++;
    }
  }

  private static String decode(String chunk, int xorKey) {
    char[] chars = chunk.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 7) {
        case 0:
          key = 106;
          break;
        case 1:
          key = 98;
          break;
        case 2:
          key = 102;
          break;
        case 3:
          key = 101;
          break;
        case 4:
          key = 111;
          break;
        case 5:
          key = 86;
          break;
        default:
          key = 14;
          break;
      }
      chars[i] = (char)(chars[i] ^ (xorKey ^ key));
    }
    return new String(chars).intern();
  }

  public static void setAgreementSources(AgreementSource[] agreementSources) {
    ProductDataProperties.agreementSources = agreementSources;
  }

  public static AgreementSource[] getAgreementSources() {
    return agreementSources;
  }
}
