package com.intellij.account;

import com.intellij.ide.client.session.ConsentInfo;
import com.intellij.ide.coroutines.Marker;
import com.intellij.ide.session.BrowsableView;
import com.intellij.ide.client.license.LicenseIdFormat;
import com.intellij.ide.client.license.LicenseSource;
import com.intellij.ide.session.RequestBuilder;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.beans.ConfigItem;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountInfoFactory {
  private static String[] strings;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the encoded string table; each chunk is xor-decoded before it is stored.
  static {
    String[] decoded = new String[23];
    String[] initialGuard = new String[2];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    setStrings(initialGuard);
    char chunkLength = '\u0006';
    int position = -1;
    chunks:
    while (true) {
      int key = 117;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int pass = -1;
      while (true) {
        int currentPass = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int charKey = key;
        int started;
        if (charCount <= 1) {
          started = 0;
        } else {
          started = 1;
        }
        while (true) {
          if (started != 0) {
            if (charCount <= index) {
              String value = new String(chars).intern();
              switch (currentPass) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  encodedStrings = decoded;
                  decodedStrings = new String[23];
                  break chunks;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue chunks;
                  }
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u001e';
                  position = -1;
                  break;
              }
              key = 1;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              pass = 0;
              break;
            }
            started = 0;
            continue;
          }
          int xorKey = charKey;
          char[] target = chars;
          int targetIndex = index;
          while (true) {
            char current = target[targetIndex];
            int mask;
            switch (index % 7) {
              case 0:
                mask = 96;
                break;
              case 1:
                mask = 105;
                break;
              case 2:
                mask = 52;
                break;
              case 3:
                mask = 100;
                break;
              case 4:
                mask = 120;
                break;
              case 5:
                mask = 27;
                break;
              default:
                mask = 115;
                break;
            }
            target[targetIndex] = (char) (current ^ (xorKey ^ mask));
            index++;
            if (charKey != 0) {
              started = 1;
              break;
            }
            xorKey = charKey;
            target = chars;
            targetIndex = charKey;
          }
        }
      }
    }
  }

  @Nullable
  public static JBAccountInfoService.JBAData createJbaData(@Nullable ConsentInfo info, long keyHigh, char keyLow) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long loginNameKey = key ^ 0xb09680c2229L;
      long emailKey = key ^ 0x362f3f02f059L;
      long presentableNameKey = key ^ 0xac8cc76e8d0L;
      String[] guard = getStrings();
      ConsentInfo current;
      resolved:
      {
        nonNull:
        {
          IllegalStateException failure;
          try {
            current = info;
            if (guard == null) {
              break resolved;
            }
            if (current != null) {
              break nonNull;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException e) {
              failure = e;
              throw passThrough(failure);
            }
          }
          try {
            return null;
          } catch (IllegalStateException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        current = info;
      }
      Object[] idArgs = ReflectionBridge.emptyArguments();
      Method idGetter = ReflectionBridge.findMethod(-8266969237504712570L, key);
      String id;
      try {
        id = (String) idGetter.invoke(current, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        if (id == null) {
          return null;
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      Object[] loginNameArgs = ReflectionBridge.arguments(loginNameKey);
      Method loginNameGetter = ReflectionBridge.findMethod(-8263437368515205120L, key);
      String loginName;
      try {
        loginName = (String) loginNameGetter.invoke(info, loginNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] emailArgs = ReflectionBridge.arguments(emailKey);
      Method emailGetter = ReflectionBridge.findMethod(-8199657337685604129L, key);
      String email;
      try {
        email = (String) emailGetter.invoke(info, emailArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] presentableNameArgs = ReflectionBridge.arguments(presentableNameKey);
      Method presentableNameGetter = ReflectionBridge.findMethod(-8225981007182515639L, key);
      String presentableName;
      try {
        presentableName = (String) presentableNameGetter.invoke(info, presentableNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new JBAccountInfoService.JBAData(id, loginName, email, presentableName);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.LicenseListResult.LicenseList createLicenseList(@NotNull LicenseSource source, long key) {
    try {
      String[] guard = getStrings();
      LicenseSource current;
      Object[] getterArgs;
      argsReady:
      {
        guardMissing:
        {
          nonNull:
          {
            IllegalStateException failure;
            try {
              current = source;
              getterArgs = guard;
              if (key < 0L) {
                break argsReady;
              }
              if (getterArgs == null) {
                break guardMissing;
              }
              if (current != null) {
                break nonNull;
              }
            } catch (IllegalStateException caught) {
              try {
                throw passThrough(caught);
              } catch (IllegalStateException e) {
                failure = e;
                throw passThrough(failure);
              }
            }
            try {
              Object[] reportArgs = ReflectionBridge.arguments(0);
              Method reporter = ReflectionBridge.findMethod(-3927413193899156189L, key);
              try {
                reporter.invoke(null, reportArgs);
                break nonNull;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException e) {
              failure = e;
            }
            throw passThrough(failure);
          }
          current = source;
        }
        getterArgs = ReflectionBridge.emptyArguments();
      }
      Method licensesGetter = ReflectionBridge.findMethod(-3467344419603290966L, key);
      List licenses;
      try {
        licenses = (List) licensesGetter.invoke(current, getterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      List converted = ContainerUtil.map(licenses, license -> toJbaLicense((RequestBuilder) license));
      return new JBAccountInfoService.LicenseListResult.LicenseList(converted);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaLicense createJbaLicense(@NotNull RequestBuilder license, long key) {
    try {
      long idKey = key ^ 0x3d70de904783L;
      long idKeyHigh = idKey >>> 16;
      int idKeyLow = (int) (idKey << 48 >>> 48);
      long ownerKey = key ^ 0x17a6375eaa26L;
      long kindKey = key ^ 0x1ced800623ddL;
      long licenseeTypeKey = key ^ 0x7e7d864dc2a4L;
      long packKey = key ^ 0x62cceb09b0eL;
      long packKeyHigh = packKey >>> 16;
      int packKeyLow = (int) (packKey << 48 >>> 48);
      long licensedToKey = key ^ 0x6e9bc474d574L;
      long licensedToKeyHigh = licensedToKey >>> 16;
      int licensedToKeyLow = (int) (licensedToKey << 48 >>> 48);
      long expirationKey = key ^ 0x5e4a6e91a1efL;
      String[] guard = getStrings();
      RequestBuilder current;
      resolved:
      {
        nonNull:
        {
          IllegalStateException failure;
          try {
            current = license;
            if (guard == null) {
              break resolved;
            }
            if (current != null) {
              break nonNull;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException e) {
              failure = e;
              throw passThrough(failure);
            }
          }
          try {
            Object[] reportArgs = ReflectionBridge.arguments(1);
            Method reporter = ReflectionBridge.findMethod(-1918724559420296957L, key);
            try {
              reporter.invoke(null, reportArgs);
              break nonNull;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        current = license;
      }
      Object[] idArgs = ReflectionBridge.arguments(idKeyHigh, (char) idKeyLow);
      Method idGetter = ReflectionBridge.findMethod(-2247138132909122859L, key);
      String licenseId;
      try {
        licenseId = (String) idGetter.invoke(current, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] ownerArgs = ReflectionBridge.arguments(ownerKey);
      Method ownerGetter = ReflectionBridge.findMethod(-2064821869295917570L, key);
      String ownerId;
      try {
        ownerId = (String) ownerGetter.invoke(license, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArgs = ReflectionBridge.arguments(kindKey, license);
      Method kindFactory = ReflectionBridge.findMethod(-1918616968623346479L, key);
      JBAccountInfoService.LicenseKind kind;
      try {
        kind = (JBAccountInfoService.LicenseKind) kindFactory.invoke(null, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] licenseeTypeArgs = ReflectionBridge.arguments(licenseeTypeKey, license);
      Method licenseeTypeFactory = ReflectionBridge.findMethod(-1918558459397020585L, key);
      JBAccountInfoService.LicenseeType licenseeType;
      try {
        licenseeType = (JBAccountInfoService.LicenseeType) licenseeTypeFactory.invoke(null, licenseeTypeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] packArgs = ReflectionBridge.arguments(license, packKeyHigh, (char) packKeyLow);
      Method packFactory = ReflectionBridge.findMethod(-1920725198016978068L, key);
      JBAccountInfoService.LicensePack pack;
      try {
        pack = (JBAccountInfoService.LicensePack) packFactory.invoke(null, packArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] licensedToArgs = ReflectionBridge.arguments(licensedToKeyHigh, (char) licensedToKeyLow);
      Method licensedToGetter = ReflectionBridge.findMethod(-2288940770409450100L, key);
      String licensedTo;
      try {
        licensedTo = (String) licensedToGetter.invoke(license, licensedToArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] expirationArgs = ReflectionBridge.arguments(expirationKey);
      Method expirationGetter = ReflectionBridge.findMethod(-2304806043126559502L, key);
      Date expirationDate;
      try {
        expirationDate = (Date) expirationGetter.invoke(license, expirationArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Instant expiresAt;
      instantResolved:
      {
        Date checkedDate;
        fromDate:
        {
          try {
            checkedDate = expirationDate;
            if (guard == null) {
              break fromDate;
            }
            if (checkedDate != null) {
              checkedDate = expirationDate;
              break fromDate;
            }
          } catch (IllegalStateException e) {
            throw passThrough(e);
          }
          expiresAt = Instant.MAX;
          break instantResolved;
        }
        expiresAt = checkedDate.toInstant();
      }
      try {
        JBAccountInfoService.JbaLicense result = new JBAccountInfoService.JbaLicense(licenseId, ownerId, kind,
            licenseeType, pack, licensedTo, expiresAt);
        if (key > 0L && guard == null) {
          Marker.update(new int[2]);
        }
        return result;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicensePack createLicensePack(@NotNull RequestBuilder license, long keyHigh, char keyLow) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long allProductsKey = key ^ 0x74f4cc520531L;
      long dotUltimateKey = key ^ 0x68d2b52e6bb1L;
      long studentKey = key ^ 0x4a4687641ae7L;
      long studentKeyHigh = studentKey >>> 16;
      int studentKeyLow = (int) (studentKey << 48 >>> 48);
      String[] guard = getStrings();
      RequestBuilder current;
      resolved:
      {
        nonNull:
        {
          IllegalStateException failure;
          try {
            current = license;
            if (guard == null) {
              break resolved;
            }
            if (current != null) {
              break nonNull;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException e) {
              failure = e;
              throw passThrough(failure);
            }
          }
          try {
            Object[] reportArgs = ReflectionBridge.arguments(2);
            Method reporter = ReflectionBridge.findMethod(9102148685623454221L, key);
            try {
              reporter.invoke(null, reportArgs);
              break nonNull;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        current = license;
      }
      JBAccountInfoService.LicensePack pack;
      done:
      {
        boolean matches;
        String[] guardCopy;
        IllegalStateException failure;
        dotUltimateCheck:
        {
          guardCheck:
          {
            IllegalStateException pending;
            notAllProducts:
            {
              try {
                Object[] args = ReflectionBridge.arguments(allProductsKey);
                Method check = ReflectionBridge.findMethod(9103618326988398424L, key);
                try {
                  matches = (Boolean) check.invoke(current, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                guardCopy = guard;
                if (keyHigh < 0L) {
                  break dotUltimateCheck;
                }
                if (guardCopy == null) {
                  break guardCheck;
                }
                if (!matches) {
                  break notAllProducts;
                }
              } catch (IllegalStateException e) {
                throw passThrough(e);
              }
              pack = JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
              try {
                if (keyLow <= '\0' || guard != null) {
                  break done;
                }
              } catch (IllegalStateException e) {
                pending = e;
                throw passThrough(pending);
              }
            }
            try {
              Object[] args = ReflectionBridge.arguments(dotUltimateKey);
              Method check = ReflectionBridge.findMethod(9103744860758172094L, key);
              try {
                matches = (Boolean) check.invoke(license, args);
                break guardCheck;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException e) {
              pending = e;
            }
            throw passThrough(pending);
          }
          try {
            guardCopy = guard;
          } catch (IllegalStateException e) {
            failure = e;
            throw passThrough(failure);
          }
        }
        studentCheck:
        {
          IllegalStateException pending;
          notDotUltimate:
          {
            try {
              if (guardCopy == null) {
                break studentCheck;
              }
              if (!matches) {
                break notDotUltimate;
              }
            } catch (IllegalStateException e) {
              failure = e;
              throw passThrough(failure);
            }
            pack = JBAccountInfoService.LicensePack.DOTULTIMATE;
            try {
              if (keyLow < '\0' || guard != null) {
                break done;
              }
            } catch (IllegalStateException e) {
              pending = e;
              throw passThrough(pending);
            }
          }
          try {
            Object[] args = ReflectionBridge.arguments(studentKeyHigh, (char) studentKeyLow);
            Method check = ReflectionBridge.findMethod(9103746531542824908L, key);
            try {
              matches = (Boolean) check.invoke(license, args);
              break studentCheck;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            pending = e;
          }
          throw passThrough(pending);
        }
        if (matches) {
          pack = JBAccountInfoService.LicensePack.STUDENT;
          if (keyHigh <= 0L || guard != null) {
            break done;
          }
        }
        pack = JBAccountInfoService.LicensePack.NONE;
      }
      try {
        if (keyHigh >= 0L && pack == null) {
          Object[] reportArgs = ReflectionBridge.arguments(3);
          Method reporter = ReflectionBridge.findMethod(9102148685623454221L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return pack;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseeType createLicenseeType(@NotNull long key, @NotNull RequestBuilder license) {
    try {
      long companyKey = key ^ 0x194450b78cd7L;
      long individualKey = key ^ 0x124cf2fc415eL;
      long secondIndividualKey = key ^ 0x37f7311545daL;
      long secondIndividualKeyHigh = secondIndividualKey >>> 16;
      int secondIndividualKeyLow = (int) (secondIndividualKey << 48 >>> 48);
      long studentKey = key ^ 0x87f1d4c18bdL;
      long classroomKey = key ^ 0x17aef21d8be1L;
      String[] guard = getStrings();
      RequestBuilder current;
      resolved:
      {
        nonNull:
        {
          IllegalStateException failure;
          try {
            current = license;
            if (guard == null) {
              break resolved;
            }
            if (current != null) {
              break nonNull;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException e) {
              failure = e;
              throw passThrough(failure);
            }
          }
          try {
            Object[] reportArgs = ReflectionBridge.arguments(4);
            Method reporter = ReflectionBridge.findMethod(2880945110145741735L, key);
            try {
              reporter.invoke(null, reportArgs);
              break nonNull;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        current = license;
      }
      JBAccountInfoService.LicenseeType type;
      done:
      {
        IllegalStateException failure;
        IllegalStateException rethrown;
        failed:
        {
          boolean matches;
          String[] guardCopy;
          afterCompany:
          {
            individualChecked:
            {
              IllegalStateException companyFailure;
              notCompany:
              {
                try {
                  Object[] args = ReflectionBridge.arguments(companyKey);
                  Method check = ReflectionBridge.findMethod(2881494376297037801L, key);
                  try {
                    matches = (Boolean) check.invoke(current, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  guardCopy = guard;
                  if (key < 0L) {
                    break afterCompany;
                  }
                  if (guardCopy == null) {
                    break individualChecked;
                  }
                  if (!matches) {
                    break notCompany;
                  }
                } catch (IllegalStateException e) {
                  throw passThrough(e);
                }
                type = JBAccountInfoService.LicenseeType.COMPANY;
                try {
                  if (key <= 0L || guard != null) {
                    break done;
                  }
                } catch (IllegalStateException e) {
                  companyFailure = e;
                  throw passThrough(companyFailure);
                }
              }
              try {
                Object[] args = ReflectionBridge.arguments(individualKey);
                Method check = ReflectionBridge.findMethod(2881679856966780845L, key);
                try {
                  matches = (Boolean) check.invoke(license, args);
                  break individualChecked;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (IllegalStateException e) {
                companyFailure = e;
              }
              throw passThrough(companyFailure);
            }
            try {
              guardCopy = guard;
            } catch (IllegalStateException e) {
              failure = e;
              break failed;
            }
          }
          IllegalStateException checkFailure;
          studentDecision:
          {
            studentChecked:
            {
              IllegalStateException studentFailure;
              notIndividual:
              {
                individual:
                {
                  IllegalStateException individualFailure;
                  individualDecision:
                  {
                    secondIndividualChecked:
                    {
                      try {
                        if (key < 0L) {
                          break individualDecision;
                        }
                        if (guardCopy == null) {
                          break secondIndividualChecked;
                        }
                        if (matches) {
                          break individual;
                        }
                      } catch (IllegalStateException e) {
                        failure = e;
                        break failed;
                      }
                      try {
                        Object[] args = ReflectionBridge.arguments(secondIndividualKeyHigh, (char) secondIndividualKeyLow);
                        Method check = ReflectionBridge.findMethod(2881647774116198423L, key);
                        try {
                          matches = (Boolean) check.invoke(license, args);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      } catch (IllegalStateException e) {
                        rethrown = e;
                        throw passThrough(rethrown);
                      }
                    }
                    try {
                      guardCopy = guard;
                    } catch (IllegalStateException e) {
                      individualFailure = e;
                      throw passThrough(individualFailure);
                    }
                  }
                  try {
                    if (key >= 0L) {
                      if (guardCopy != null) {
                        if (matches) {
                          break individual;
                        }
                        break notIndividual;
                      }
                      break studentChecked;
                    }
                    break studentDecision;
                  } catch (IllegalStateException e) {
                    individualFailure = e;
                  }
                  throw passThrough(individualFailure);
                }
                type = JBAccountInfoService.LicenseeType.INDIVIDUAL;
                try {
                  if (key <= 0L || guard != null) {
                    break done;
                  }
                } catch (IllegalStateException e) {
                  studentFailure = e;
                  throw passThrough(studentFailure);
                }
              }
              try {
                Object[] args = ReflectionBridge.arguments(studentKey);
                Method check = ReflectionBridge.findMethod(2881814419480956793L, key);
                try {
                  matches = (Boolean) check.invoke(license, args);
                  break studentChecked;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (IllegalStateException e) {
                studentFailure = e;
              }
              throw passThrough(studentFailure);
            }
            try {
              guardCopy = guard;
            } catch (IllegalStateException e) {
              checkFailure = e;
              throw passThrough(checkFailure);
            }
          }
          classroomChecked:
          {
            IllegalStateException classroomFailure;
            notStudent:
            {
              try {
                if (guardCopy == null) {
                  break classroomChecked;
                }
                if (!matches) {
                  break notStudent;
                }
              } catch (IllegalStateException e) {
                checkFailure = e;
                throw passThrough(checkFailure);
              }
              type = JBAccountInfoService.LicenseeType.STUDENT;
              try {
                if (key <= 0L || guard != null) {
                  break done;
                }
              } catch (IllegalStateException e) {
                classroomFailure = e;
                throw passThrough(classroomFailure);
              }
            }
            try {
              Object[] args = ReflectionBridge.arguments(classroomKey);
              Method check = ReflectionBridge.findMethod(2881795975662044307L, key);
              try {
                matches = (Boolean) check.invoke(license, args);
                break classroomChecked;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException e) {
              classroomFailure = e;
            }
            throw passThrough(classroomFailure);
          }
          if (matches) {
            type = JBAccountInfoService.LicenseeType.CLASSROOM;
            if (key < 0L || guard != null) {
              break done;
            }
          }
          type = JBAccountInfoService.LicenseeType.UNKNOWN;
          break done;
        }
        try {
          throw passThrough(failure);
        } catch (IllegalStateException e) {
          rethrown = e;
        }
        throw passThrough(rethrown);
      }
      try {
        if (key >= 0L && type == null) {
          Object[] reportArgs = ReflectionBridge.arguments(5);
          Method reporter = ReflectionBridge.findMethod(2880945110145741735L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return type;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseKind createLicenseKind(@NotNull long key, @NotNull RequestBuilder license) {
    try {
      long detailsKey = key ^ 0x72890ad81a12L;
      long detailsKeyHigh = detailsKey >>> 16;
      int detailsKeyLow = (int) (detailsKey << 48 >>> 48);
      long formatKey = key ^ 0x35fd1b7a259dL;
      String[] guard = getStrings();
      RequestBuilder current;
      resolved:
      {
        nonNull:
        {
          IllegalStateException failure;
          try {
            current = license;
            if (guard == null) {
              break resolved;
            }
            if (current != null) {
              break nonNull;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException e) {
              failure = e;
              throw passThrough(failure);
            }
          }
          try {
            Object[] reportArgs = ReflectionBridge.arguments(6);
            Method reporter = ReflectionBridge.findMethod(-4142662119245393186L, key);
            try {
              reporter.invoke(null, reportArgs);
              break nonNull;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        current = license;
      }
      String text;
      textResolved:
      {
        browsable:
        {
          IllegalStateException failure;
          try {
            if (guard == null) {
              break browsable;
            }
            if (!(current instanceof BrowsableView)) {
              text = "";
              break textResolved;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException e) {
              failure = e;
              throw passThrough(failure);
            }
          }
          try {
            current = license;
            break browsable;
          } catch (IllegalStateException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        BrowsableView view = (BrowsableView) current;
        Object[] detailsArgs = ReflectionBridge.arguments(detailsKeyHigh, (char) detailsKeyLow);
        Method detailsGetter = ReflectionBridge.findMethod(-4333021057325443211L, key);
        Object details;
        try {
          details = detailsGetter.invoke(view, detailsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] formatArgs = ReflectionBridge.arguments(formatKey, new LicenseIdFormat());
        Method formatter = ReflectionBridge.findMethod(-4332885842585369391L, key);
        Object formatted;
        try {
          formatted = formatter.invoke(details, formatArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        text = String.valueOf(formatted);
      }
      boolean matches;
      prefixChecked:
      {
        notTrial:
        {
          IllegalStateException failure;
          IllegalStateException rethrown;
          failed:
          {
            try {
              matches = text.startsWith(decodeString(-1450027410 + -(char) -26096, 1450027410 + (char) -19861,
                  (int) key));
              if (key <= 0L || guard == null) {
                break prefixChecked;
              }
              if (!matches) {
                break notTrial;
              }
            } catch (IllegalStateException caught) {
              try {
                throw passThrough(caught);
              } catch (IllegalStateException e) {
                failure = e;
                break failed;
              }
            }
            try {
              JBAccountInfoService.LicenseKind kind;
              try {
                kind = JBAccountInfoService.LicenseKind.TRIAL;
                if (kind != null) {
                  return kind;
                }
              } catch (IllegalStateException e) {
                failure = e;
                break failed;
              }
              Object[] reportArgs = ReflectionBridge.arguments(7);
              Method reporter = ReflectionBridge.findMethod(-4142662119245393186L, key);
              try {
                reporter.invoke(null, reportArgs);
                return kind;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException e) {
              rethrown = e;
              throw passThrough(rethrown);
            }
          }
          try {
            throw passThrough(failure);
          } catch (IllegalStateException e) {
            rethrown = e;
          }
          throw passThrough(rethrown);
        }
        matches = text.startsWith(decodeString(-1450027410 + -(char) -26097, 1450027410 + (char) -13145, (int) key));
      }
      notFree:
      {
        JBAccountInfoService.LicenseKind kind;
        IllegalStateException failure;
        try {
          if (!matches) {
            break notFree;
          }
          kind = JBAccountInfoService.LicenseKind.FREE;
          if (kind != null) {
            return kind;
          }
        } catch (IllegalStateException caught) {
          try {
            throw passThrough(caught);
          } catch (IllegalStateException e) {
            failure = e;
            throw passThrough(failure);
          }
        }
        try {
          Object[] reportArgs = ReflectionBridge.arguments(8);
          Method reporter = ReflectionBridge.findMethod(-4142662119245393186L, key);
          try {
            reporter.invoke(null, reportArgs);
            return kind;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalStateException e) {
          failure = e;
        }
        throw passThrough(failure);
      }
      try {
        JBAccountInfoService.LicenseKind kind = JBAccountInfoService.LicenseKind.STANDARD;
        if (key >= 0L && kind == null) {
          Object[] reportArgs = ReflectionBridge.arguments(9);
          Method reporter = ReflectionBridge.findMethod(-4142662119245393186L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return kind;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaServiceConfiguration createServiceConfiguration(long keyHigh, char keyLow) throws IOException {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long accountUrlKey = key ^ 0x746a71c7b5a1L;
      long accountUrlKeyHigh = accountUrlKey >>> 16;
      int accountUrlKeyLow = (int) (accountUrlKey << 48 >>> 48);
      long apiUrlKey = key ^ 0x6087f641d35cL;
      long apiUrlKeyHigh = apiUrlKey >>> 16;
      int apiUrlKeyLow = (int) (apiUrlKey << 48 >>> 48);
      long authUrlKey = key ^ 0x4f007c7afe12L;
      long authUrlKeyHigh = authUrlKey >>> 16;
      int authUrlKeyLow = (int) (authUrlKey << 48 >>> 48);
      long configKey = key ^ 0x7c8c79edad1cL;
      long configKeyHigh = configKey >>> 16;
      int configKeyLow = (int) (configKey << 48 >>> 48);
      long providersKey = key ^ 0x18799967550aL;
      Object[] accountUrlArgs = ReflectionBridge.arguments(accountUrlKeyHigh, (char) accountUrlKeyLow);
      Method accountUrlGetter = ReflectionBridge.findMethod(-4912698086526090116L, key);
      String accountUrl;
      try {
        accountUrl = (String) accountUrlGetter.invoke(null, accountUrlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] apiUrlArgs = ReflectionBridge.arguments(apiUrlKeyHigh, (char) apiUrlKeyLow);
      Method apiUrlGetter = ReflectionBridge.findMethod(-5104327684392045259L, key);
      String apiUrl;
      try {
        apiUrl = (String) apiUrlGetter.invoke(null, apiUrlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] authUrlArgs = ReflectionBridge.arguments(authUrlKeyHigh, (char) authUrlKeyLow);
      Method authUrlGetter = ReflectionBridge.findMethod(-4854287431786084209L, key);
      String authUrl;
      try {
        authUrl = (String) authUrlGetter.invoke(null, authUrlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] configArgs = ReflectionBridge.arguments(configKeyHigh, (char) configKeyLow);
      Method configGetter = ReflectionBridge.findMethod(-5029766954868067438L, key);
      Object config;
      try {
        config = configGetter.invoke(null, configArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] providersArgs = ReflectionBridge.arguments(providersKey);
      Method providersGetter = ReflectionBridge.findMethod(-4924738503119858851L, key);
      List providers;
      try {
        providers = (List) providersGetter.invoke(config, providersArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      List converted = ContainerUtil.map(providers, item -> createOAuthProvider((ConfigItem) item));
      return new JBAccountInfoService.JbaServiceConfiguration(accountUrl, apiUrl, authUrl, converted);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.JbaOAuthProvider createOAuthProvider(@NotNull ConfigItem item) {
    try {
      long key = 905301482687L;
      long idKey = key ^ 0x26f56f7f9cdcL;
      long idKeyHigh = idKey >>> 16;
      int idKeyLow = (int) (idKey << 48 >>> 48);
      long displayNameKey = key ^ 0xfd71f66971eL;
      long urlKey = key ^ 0x1f7b8db7bfacL;
      long iconUrlKey = key ^ 0x4e437222c532L;
      long iconUrlKeyHigh = iconUrlKey >>> 16;
      int iconUrlKeyLow = (int) (iconUrlKey << 48 >>> 48);
      String[] guard = getStrings();
      ConfigItem current;
      resolved:
      {
        nonNull:
        {
          IllegalStateException failure;
          try {
            current = item;
            if (guard == null) {
              break resolved;
            }
            if (current != null) {
              break nonNull;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException e) {
              failure = e;
              throw passThrough(failure);
            }
          }
          try {
            Object[] reportArgs = ReflectionBridge.arguments(10);
            Method reporter = ReflectionBridge.findMethod(6394123448877370592L, key);
            try {
              reporter.invoke(null, reportArgs);
              break nonNull;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        current = item;
      }
      Object[] idArgs = ReflectionBridge.arguments(idKeyHigh, (char) idKeyLow);
      Method idGetter = ReflectionBridge.findMethod(6769267628995072937L, key);
      String id;
      try {
        id = (String) idGetter.invoke(current, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] displayNameArgs = ReflectionBridge.arguments(displayNameKey);
      Method displayNameGetter = ReflectionBridge.findMethod(6903353202943112260L, key);
      String displayName;
      try {
        displayName = (String) displayNameGetter.invoke(item, displayNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] urlArgs = ReflectionBridge.arguments(urlKey);
      Method urlGetter = ReflectionBridge.findMethod(6902934176163578128L, key);
      String url;
      try {
        url = (String) urlGetter.invoke(item, urlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iconUrlArgs = ReflectionBridge.arguments(iconUrlKeyHigh, (char) iconUrlKeyLow);
      Method iconUrlGetter = ReflectionBridge.findMethod(6903453861310817879L, key);
      String iconUrl;
      try {
        iconUrl = (String) iconUrlGetter.invoke(item, iconUrlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new JBAccountInfoService.JbaOAuthProvider(id, displayName, url, iconUrl);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  private static String queryString(long keyHigh, char keyLow) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long queryKey = key ^ 0x33ea5689ec2eL;
      try {
        Object[] args = ReflectionBridge.arguments(queryKey);
        Method query = ReflectionBridge.findMethod(4806074075185799667L, key);
        try {
          return (String) query.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IOException e) {
        return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void notifyAuthStateChanged(@Nullable JBAccountInfoService.JBAData data, long key) {
    String[] guard = getStrings();
    Application application = ApplicationManager.getApplication();
    Object publisher;
    resolved:
    {
      IllegalStateException failure;
      try {
        publisher = application;
        if (guard == null) {
          break resolved;
        }
        if (publisher == null) {
          return;
        }
      } catch (IllegalStateException caught) {
        try {
          throw passThrough(caught);
        } catch (IllegalStateException e) {
          failure = e;
          throw passThrough(failure);
        }
      }
      try {
        publisher = application.getMessageBus().syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
        break resolved;
      } catch (IllegalStateException e) {
        failure = e;
      }
      throw passThrough(failure);
    }
    ((JBAccountInfoService.AuthStateListener) publisher).authStateChanged(data);
  }

  @NotNull
  public static Marker requireService(long keyHigh, char keyLow) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long checkKey = key ^ 0x6296681b59bcL;
      long lookupKey = key ^ 0x5a2d47550c88L;
      try {
        Object[] args = ReflectionBridge.arguments(checkKey);
        Method check = ReflectionBridge.findMethod(-8373101798792193267L, key);
        boolean available;
        try {
          available = (Boolean) check.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!available) {
          throw new IllegalStateException(decodeString(1791595830 + 25037, -1791595830 - 16199, (int) key));
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      try {
        Object[] args = ReflectionBridge.arguments(lookupKey);
        Method lookup = ReflectionBridge.findMethod(-8596110860701469898L, key);
        Marker marker;
        try {
          marker = (Marker) lookup.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (keyHigh > 0L && marker == null) {
          Object[] reportArgs = ReflectionBridge.arguments(11);
          Method reporter = ReflectionBridge.findMethod(-8224328702445414015L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return marker;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void validateIdentifier(@NotNull String identifier, long key) {
    try {
      String[] guard = getStrings();
      String current;
      resolved:
      {
        nonNull:
        {
          IllegalStateException failure;
          try {
            current = identifier;
            if (guard == null) {
              break resolved;
            }
            if (current != null) {
              break nonNull;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException e) {
              failure = e;
              throw passThrough(failure);
            }
          }
          try {
            Object[] reportArgs = ReflectionBridge.arguments(12);
            Method reporter = ReflectionBridge.findMethod(-1642312486935495319L, key);
            try {
              reporter.invoke(null, reportArgs);
              break nonNull;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        current = identifier;
      }
      char[] chars = current.toCharArray();
      int length = chars.length;
      int index = 0;
      // Only letters, digits and underscores are accepted.
      while (index < length) {
        char ch = chars[index];
        String[] guardCopy;
        checked:
        {
          accepted:
          {
            IllegalStateException failure;
            IllegalStateException rethrown;
            failed:
            {
              try {
                guardCopy = guard;
                if (key < 0L) {
                  break checked;
                }
                if (guardCopy == null) {
                  break accepted;
                }
              } catch (IllegalStateException caught) {
                try {
                  throw passThrough(caught);
                } catch (IllegalStateException e) {
                  failure = e;
                  break failed;
                }
              }
              try {
                try {
                  if (ch == '_' || Character.isLetterOrDigit(ch)) {
                    index++;
                    break accepted;
                  }
                } catch (IllegalStateException e) {
                  failure = e;
                  break failed;
                }
                throw new IllegalArgumentException(decodeString(1786615170 - 408, -1786615170 - 12511, (int) key) + identifier);
              } catch (IllegalStateException e) {
                rethrown = e;
                throw passThrough(rethrown);
              }
            }
            try {
              throw passThrough(failure);
            } catch (IllegalStateException e) {
              rethrown = e;
            }
            throw passThrough(rethrown);
          }
          guardCopy = guard;
        }
        if (guardCopy == null) {
          break;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static JBAccountInfoService.JbaLicense toJbaLicense(RequestBuilder license) {
    try {
      long key = 119903229835597L;
      Object[] args = ReflectionBridge.arguments(license, key ^ 0x42940cfc1811L);
      Method converter = ReflectionBridge.findMethod(-194886532108294908L, key);
      try {
        return (JBAccountInfoService.JbaLicense) converter.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds the message for a null argument or result and throws it.
  private static void reportNull(int index) {
    long key = 48374398976799L;
    String[] guard = getStrings();
    String format;
    formatChosen:
    {
      try {
        switch (index) {
          case 3:
          case 5:
          case 7:
          case 8:
          case 9:
          case 11:
            break;
          default:
            format = decodeString(182318370 + (char) -30558, 182318370 + 6968, (int) key);
            break formatChosen;
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      format = decodeString(182318370 + (char) -30557, 182318370 + 5675, (int) key);
    }
    int size;
    sizeChosen:
    {
      IllegalStateException failure;
      try {
        size = index;
        if (guard == null) {
          break sizeChosen;
        }
        switch (size) {
          case 3:
          case 5:
          case 7:
          case 8:
          case 9:
          case 11:
            size = 2;
            break sizeChosen;
          default:
            break;
        }
      } catch (IllegalStateException caught) {
        try {
          throw passThrough(caught);
        } catch (IllegalStateException e) {
          failure = e;
          throw passThrough(failure);
        }
      }
      try {
        size = 3;
        break sizeChosen;
      } catch (IllegalStateException e) {
        failure = e;
      }
      throw passThrough(failure);
    }
    Object[] details;
    firstDone:
    {
      IllegalStateException failure;
      firstFor12:
      {
        IllegalStateException pending;
        firstFor10Failure:
        {
          firstFor10:
          {
            IllegalStateException deferred;
            firstForResultFailure:
            {
              firstForResult:
              {
                IllegalStateException carried;
                firstForParameterFailure:
                {
                  firstForParameter:
                  {
                    IllegalStateException captured;
                    firstDefaultFailure:
                    {
                      try {
                        details = new Object[size];
                        if (guard == null) {
                          break firstDone;
                        }
                        switch (index) {
                          case 1:
                          case 2:
                          case 4:
                          case 6:
                            break firstForParameter;
                          case 3:
                          case 5:
                          case 7:
                          case 8:
                          case 9:
                          case 11:
                            break firstForResult;
                          case 10:
                            break firstFor10;
                          case 12:
                            break firstFor12;
                          default:
                            break;
                        }
                      } catch (IllegalStateException caught) {
                        try {
                          throw passThrough(caught);
                        } catch (IllegalStateException e) {
                          captured = e;
                          break firstDefaultFailure;
                        }
                      }
                      try {
                        try {
                          details[0] = decodeString(182318370 + (char) -30556, 182318370 + 5594, (int) key);
                          if (guard == null) {
                            break firstForParameter;
                          }
                          break firstDone;
                        } catch (IllegalStateException e) {
                          captured = e;
                        }
                      } catch (IllegalStateException e) {
                        carried = e;
                        break firstForParameterFailure;
                      }
                    }
                    try {
                      throw passThrough(captured);
                    } catch (IllegalStateException e) {
                      carried = e;
                      break firstForParameterFailure;
                    }
                  }
                  try {
                    try {
                      details[0] = decodeString(182318370 + (char) -30555, 182318370 + 29676, (int) key);
                      if (guard == null) {
                        break firstForResult;
                      }
                      break firstDone;
                    } catch (IllegalStateException e) {
                      carried = e;
                    }
                  } catch (IllegalStateException e) {
                    deferred = e;
                    break firstForResultFailure;
                  }
                }
                try {
                  throw passThrough(carried);
                } catch (IllegalStateException e) {
                  deferred = e;
                  break firstForResultFailure;
                }
              }
              try {
                try {
                  details[0] = decodeString(182318370 + (char) -30554, 182318370 + 25631, (int) key);
                  if (guard == null) {
                    break firstFor10;
                  }
                  break firstDone;
                } catch (IllegalStateException e) {
                  deferred = e;
                }
              } catch (IllegalStateException e) {
                pending = e;
                break firstFor10Failure;
              }
            }
            try {
              throw passThrough(deferred);
            } catch (IllegalStateException e) {
              pending = e;
              break firstFor10Failure;
            }
          }
          try {
            try {
              details[0] = decodeString(182318370 + (char) -30553, -182318370 - 27377, (int) key);
              if (guard == null) {
                break firstFor12;
              }
              break firstDone;
            } catch (IllegalStateException e) {
              pending = e;
            }
          } catch (IllegalStateException e) {
            failure = e;
            throw passThrough(failure);
          }
        }
        try {
          throw passThrough(pending);
        } catch (IllegalStateException e) {
          failure = e;
          throw passThrough(failure);
        }
      }
      try {
        details[0] = decodeString(182318370 + (char) -30552, -182318370 - 10934, (int) key);
        break firstDone;
      } catch (IllegalStateException e) {
        failure = e;
      }
      throw passThrough(failure);
    }
    secondDone:
    {
      IllegalStateException failure;
      secondFor11:
      {
        IllegalStateException pending;
        secondFor7Failure:
        {
          secondFor7:
          {
            IllegalStateException deferred;
            secondFor5Failure:
            {
              secondFor5:
              {
                IllegalStateException carried;
                secondFor3Failure:
                {
                  try {
                    switch (index) {
                      case 3:
                        break;
                      case 5:
                        break secondFor5;
                      case 7:
                      case 8:
                      case 9:
                        break secondFor7;
                      case 11:
                        break secondFor11;
                      default:
                        details[1] = decodeString(182318370 + (char) -30551, -182318370 - 22722, (int) key);
                        if (guard == null) {
                          break;
                        }
                        break secondDone;
                    }
                  } catch (IllegalStateException caught) {
                    try {
                      throw passThrough(caught);
                    } catch (IllegalStateException e) {
                      carried = e;
                      break secondFor3Failure;
                    }
                  }
                  try {
                    try {
                      details[1] = decodeString(182318370 + (char) -30550, -182318370 - 8983, (int) key);
                      if (guard == null) {
                        break secondFor5;
                      }
                      break secondDone;
                    } catch (IllegalStateException e) {
                      carried = e;
                    }
                  } catch (IllegalStateException e) {
                    deferred = e;
                    break secondFor5Failure;
                  }
                }
                try {
                  throw passThrough(carried);
                } catch (IllegalStateException e) {
                  deferred = e;
                  break secondFor5Failure;
                }
              }
              try {
                try {
                  details[1] = decodeString(182318370 + (char) -30549, -182318370 - 11895, (int) key);
                  if (guard == null) {
                    break secondFor7;
                  }
                  break secondDone;
                } catch (IllegalStateException e) {
                  deferred = e;
                }
              } catch (IllegalStateException e) {
                pending = e;
                break secondFor7Failure;
              }
            }
            try {
              throw passThrough(deferred);
            } catch (IllegalStateException e) {
              pending = e;
              break secondFor7Failure;
            }
          }
          try {
            try {
              details[1] = decodeString(182318370 + (char) -30548, -182318370 - 11397, (int) key);
              if (guard == null) {
                break secondFor11;
              }
              break secondDone;
            } catch (IllegalStateException e) {
              pending = e;
            }
          } catch (IllegalStateException e) {
            failure = e;
            throw passThrough(failure);
          }
        }
        try {
          throw passThrough(pending);
        } catch (IllegalStateException e) {
          failure = e;
          throw passThrough(failure);
        }
      }
      try {
        details[1] = decodeString(182318370 + (char) -30547, -182318370 - 23864, (int) key);
        break secondDone;
      } catch (IllegalStateException e) {
        failure = e;
      }
      throw passThrough(failure);
    }
    thirdDone:
    {
      IllegalStateException failure;
      thirdFor12:
      {
        IllegalStateException pending;
        thirdFor10Failure:
        {
          thirdFor10:
          {
            IllegalStateException deferred;
            thirdFor6Failure:
            {
              thirdFor6:
              {
                IllegalStateException carried;
                thirdFor4Failure:
                {
                  thirdFor4:
                  {
                    IllegalStateException captured;
                    thirdForResultFailure:
                    {
                      thirdForResult:
                      {
                        IllegalStateException held;
                        thirdFor2Failure:
                        {
                          thirdFor2:
                          {
                            IllegalStateException kept;
                            thirdFor1Failure:
                            {
                              try {
                                switch (index) {
                                  case 1:
                                    break;
                                  case 2:
                                    break thirdFor2;
                                  case 3:
                                  case 5:
                                  case 7:
                                  case 8:
                                  case 9:
                                  case 11:
                                    break thirdForResult;
                                  case 4:
                                    break thirdFor4;
                                  case 6:
                                    break thirdFor6;
                                  case 10:
                                    break thirdFor10;
                                  case 12:
                                    break thirdFor12;
                                  default:
                                    details[2] = decodeString(182318370 + (char) -30546,
                                        182318370 + 15972, (int) key);
                                    if (guard == null) {
                                      break;
                                    }
                                    break thirdDone;
                                }
                              } catch (IllegalStateException caught) {
                                try {
                                  throw passThrough(caught);
                                } catch (IllegalStateException e) {
                                  kept = e;
                                  break thirdFor1Failure;
                                }
                              }
                              try {
                                try {
                                  details[2] = decodeString(182318370 + (char) -30545,
                                      -182318370 - 21545, (int) key);
                                  if (guard == null) {
                                    break thirdFor2;
                                  }
                                  break thirdDone;
                                } catch (IllegalStateException e) {
                                  kept = e;
                                }
                              } catch (IllegalStateException e) {
                                held = e;
                                break thirdFor2Failure;
                              }
                            }
                            try {
                              throw passThrough(kept);
                            } catch (IllegalStateException e) {
                              held = e;
                              break thirdFor2Failure;
                            }
                          }
                          try {
                            try {
                              details[2] = decodeString(182318370 + (char) -30544,
                                  -182318370 + -(char) -30577, (int) key);
                              if (guard == null) {
                                break thirdForResult;
                              }
                              break thirdDone;
                            } catch (IllegalStateException e) {
                              held = e;
                            }
                          } catch (IllegalStateException e) {
                            captured = e;
                            break thirdForResultFailure;
                          }
                        }
                        try {
                          throw passThrough(held);
                        } catch (IllegalStateException e) {
                          captured = e;
                          break thirdForResultFailure;
                        }
                      }
                      try {
                        try {
                          if (guard == null) {
                            break thirdFor4;
                          }
                          break thirdDone;
                        } catch (IllegalStateException e) {
                          captured = e;
                        }
                      } catch (IllegalStateException e) {
                        carried = e;
                        break thirdFor4Failure;
                      }
                    }
                    try {
                      throw passThrough(captured);
                    } catch (IllegalStateException e) {
                      carried = e;
                      break thirdFor4Failure;
                    }
                  }
                  try {
                    try {
                      details[2] = decodeString(182318370 + (char) -30543, 182318370 + 23966, (int) key);
                      if (guard == null) {
                        break thirdFor6;
                      }
                      break thirdDone;
                    } catch (IllegalStateException e) {
                      carried = e;
                    }
                  } catch (IllegalStateException e) {
                    deferred = e;
                    break thirdFor6Failure;
                  }
                }
                try {
                  throw passThrough(carried);
                } catch (IllegalStateException e) {
                  deferred = e;
                  break thirdFor6Failure;
                }
              }
              try {
                try {
                  details[2] = decodeString(182318370 + (char) -30542, 182318370 + (char) -32735, (int) key);
                  if (guard == null) {
                    break thirdFor10;
                  }
                  break thirdDone;
                } catch (IllegalStateException e) {
                  deferred = e;
                }
              } catch (IllegalStateException e) {
                pending = e;
                break thirdFor10Failure;
              }
            }
            try {
              throw passThrough(deferred);
            } catch (IllegalStateException e) {
              pending = e;
              break thirdFor10Failure;
            }
          }
          try {
            try {
              details[2] = decodeString(182318370 + (char) -30541, 182318370 + 5724, (int) key);
              if (guard == null) {
                break thirdFor12;
              }
              break thirdDone;
            } catch (IllegalStateException e) {
              pending = e;
            }
          } catch (IllegalStateException e) {
            failure = e;
            throw passThrough(failure);
          }
        }
        try {
          throw passThrough(pending);
        } catch (IllegalStateException e) {
          failure = e;
          throw passThrough(failure);
        }
      }
      try {
        details[2] = decodeString(182318370 + (char) -30540, 182318370 + 5439, (int) key);
        break thirdDone;
      } catch (IllegalStateException e) {
        failure = e;
      }
      throw passThrough(failure);
    }
    RuntimeException error;
    errorChosen:
    {
      String message;
      try {
        message = String.format(format, details);
        switch (index) {
          case 3:
          case 5:
          case 7:
          case 8:
          case 9:
          case 11:
            break;
          default:
            error = new IllegalArgumentException(message);
            break errorChosen;
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      error = new IllegalStateException(message);
    }
    throw error;
  }

  public static String[] getStrings() {
    return strings;
  }

  public static void setStrings(String[] values) {
    strings = values;
  }

  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }

  // Decodes the string at the slot derived from the arguments and caches it.
  private static String decodeString(int slotKey, int charKey, int key) {
    int slot = (slotKey ^ key ^ 0x7edf) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 145;
          break;
        case 1:
          shift = 240;
          break;
        case 2:
          shift = 124;
          break;
        case 3:
          shift = 37;
          break;
        case 4:
          shift = 111;
          break;
        case 5:
          shift = 45;
          break;
        case 6:
          shift = 238;
          break;
        case 7:
          shift = 30;
          break;
        case 8:
          shift = 204;
          break;
        case 9:
          shift = 201;
          break;
        case 10:
          shift = 27;
          break;
        case 11:
          shift = 50;
          break;
        case 12:
          shift = 109;
          break;
        case 13:
          shift = 85;
          break;
        case 14:
          shift = 11;
          break;
        case 15:
          shift = 183;
          break;
        case 16:
          shift = 93;
          break;
        case 17:
          shift = 90;
          break;
        case 18:
          shift = 151;
          break;
        case 19:
          shift = 123;
          break;
        case 20:
          shift = 118;
          break;
        case 21:
          shift = 253;
          break;
        case 22:
          shift = 249;
          break;
        case 23:
          shift = 6;
          break;
        case 24:
          shift = 87;
          break;
        case 25:
          shift = 127;
          break;
        case 26:
          shift = 130;
          break;
        case 27:
          shift = 179;
          break;
        case 28:
          shift = 59;
          break;
        case 29:
          shift = 160;
          break;
        case 30:
          shift = 202;
          break;
        case 31:
          shift = 212;
          break;
        case 32:
          shift = 148;
          break;
        case 33:
          shift = 180;
          break;
        case 34:
          shift = 60;
          break;
        case 35:
          shift = 78;
          break;
        case 36:
          shift = 120;
          break;
        case 37:
          shift = 129;
          break;
        case 38:
          shift = 4;
          break;
        case 39:
          shift = 182;
          break;
        case 40:
          shift = 89;
          break;
        case 41:
          shift = 63;
          break;
        case 42:
          shift = 229;
          break;
        case 43:
          shift = 242;
          break;
        case 44:
          shift = 44;
          break;
        case 45:
          shift = 134;
          break;
        case 46:
          shift = 175;
          break;
        case 47:
          shift = 53;
          break;
        case 48:
          shift = 57;
          break;
        case 49:
          shift = 47;
          break;
        case 50:
          shift = 99;
          break;
        case 51:
          shift = 84;
          break;
        case 52:
          shift = 252;
          break;
        case 53:
          shift = 142;
          break;
        case 54:
          shift = 48;
          break;
        case 55:
          shift = 92;
          break;
        case 56:
          shift = 241;
          break;
        case 57:
          shift = 144;
          break;
        case 58:
          shift = 206;
          break;
        case 59:
          shift = 224;
          break;
        case 60:
          shift = 1;
          break;
        case 61:
          shift = 208;
          break;
        case 62:
          shift = 218;
          break;
        case 63:
          shift = 235;
          break;
        case 64:
          shift = 100;
          break;
        case 65:
          shift = 117;
          break;
        case 66:
          shift = 62;
          break;
        case 67:
          shift = 91;
          break;
        case 68:
          shift = 102;
          break;
        case 69:
          shift = 71;
          break;
        case 70:
          shift = 112;
          break;
        case 71:
          shift = 25;
          break;
        case 72:
          shift = 125;
          break;
        case 73:
          shift = 195;
          break;
        case 74:
          shift = 152;
          break;
        case 75:
          shift = 239;
          break;
        case 76:
          shift = 76;
          break;
        case 77:
          shift = 110;
          break;
        case 78:
          shift = 231;
          break;
        case 79:
          shift = 46;
          break;
        case 80:
          shift = 163;
          break;
        case 81:
          shift = 167;
          break;
        case 82:
          shift = 69;
          break;
        case 83:
          shift = 200;
          break;
        case 84:
          shift = 255;
          break;
        case 85:
          shift = 162;
          break;
        case 86:
          shift = 132;
          break;
        case 87:
          shift = 150;
          break;
        case 88:
          shift = 244;
          break;
        case 89:
          shift = 186;
          break;
        case 90:
          shift = 3;
          break;
        case 91:
          shift = 219;
          break;
        case 92:
          shift = 247;
          break;
        case 93:
          shift = 214;
          break;
        case 94:
          shift = 254;
          break;
        case 95:
          shift = 161;
          break;
        case 96:
          shift = 149;
          break;
        case 97:
          shift = 20;
          break;
        case 98:
          shift = 52;
          break;
        case 99:
          shift = 66;
          break;
        case 100:
          shift = 13;
          break;
        case 101:
          shift = 250;
          break;
        case 102:
          shift = 8;
          break;
        case 103:
          shift = 96;
          break;
        case 104:
          shift = 29;
          break;
        case 105:
          shift = 74;
          break;
        case 106:
          shift = 140;
          break;
        case 107:
          shift = 192;
          break;
        case 108:
          shift = 43;
          break;
        case 109:
          shift = 94;
          break;
        case 110:
          shift = 58;
          break;
        case 111:
          shift = 51;
          break;
        case 112:
          shift = 33;
          break;
        case 113:
          shift = 137;
          break;
        case 114:
          shift = 82;
          break;
        case 115:
          shift = 243;
          break;
        case 116:
          shift = 199;
          break;
        case 117:
          shift = 106;
          break;
        case 118:
          shift = 157;
          break;
        case 119:
          shift = 193;
          break;
        case 120:
          shift = 107;
          break;
        case 121:
          shift = 86;
          break;
        case 122:
          shift = 226;
          break;
        case 123:
          shift = 54;
          break;
        case 124:
          shift = 213;
          break;
        case 125:
          shift = 55;
          break;
        case 126:
          shift = 23;
          break;
        case 127:
          shift = 104;
          break;
        case 128:
          shift = 31;
          break;
        case 129:
          shift = 237;
          break;
        case 130:
          shift = 176;
          break;
        case 131:
          shift = 7;
          break;
        case 132:
          shift = 155;
          break;
        case 133:
          shift = 209;
          break;
        case 134:
          shift = 246;
          break;
        case 135:
          shift = 222;
          break;
        case 136:
          shift = 233;
          break;
        case 137:
          shift = 2;
          break;
        case 138:
          shift = 159;
          break;
        case 139:
          shift = 236;
          break;
        case 140:
          shift = 116;
          break;
        case 141:
          shift = 133;
          break;
        case 142:
          shift = 196;
          break;
        case 143:
          shift = 227;
          break;
        case 144:
          shift = 225;
          break;
        case 145:
          shift = 65;
          break;
        case 146:
          shift = 40;
          break;
        case 147:
          shift = 119;
          break;
        case 148:
          shift = 36;
          break;
        case 149:
          shift = 131;
          break;
        case 150:
          shift = 81;
          break;
        case 151:
          shift = 158;
          break;
        case 152:
          shift = 88;
          break;
        case 153:
          shift = 169;
          break;
        case 154:
          shift = 198;
          break;
        case 155:
          shift = 24;
          break;
        case 156:
          shift = 188;
          break;
        case 157:
          shift = 108;
          break;
        case 158:
          shift = 203;
          break;
        case 159:
          shift = 128;
          break;
        case 160:
          shift = 154;
          break;
        case 161:
          shift = 207;
          break;
        case 162:
          shift = 251;
          break;
        case 163:
          shift = 121;
          break;
        case 164:
          shift = 138;
          break;
        case 165:
          shift = 171;
          break;
        case 166:
          shift = 26;
          break;
        case 167:
          shift = 135;
          break;
        case 168:
          shift = 173;
          break;
        case 169:
          shift = 181;
          break;
        case 170:
          shift = 15;
          break;
        case 171:
          shift = 79;
          break;
        case 172:
          shift = 28;
          break;
        case 173:
          shift = 77;
          break;
        case 174:
          shift = 14;
          break;
        case 175:
          shift = 166;
          break;
        case 176:
          shift = 168;
          break;
        case 177:
          shift = 61;
          break;
        case 178:
          shift = 234;
          break;
        case 179:
          shift = 22;
          break;
        case 180:
          shift = 21;
          break;
        case 181:
          shift = 10;
          break;
        case 182:
          shift = 97;
          break;
        case 183:
          shift = 245;
          break;
        case 184:
          shift = 190;
          break;
        case 185:
          shift = 80;
          break;
        case 186:
          shift = 170;
          break;
        case 187:
          shift = 136;
          break;
        case 188:
          shift = 191;
          break;
        case 189:
          shift = 105;
          break;
        case 190:
          shift = 115;
          break;
        case 191:
          shift = 248;
          break;
        case 192:
          shift = 68;
          break;
        case 193:
          shift = 19;
          break;
        case 194:
          shift = 64;
          break;
        case 195:
          shift = 5;
          break;
        case 196:
          shift = 101;
          break;
        case 197:
          shift = 114;
          break;
        case 198:
          shift = 228;
          break;
        case 199:
          shift = 143;
          break;
        case 200:
          shift = 42;
          break;
        case 201:
          shift = 232;
          break;
        case 202:
          shift = 215;
          break;
        case 203:
          shift = 17;
          break;
        case 204:
          shift = 178;
          break;
        case 205:
          shift = 146;
          break;
        case 206:
          shift = 38;
          break;
        case 207:
          shift = 205;
          break;
        case 208:
          shift = 177;
          break;
        case 209:
          shift = 16;
          break;
        case 210:
          shift = 147;
          break;
        case 211:
          shift = 197;
          break;
        case 212:
          shift = 95;
          break;
        case 213:
          shift = 165;
          break;
        case 214:
          shift = 156;
          break;
        case 215:
          shift = 12;
          break;
        case 216:
          shift = 67;
          break;
        case 217:
          shift = 113;
          break;
        case 218:
          shift = 83;
          break;
        case 219:
          shift = 34;
          break;
        case 220:
          shift = 75;
          break;
        case 221:
          shift = 32;
          break;
        case 222:
          shift = 70;
          break;
        case 223:
          shift = 73;
          break;
        case 224:
          shift = 49;
          break;
        case 225:
          shift = 164;
          break;
        case 226:
          shift = 56;
          break;
        case 227:
          shift = 18;
          break;
        case 228:
          shift = 216;
          break;
        case 229:
          shift = 39;
          break;
        case 230:
          shift = 103;
          break;
        case 231:
          shift = 98;
          break;
        case 232:
          shift = 174;
          break;
        case 233:
          shift = 223;
          break;
        case 234:
          shift = 187;
          break;
        case 235:
          shift = 35;
          break;
        case 236:
          shift = 189;
          break;
        case 237:
          shift = 153;
          break;
        case 238:
          shift = 211;
          break;
        case 239:
          shift = 210;
          break;
        case 240:
          shift = 72;
          break;
        case 241:
          shift = 194;
          break;
        case 242:
          shift = 230;
          break;
        case 243:
          shift = 220;
          break;
        case 244:
          shift = 185;
          break;
        case 245:
          shift = 221;
          break;
        case 246:
          shift = 141;
          break;
        case 247:
          shift = 41;
          break;
        case 248:
          shift = 217;
          break;
        case 249:
          shift = 122;
          break;
        case 250:
          shift = 126;
          break;
        case 251:
          shift = 184;
          break;
        case 252:
          shift = 0;
          break;
        case 253:
          shift = 172;
          break;
        case 254:
          shift = 139;
          break;
        default:
          shift = 9;
          break;
      }
      int mixed;
      int evenKey = ((mixed = charKey ^ key) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        char current = chars[index];
        if (parity == 0) {
          chars[index] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
