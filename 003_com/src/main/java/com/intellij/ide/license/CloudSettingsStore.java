package com.intellij.ide.license;

import com.intellij.ide.Prefs;
import com.intellij.ide.license.UpdateHandler;
import com.intellij.ide.auth.UserInfo;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.BuildNumber;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.beans.RemoteConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CloudSettingsStore {
  private static final Charset charset;
  private static final byte[] keyBytes;
  private final @NotNull ServiceFactory store;
  private final @NotNull Map<@NotNull String, @NotNull String> values;
  private volatile @NotNull UserInfo state;
  private static final String[] strings;
  private static final String[] decodedStrings;

  static {
    try {
      long seed = 130377319698282L;
      String[] encoded = new String[25];
      int count = 0;
      String packed = "";
      int packedLength = ""
          .length();
      char chunkLength = '\u0007';
      int offset = -1;
      outer:
      while (true) {
        int mask = 124;
        offset++;
        String chunk = packed.substring(offset, offset + chunkLength);
        int stage = -1;
        while (true) {
          int mode = stage;
          char[] chars = chunk.toCharArray();
          int charCount = chars.length;
          int index = 0;
          int limit = charCount;
          char[] buffer = chars;
          int chunkMask = mask;
          int ready;
          if (charCount <= 1) {
            ready = 0;
          } else {
            ready = 1;
          }
          while (true) {
            if (ready != 0) {
              if (limit <= index) {
                String text = new String(buffer).intern();
                switch (mode) {
                  case 0:
                    encoded[count++] = text;
                    if ((offset += chunkLength) < packedLength) {
                      chunkLength = packed.charAt(offset);
                      break;
                    }
                    strings = encoded;
                    decodedStrings = new String[25];
                    charset = StandardCharsets.UTF_8;
                    keyBytes = decryptString(-707515860 + -(char) -31854, -707515860 - 31019, (int) seed)
                        .getBytes((Charset) ReflectionHelper.field(-3724018251270754254L, seed).get(null));
                    break outer;
                  default:
                    encoded[count++] = text;
                    if ((offset += chunkLength) < packedLength) {
                      chunkLength = packed.charAt(offset);
                      continue outer;
                    }
                    packed = "";
                    packedLength = ""
                        .length();
                    chunkLength = '\u0019';
                    offset = -1;
                    break;
                }
                mask = 35;
                offset++;
                chunk = packed.substring(offset, offset + chunkLength);
                stage = 0;
                break;
              }
              ready = 0;
              continue;
            }
            int currentMask = chunkMask;
            char[] target = buffer;
            int position = index;
            while (true) {
              char current = target[position];
              int salt = switch (index % 7) {
                case 0 -> 14;
                case 1 -> 116;
                case 2 -> 105;
                case 3 -> 4;
                case 4 -> 37;
                case 5 -> 21;
                default -> 127;
              };
              target[position] = (char) (current ^ (currentMask ^ salt));
              index++;
              if (chunkMask != 0) {
                ready = 1;
                break;
              }
              currentMask = chunkMask;
              target = buffer;
              position = chunkMask;
            }
          }
        }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public CloudSettingsStore(@NotNull ServiceFactory serviceFactory, long key, short keyTail) {
    try {
      long combinedKey = key << 16 | (long) keyTail << 48 >>> 48;
      long stateKey = combinedKey ^ 0x54885c3498efL;
      if (serviceFactory == null) {
        reportNull(0);
      }
      Object initialState = ReflectionHelper.field(-8498902722232089107L, combinedKey).get(null);
      ReflectionHelper.field(-8470213158578310237L, combinedKey).set(this, initialState);
      this.store = serviceFactory;
      BuildNumber build = ApplicationInfoImpl.getShadowInstance().getBuild();
      Object[] valuesArgs = ReflectionHelper.args(decryptString(-1445046750 - -(char) -30056, 1445046750 - (char) -29477,
          (int) combinedKey), build.getProductCode(),
          decryptString(-1445046750 - -(char) -30055, 1445046750 - (char) -30809, (int) combinedKey),
          build.asStringWithoutProductCodeAndSnapshot());
      Method valuesMethod = ReflectionHelper.method(-8498967272260948777L, combinedKey);
      Map map;
      try {
        map = (Map) valuesMethod.invoke(null, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      values = map;
      Object[] stateArgs = ReflectionHelper.args(stateKey);
      Method stateMethod = ReflectionHelper.method(-8499339330178907299L, combinedKey);
      Object loadedState;
      try {
        loadedState = stateMethod.invoke(null, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ReflectionHelper.field(-8470213158578310237L, combinedKey).set(this, loadedState);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static @NotNull UserInfo loadState(long key) {
    try {
      long readKey = key ^ 0x23bcd334d2f7L;
      long parseKey = key ^ 0x3ed0642ffce0L;
      long valueKey = key ^ 0x2e521f7884b6L;
      long extraKey = key ^ 0x89f79553fc9L;
      long createKey = key ^ 0x3378e1c20b0cL;
      String[] flags = ConfigHolder.flags();
      Object[] readArgs = ReflectionHelper.args(readKey);
      Method readMethod = ReflectionHelper.method(1361470167856015929L, key);
      String stored;
      String[] currentFlags;
      try {
        stored = (String) readMethod.invoke(null, readArgs);
        currentFlags = flags;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      UserInfo result;
      done:
      {
        String value;
        Object extra;
        create:
        {
          readExtra:
          {
            readValue:
            {
              try {
                value = stored;
                extra = currentFlags;
                if (key < 0L) {
                  break create;
                }
                if (extra != null) {
                  break readExtra;
                }
                if (value == null) {
                  break readValue;
                }
              } catch (IllegalArgumentException ex) {
                throw wrapException(ex);
              }
              Object[] parseArgs = ReflectionHelper.args(parseKey, stored);
              Method parseMethod = ReflectionHelper.method(1393208106913850173L, key);
              UserInfo parsed;
              try {
                parsed = (UserInfo) parseMethod.invoke(null, parseArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              IllegalArgumentException ex;
              IllegalArgumentException error;
              check:
              {
                try {
                  result = parsed;
                  if (key <= 0L || currentFlags != null) {
                    break done;
                  }
                  if (result == null) {
                    break readValue;
                  }
                } catch (IllegalArgumentException failure) {
                  try {
                    throw wrapException(failure);
                  } catch (IllegalArgumentException fault) {
                    ex = fault;
                    break check;
                  }
                }
                try {
                  try {
                    if (parsed != null) {
                      return parsed;
                    }
                  } catch (IllegalArgumentException failure) {
                    ex = failure;
                    break check;
                  }
                  Object[] reportArgs = ReflectionHelper.args(1);
                  Method reportMethod = ReflectionHelper.method(1341070876200244263L, key);
                  try {
                    reportMethod.invoke(null, reportArgs);
                    return parsed;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (IllegalArgumentException failure) {
                  error = failure;
                  throw wrapException(error);
                }
              }
              try {
                throw wrapException(ex);
              } catch (IllegalArgumentException failure) {
                error = failure;
              }
              throw wrapException(error);
            }
            Object[] valueArgs = ReflectionHelper.args(valueKey);
            Method valueMethod = ReflectionHelper.method(1361525882483792486L, key);
            try {
              value = (String) valueMethod.invoke(null, valueArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] extraArgs = ReflectionHelper.args(extraKey);
          Method extraMethod = ReflectionHelper.method(1361618625996552050L, key);
          try {
            extra = extraMethod.invoke(null, extraArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] createArgs = ReflectionHelper.args(createKey, value, extra);
        Method createMethod = ReflectionHelper.method(1361666071333001323L, key);
        try {
          result = (UserInfo) createMethod.invoke(null, createArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        if (key > 0L && result == null) {
          Object[] reportArgs = ReflectionHelper.args(2);
          Method reportMethod = ReflectionHelper.method(1341070876200244263L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public @NotNull ServiceFactory getStore(long key, short keyTail) {
    try {
      long combinedKey = key << 16 | (long) keyTail << 48 >>> 48;
      try {
        ServiceFactory serviceFactory = (ServiceFactory) ReflectionHelper.field(1280751186522375137L, combinedKey).get(this);
        if (serviceFactory == null) {
          Object[] reportArgs = ReflectionHelper.args(3);
          Method reportMethod = ReflectionHelper.method(1280248643129284479L, combinedKey);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return serviceFactory;
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public boolean hasStoredValue(long key, short keyTail) {
    try {
      long combinedKey = key << 16 | (long) keyTail << 48 >>> 48;
      try {
        Object holder = ReflectionHelper.field(-2126930532894057557L, combinedKey).get(this);
        Object[] valueArgs = ReflectionHelper.noArgs();
        Method valueMethod = ReflectionHelper.method(-2302703927185516124L, combinedKey);
        try {
          return (String) valueMethod.invoke(holder, valueArgs) != null;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public @NotNull UserInfo getState(long key) {
    try {
      try {
        UserInfo userInfo = (UserInfo) ReflectionHelper.field(1245761452659714201L,
            key).get(this);
        if (key > 0L && userInfo == null) {
          Object[] reportArgs = ReflectionHelper.args(4);
          Method reportMethod = ReflectionHelper.method(1245582991674873842L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return userInfo;
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private void setState(@NotNull long key, @NotNull UserInfo userInfo) {
    try {
      long dataKey = key ^ 0x540560c88dc9L;
      long applyKey = key ^ 0x7d2b7fb450dfL;
      String[] flags = ConfigHolder.flags();
      UserInfo current;
      stored:
      {
        checked:
        {
          IllegalArgumentException ex;
          try {
            current = userInfo;
            if (flags != null) {
              break stored;
            }
            if (current != null) {
              break checked;
            }
          } catch (IllegalArgumentException error) {
            try {
              throw wrapException(error);
            } catch (IllegalArgumentException failure) {
              ex = failure;
              throw wrapException(ex);
            }
          }
          try {
            Object[] reportArgs = ReflectionHelper.args(5);
            Method reportMethod = ReflectionHelper.method(2023853327891077805L, key);
            try {
              reportMethod.invoke(null, reportArgs);
              break checked;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException error) {
            ex = error;
          }
          throw wrapException(ex);
        }
        ReflectionHelper.field(2024031245055567302L, key).set(this, userInfo);
        current = userInfo;
      }
      Object[] dataArgs = ReflectionHelper.args(current, dataKey);
      Method dataMethod = ReflectionHelper.method(2048587476459790470L, key);
      JBAccountInfoService.JBAData data;
      try {
        data = (JBAccountInfoService.JBAData) dataMethod.invoke(null, dataArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = ReflectionHelper.args(data, applyKey);
      Method applyMethod = ReflectionHelper.method(2048829458387339775L, key);
      try {
        applyMethod.invoke(null, applyArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public @NotNull CompletableFuture fetchListAsync(long key) {
    try {
      try {
        Object[] supplyArgs = ReflectionHelper.args((Supplier<List>) () -> {
          try {
            long seed = 20910902071888L;
            long sourceKey = seed ^ 0x5f4fb2bb05a7L;
            long listKey = seed ^ 0x6a226d2e2624L;
            try {
              Object[] sourceArgs = ReflectionHelper.args(sourceKey);
              Method sourceMethod = ReflectionHelper.method(-3355913273938695062L, seed);
              Object source;
              try {
                source = sourceMethod.invoke(null, sourceArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] listArgs = ReflectionHelper.args(listKey);
              Method listMethod = ReflectionHelper.method(-3355865745878995563L, seed);
              try {
                return (List) listMethod.invoke(source, listArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable failure) {
              Object[] emptyArgs = ReflectionHelper.noArgs();
              Method emptyMethod = ReflectionHelper.method(-3183732017632513572L, seed);
              try {
                return (List) emptyMethod.invoke(null, emptyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (Throwable throwable) {
            throw rethrow(throwable);
          }
        }, AppExecutorUtil.getAppExecutorService());
        Method supplyMethod = ReflectionHelper.method(-6351948514942399967L, key);
        CompletableFuture future;
        try {
          future = (CompletableFuture) supplyMethod.invoke(null, supplyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && future == null) {
          Object[] reportArgs = ReflectionHelper.args(6);
          Method reportMethod = ReflectionHelper.method(-6536349044563565583L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return future;
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public @NotNull RemoteSession requestSession(long key) {
    try {
      long tokenKey = key ^ 0x6b980b2cb9d4L;
      long waitKey = key ^ 0xa6a9e9fdee0L;
      long waitKeyHigh = waitKey >>> 16;
      int waitKeyLow = (int) (waitKey << 48 >>> 48);
      Object tokenSource = ReflectionHelper.field(-3761995544803216870L, key).get(this);
      Object[] tokenArgs = ReflectionHelper.args(tokenKey);
      Method tokenMethod = ReflectionHelper.method(-3761916718652304548L, key);
      String token;
      try {
        token = (String) tokenMethod.invoke(tokenSource, tokenArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object outcome;
      InvocationTargetException invocationError;
      started:
      {
        present:
        {
          RemoteSession session;
          IllegalArgumentException error;
          try {
            outcome = token;
            if (key <= 0L) {
              break started;
            }
            if (outcome != null) {
              break present;
            }
            Object[] emptyArgs = ReflectionHelper.args(null);
            Method emptyMethod = ReflectionHelper.method(-3937990680313247057L, key);
            try {
              session = (RemoteSession) emptyMethod.invoke(null, emptyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (session != null) {
              return session;
            }
          } catch (IllegalArgumentException failure) {
            try {
              throw wrapException(failure);
            } catch (IllegalArgumentException fault) {
              error = fault;
              throw wrapException(error);
            }
          }
          try {
            Object[] reportArgs = ReflectionHelper.args(7);
            Method reportMethod = ReflectionHelper.method(-3762103646188057231L, key);
            try {
              reportMethod.invoke(null, reportArgs);
              return session;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException failure) {
            error = failure;
          }
          throw wrapException(error);
        }
        Object[] supplyArgs = ReflectionHelper.args((Supplier<RemoteSession>) () -> {
          try {
            long seed = 27598333512320L;
            long contextKey = seed ^ 0x31d3ca4d97b1L;
            long contextKeyHigh = contextKey >>> 16;
            int contextKeyLow = (int) (contextKey << 48 >>> 48);
            long sessionKey = seed ^ 0x5b3a24ae5937L;
            long sessionKeyHigh = sessionKey >>> 16;
            int sessionKeyLow = (int) (sessionKey << 48 >>> 48);
            try {
              Object client = ReflectionHelper.field(-8521370023996417127L, seed).get(this);
              Object[] contextArgs = ReflectionHelper.args(contextKeyHigh, (short) contextKeyLow);
              Method contextMethod = ReflectionHelper.method(-8521291080170589700L, seed);
              Object context;
              try {
                context = contextMethod.invoke(null, contextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] sessionArgs = ReflectionHelper.args(context, sessionKeyHigh, token, (short) sessionKeyLow);
              Method sessionMethod = ReflectionHelper.method(-8520277974787779264L, seed);
              try {
                return (RemoteSession) sessionMethod.invoke(client, sessionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable failure) {
              Object[] emptyArgs = ReflectionHelper.args(null);
              Method emptyMethod = ReflectionHelper.method(-8417407123123795751L, seed);
              try {
                return (RemoteSession) emptyMethod.invoke(null, emptyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (Throwable throwable) {
            throw rethrow(throwable);
          }
        }, AppExecutorUtil.getAppExecutorService());
        Method supplyMethod = ReflectionHelper.method(-3938059239295507295L, key);
        try {
          outcome = supplyMethod.invoke(null, supplyArgs);
        } catch (InvocationTargetException e) {
          invocationError = e;
          throw invocationError.getTargetException();
        }
      }
      CompletableFuture future;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        future = (CompletableFuture) outcome;
      } catch (InvocationTargetException e) {
        invocationError = e;
        throw invocationError.getTargetException();
      }
      try {
        Object[] awaitArgs = ReflectionHelper.args(future, (Supplier<String>) () -> null, waitKeyHigh, (short) waitKeyLow);
        Method awaitMethod = ReflectionHelper.method(-3761909707851129355L, key);
        RemoteSession session;
        try {
          session = (RemoteSession) awaitMethod.invoke(null, awaitArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && session == null) {
          Object[] reportArgs = ReflectionHelper.args(8);
          Method reportMethod = ReflectionHelper.method(-3762103646188057231L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return session;
      } catch (IllegalArgumentException error) {
        throw wrapException(error);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public @NotNull RemoteSession openSession(@Nullable long key, @Nullable @NotNull String value,
                                            @NotNull ClientEnvironment environment, Map map) {
    try {
      long waitKey = key ^ 0x670accf2d515L;
      long waitKeyHigh = waitKey >>> 16;
      int waitKeyLow = (int) (waitKey << 48 >>> 48);
      try {
        if (environment == null) {
          Object[] reportArgs = ReflectionHelper.args(9);
          Method reportMethod = ReflectionHelper.method(-4593882954812406140L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
      Object[] supplyArgs = ReflectionHelper.args((Supplier<RemoteResult>) () -> {
        try {
          long seed = 28338558203954L;
          long configKey = seed ^ 0x558d15e92fc5L;
          long contextKey = seed ^ 0x310c6321e503L;
          long contextKeyHigh = contextKey >>> 16;
          int contextKeyLow = (int) (contextKey << 48 >>> 48);
          long firstSettingKey = seed ^ 0x5a936e185ca7L;
          long secondSettingKey = seed ^ 0x3c7575ea1251L;
          long thirdSettingKey = seed ^ 0x4d4a4131c1e5L;
          long fourthSettingKey = seed ^ 0x5b34b03bc1f6L;
          long fourthSettingKeyHigh = fourthSettingKey >>> 16;
          int fourthSettingKeyLow = (int) (fourthSettingKey << 48 >>> 48);
          long mapKey = seed ^ 0xd2b54429e28L;
          long mapKeyHigh = mapKey >>> 16;
          int mapKeyLow = (int) (mapKey << 48 >>> 48);
          long createKey = seed ^ 0x3b8d9e3b7bebL;
          long createKeyHigh = createKey >>> 16;
          int createKeyLow = (int) (createKey << 48 >>> 48);
          long startKey = seed ^ 0x61dd23211f1L;
          long errorKey = seed ^ 0x482fb57f19e1L;
          long resultKey = seed ^ 0x4c0f2f39fde2L;
          try {
            Object[] configArgs = ReflectionHelper.args(configKey);
            Method configMethod = ReflectionHelper.method(-355946639685351928L, seed);
            RemoteConfig config;
            try {
              config = (RemoteConfig) configMethod.invoke(null, configArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object factory = ReflectionHelper.field(-356906133721159381L, seed).get(this);
            Object[] contextArgs = ReflectionHelper.args(contextKeyHigh, (short) contextKeyLow);
            Method contextMethod = ReflectionHelper.method(-356828671931694258L, seed);
            Object context;
            try {
              context = contextMethod.invoke(null, contextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] firstSettingArgs = ReflectionHelper.args(firstSettingKey);
            Method firstSettingMethod = ReflectionHelper.method(-356718410866041463L, seed);
            Object firstSetting;
            try {
              firstSetting = firstSettingMethod.invoke(config, firstSettingArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] secondSettingArgs = ReflectionHelper.args(secondSettingKey);
            Method secondSettingMethod = ReflectionHelper.method(-356647225836966397L, seed);
            Object secondSetting;
            try {
              secondSetting = secondSettingMethod.invoke(config, secondSettingArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] thirdSettingArgs = ReflectionHelper.args(thirdSettingKey);
            Method thirdSettingMethod = ReflectionHelper.method(-356568188900047890L, seed);
            Object thirdSetting;
            try {
              thirdSetting = thirdSettingMethod.invoke(config, thirdSettingArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] fourthSettingArgs = ReflectionHelper.args(fourthSettingKeyHigh, (short) fourthSettingKeyLow);
            Method fourthSettingMethod = ReflectionHelper.method(-356515276013955512L, seed);
            Object fourthSetting;
            try {
              fourthSetting = fourthSettingMethod.invoke(config, fourthSettingArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Consumer consumer = (Consumer<RemoteValue>) this::applyRemoteValue;
            short createKeyTail = (short) createKeyLow;
            Object[] mapArgs = ReflectionHelper.args(mapKeyHigh, map, (short) mapKeyLow);
            Method mapMethod = ReflectionHelper.method(-356471936150131372L, seed);
            Object mergedMap;
            try {
              mergedMap = mapMethod.invoke(this, mapArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] createArgs = ReflectionHelper.args(context, firstSetting, secondSetting, createKeyHigh, thirdSetting,
                true, fourthSetting, value, consumer, createKeyTail, environment, mergedMap);
            Method createMethod = ReflectionHelper.method(-356351136843969881L, seed);
            RemoteResult result;
            try {
              result = (RemoteResult) createMethod.invoke(factory, createArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] startArgs = ReflectionHelper.args(startKey);
            Method startMethod = ReflectionHelper.method(-328083085901455719L, seed);
            try {
              startMethod.invoke(result, startArgs);
              return result;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable failure) {
            Object[] errorArgs = ReflectionHelper.args(errorKey, failure);
            Method errorMethod = ReflectionHelper.method(-355849130659188802L, seed);
            SyncError syncError;
            try {
              syncError = (SyncError) errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return new RemoteResult<>(resultKey, syncError, null);
          }
        } catch (Throwable throwable) {
          throw rethrow(throwable);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method supplyMethod = ReflectionHelper.method(-4419053106974314668L, key);
      CompletableFuture future;
      try {
        future = (CompletableFuture) supplyMethod.invoke(null, supplyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        Object[] awaitArgs = ReflectionHelper.args(future, (Supplier<SyncError>) SyncError::fallback, waitKeyHigh,
            (short) waitKeyLow);
        Method awaitMethod = ReflectionHelper.method(-4594113155304679936L, key);
        Object awaited;
        try {
          awaited = awaitMethod.invoke(null, awaitArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] sessionArgs = ReflectionHelper.args(awaited, (Function<SyncError, SyncError>) outcome -> {
          try {
            long seed = 129512035274808L;
            Object[] mapperArgs = ReflectionHelper.args((Function<RemoteValue, UserInfo>) remoteValue -> {
              try {
                long innerSeed = 124064230938076L;
                long stateKey = innerSeed ^ 0x5f1ff041f67fL;
                long stateKeyHigh = stateKey >>> 16;
                int stateKeyLow = (int) (stateKey << 48 >>> 48);
                String[] flags = ConfigHolder.flags();
                RemoteValue current;
                try {
                  current = remoteValue;
                  if (flags == null) {
                    if (current == null) {
                      return null;
                    }
                    current = remoteValue;
                  }
                } catch (IllegalArgumentException ex) {
                  throw wrapException(ex);
                }
                Object[] stateArgs = ReflectionHelper.args(stateKeyHigh, (short) stateKeyLow);
                Method stateMethod = ReflectionHelper.method(1628488055088750567L, innerSeed);
                try {
                  return (UserInfo) stateMethod.invoke(current, stateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable throwable) {
                throw rethrow(throwable);
              }
            }, seed ^ 0x3f8c33d84736L);
            Method mapMethod = ReflectionHelper.method(6014836989793058499L, seed);
            try {
              return (SyncError) mapMethod.invoke(outcome, mapperArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable throwable) {
            throw rethrow(throwable);
          }
        });
        Method sessionMethod = ReflectionHelper.method(-4416648369822823993L, key);
        RemoteSession session;
        try {
          session = (RemoteSession) sessionMethod.invoke(null, sessionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && session == null) {
          Object[] reportArgs = ReflectionHelper.args(10);
          Method reportMethod = ReflectionHelper.method(-4593882954812406140L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return session;
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public @NotNull RemoteSession reopenSession(@Nullable String value, @NotNull ClientEnvironment environment, Map map,
                                              long key) {
    try {
      long waitKey = key ^ 0x2f234b8daba4L;
      try {
        if (environment == null) {
          Object[] reportArgs = ReflectionHelper.args(11);
          Method reportMethod = ReflectionHelper.method(199587316529923198L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
      Object[] supplyArgs = ReflectionHelper.args((Supplier<RemoteResult>) () -> {
        try {
          long seed = 130823240897978L;
          long configKey = seed ^ 0x3ab0a895824dL;
          long contextKey = seed ^ 0x5e31de5d488bL;
          long contextKeyHigh = contextKey >>> 16;
          int contextKeyLow = (int) (contextKey << 48 >>> 48);
          long firstSettingKey = seed ^ 0x35aed364f12fL;
          long secondSettingKey = seed ^ 0x5348c896bfd9L;
          long thirdSettingKey = seed ^ 0x2277fc4d6c6dL;
          long fourthSettingKey = seed ^ 0x34090d476c7eL;
          long fourthSettingKeyHigh = fourthSettingKey >>> 16;
          int fourthSettingKeyLow = (int) (fourthSettingKey << 48 >>> 48);
          long mapKey = seed ^ 0x6216e93e33a0L;
          long mapKeyHigh = mapKey >>> 16;
          int mapKeyLow = (int) (mapKey << 48 >>> 48);
          long createKey = seed ^ 0x54b02347d663L;
          long createKeyHigh = createKey >>> 16;
          int createKeyLow = (int) (createKey << 48 >>> 48);
          long mapResultKey = seed ^ 0x1e92171944aaL;
          long errorKey = seed ^ 0x27120803b469L;
          long resultKey = seed ^ 0x23329245506aL;
          try {
            Object[] configArgs = ReflectionHelper.args(configKey);
            Method configMethod = ReflectionHelper.method(6234955883394313088L, seed);
            RemoteConfig config;
            try {
              config = (RemoteConfig) configMethod.invoke(null, configArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object factory = ReflectionHelper.field(6234227624849753251L, seed).get(this);
            Object[] contextArgs = ReflectionHelper.args(contextKeyHigh, (short) contextKeyLow);
            Method contextMethod = ReflectionHelper.method(6234148513876995782L, seed);
            Object context;
            try {
              context = contextMethod.invoke(null, contextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] firstSettingArgs = ReflectionHelper.args(firstSettingKey);
            Method firstSettingMethod = ReflectionHelper.method(6234320279674318849L, seed);
            Object firstSetting;
            try {
              firstSetting = firstSettingMethod.invoke(config, firstSettingArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] secondSettingArgs = ReflectionHelper.args(secondSettingKey);
            Method secondSettingMethod = ReflectionHelper.method(6234248527659615115L, seed);
            Object secondSetting;
            try {
              secondSetting = secondSettingMethod.invoke(config, secondSettingArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] thirdSettingArgs = ReflectionHelper.args(thirdSettingKey);
            Method thirdSettingMethod = ReflectionHelper.method(6234486165153787494L, seed);
            Object thirdSetting;
            try {
              thirdSetting = thirdSettingMethod.invoke(config, thirdSettingArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] fourthSettingArgs = ReflectionHelper.args(fourthSettingKeyHigh, (short) fourthSettingKeyLow);
            Method fourthSettingMethod = ReflectionHelper.method(6234398069975989184L, seed);
            Object fourthSetting;
            try {
              fourthSetting = fourthSettingMethod.invoke(config, fourthSettingArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Consumer consumer = (Consumer<RemoteValue>) this::applyRemoteValue;
            short createKeyTail = (short) createKeyLow;
            Object[] mapArgs = ReflectionHelper.args(mapKeyHigh, map, (short) mapKeyLow);
            Method mapMethod = ReflectionHelper.method(6234637285273141468L, seed);
            Object mergedMap;
            try {
              mergedMap = mapMethod.invoke(this, mapArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] createArgs = ReflectionHelper.args(context, firstSetting, secondSetting, createKeyHigh, thirdSetting,
                false, fourthSetting, value, consumer, createKeyTail, environment, mergedMap);
            Method createMethod = ReflectionHelper.method(6234551689666848559L, seed);
            Object created;
            try {
              created = createMethod.invoke(factory, createArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] mapResultArgs = ReflectionHelper.args(mapResultKey,
                (Function<RemoteValue, UserInfo>) remoteValue -> {
              try {
                long innerSeed = 20703463561951L;
                long stateKey = innerSeed ^ 0x3d1e62bcb97cL;
                long stateKeyHigh = stateKey >>> 16;
                int stateKeyLow = (int) (stateKey << 48 >>> 48);
                String[] flags = ConfigHolder.flags();
                RemoteValue current;
                try {
                  current = remoteValue;
                  if (flags == null) {
                    if (current == null) {
                      return null;
                    }
                    current = remoteValue;
                  }
                } catch (IllegalArgumentException ex) {
                  throw wrapException(ex);
                }
                Object[] stateArgs = ReflectionHelper.args(stateKeyHigh, (short) stateKeyLow);
                Method stateMethod = ReflectionHelper.method(6456736089489363172L, innerSeed);
                try {
                  return (UserInfo) stateMethod.invoke(current, stateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable throwable) {
                throw rethrow(throwable);
              }
            });
            Method mapResultMethod = ReflectionHelper.method(6267431966611496653L, seed);
            try {
              return (RemoteResult) mapResultMethod.invoke(created, mapResultArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable failure) {
            Object[] errorArgs = ReflectionHelper.args(errorKey, failure);
            Method errorMethod = ReflectionHelper.method(6235139282325062198L, seed);
            SyncError syncError;
            try {
              syncError = (SyncError) errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return new RemoteResult<>(resultKey, syncError, null);
          }
        } catch (Throwable throwable) {
          throw rethrow(throwable);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method supplyMethod = ReflectionHelper.method(24333074383400366L, key);
      CompletableFuture future;
      try {
        future = (CompletableFuture) supplyMethod.invoke(null, supplyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        Object[] awaitArgs = ReflectionHelper.args(future, waitKey, (Supplier<RemoteResult>) () -> {
          try {
            long seed = 39961404499701L;
            long resultKey = seed ^ 0x719107d9e325L;
            Object[] errorArgs = ReflectionHelper.noArgs();
            Method errorMethod = ReflectionHelper.method(-1891489837041801786L, seed);
            SyncError syncError;
            try {
              syncError = (SyncError) errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return new RemoteResult<>(resultKey, syncError, null);
          } catch (Throwable throwable) {
            throw rethrow(throwable);
          }
        });
        Method awaitMethod = ReflectionHelper.method(22751425824208710L, key);
        RemoteSession session;
        try {
          session = (RemoteSession) awaitMethod.invoke(null, awaitArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && session == null) {
          Object[] reportArgs = ReflectionHelper.args(12);
          Method reportMethod = ReflectionHelper.method(199587316529923198L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return session;
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private void applyRemoteValue(RemoteValue remoteValue) {
    try {
      long seed = 118363615125984L;
      long stateKey = seed ^ 0x446ca9100243L;
      long stateKeyHigh = stateKey >>> 16;
      int stateKeyLow = (int) (stateKey << 48 >>> 48);
      long updateKey = seed ^ 0x2e2856538a1aL;
      long updateKeyHigh = updateKey >>> 16;
      int updateKeyLow = (int) (updateKey << 48 >>> 48);
      try {
        if (remoteValue != null) {
          Object[] stateArgs = ReflectionHelper.args(stateKeyHigh, (short) stateKeyLow);
          Method stateMethod = ReflectionHelper.method(-2115119311342670885L, seed);
          Object newState;
          try {
            newState = stateMethod.invoke(remoteValue, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] updateArgs = ReflectionHelper.args(updateKeyHigh, newState, (short) updateKeyLow);
          Method updateMethod = ReflectionHelper.method(-2114912616578029406L, seed);
          try {
            updateMethod.invoke(this, updateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void updateState(long key, UserInfo userInfo, short keyTail) {
    try {
      long combinedKey = key << 16 | (long) keyTail << 48 >>> 48;
      long storeKey = combinedKey ^ 0xb5bba7b74d0L;
      long secondKey = combinedKey ^ 0x3ab797ab9e31L;
      long secondKeyHigh = secondKey >>> 16;
      int secondKeyLow = (int) (secondKey << 48 >>> 48);
      long thirdKey = combinedKey ^ 0x1989dfe51ad8L;
      long saveKey = combinedKey ^ 0x7114054e4a03L;
      long checkKey = combinedKey ^ 0x264f4e4c44fcL;
      long handlerKey = combinedKey ^ 0xab87bf44633L;
      long notifyKey = combinedKey ^ 0x6f9f04bcee90L;
      String[] flags = ConfigHolder.flags();
      UserInfo current;
      applied:
      {
        IllegalArgumentException ex;
        try {
          current = userInfo;
          if (flags != null) {
            break applied;
          }
          if (current == null) {
            return;
          }
        } catch (IllegalArgumentException error) {
          try {
            throw wrapException(error);
          } catch (IllegalArgumentException failure) {
            ex = failure;
            throw wrapException(ex);
          }
        }
        try {
          Object[] storeArgs = ReflectionHelper.args(storeKey, userInfo);
          Method storeMethod = ReflectionHelper.method(7546661906351672208L, combinedKey);
          try {
            storeMethod.invoke(this, storeArgs);
            current = userInfo;
            break applied;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalArgumentException error) {
          ex = error;
        }
        throw wrapException(ex);
      }
      Object[] firstArgs = ReflectionHelper.noArgs();
      Method firstMethod = ReflectionHelper.method(7689474027998434073L, combinedKey);
      Object firstValue;
      try {
        firstValue = firstMethod.invoke(current, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = ReflectionHelper.args(secondKeyHigh, (short) secondKeyLow);
      Method secondMethod = ReflectionHelper.method(7684967837506269597L, combinedKey);
      Object secondValue;
      try {
        secondValue = secondMethod.invoke(userInfo, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArgs = ReflectionHelper.args(thirdKey);
      Method thirdMethod = ReflectionHelper.method(7549878766976757840L, combinedKey);
      Object thirdValue;
      try {
        thirdValue = thirdMethod.invoke(userInfo, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] saveArgs = ReflectionHelper.args(saveKey, firstValue, secondValue, thirdValue);
      Method saveMethod = ReflectionHelper.method(7546855165228539713L, combinedKey);
      try {
        saveMethod.invoke(null, saveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArgs = ReflectionHelper.args(checkKey);
      Method checkMethod = ReflectionHelper.method(7575202670534282996L, combinedKey);
      boolean enabled;
      try {
        enabled = (Boolean) checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (enabled) {
        Object[] handlerArgs = ReflectionHelper.args(handlerKey);
        Method handlerMethod = ReflectionHelper.method(7679638942880022448L, combinedKey);
        UpdateHandler handler;
        try {
          handler = (UpdateHandler) handlerMethod.invoke(null, handlerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        UpdateHandler target;
        Object[] notifyArgs;
        prepared:
        {
          try {
            target = handler;
            notifyArgs = flags;
            if (key <= 0L) {
              break prepared;
            }
            if (notifyArgs == null) {
              if (target == null) {
                return;
              }
              target = handler;
            }
          } catch (IllegalArgumentException ex) {
            throw wrapException(ex);
          }
          notifyArgs = ReflectionHelper.args(notifyKey);
        }
        Method notifyMethod = ReflectionHelper.method(7648648815348597282L, combinedKey);
        try {
          notifyMethod.invoke(target, notifyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void reset(long key) {
    try {
      long valueKey = key ^ 0xd094a99cf58L;
      long stateKey = key ^ 0x1fdb2f07a150L;
      long firstNameKey = key ^ 0xbe4b1c62c64L;
      long firstNameKeyHigh = firstNameKey >>> 16;
      int firstNameKeyLow = (int) (firstNameKey << 48 >>> 48);
      long secondNameKey = key ^ 0xf2533627205L;
      long thirdNameKey = key ^ 0x5132f9a255b4L;
      long removeKey = key ^ 0x1d10bfd0038dL;
      Object holder = ReflectionHelper.field(-4807924196764842858L, key).get(this);
      Object[] valueArgs = ReflectionHelper.args(valueKey);
      Method valueMethod = ReflectionHelper.method(-4807985968481753648L, key);
      String currentValue;
      try {
        currentValue = (String) valueMethod.invoke(holder, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] stateArgs = ReflectionHelper.args(stateKey,
          ReflectionHelper.field(-4811879151058570536L, key).get(null));
      Method stateMethod = ReflectionHelper.method(-4811192929195614704L, key);
      try {
        stateMethod.invoke(this, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstNameArgs = ReflectionHelper.args(firstNameKeyHigh, (short) firstNameKeyLow);
      Method firstNameMethod = ReflectionHelper.method(-4811746651225316421L, key);
      String firstName;
      try {
        firstName = (String) firstNameMethod.invoke(null, firstNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(firstName);
      Object[] secondNameArgs = ReflectionHelper.args(secondNameKey);
      Method secondNameMethod = ReflectionHelper.method(-4811551976586880235L, key);
      String secondName;
      try {
        secondName = (String) secondNameMethod.invoke(null, secondNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(secondName);
      Object[] thirdNameArgs = ReflectionHelper.args(thirdNameKey);
      Method thirdNameMethod = ReflectionHelper.method(-4811617607839453415L, key);
      String thirdName;
      try {
        thirdName = (String) thirdNameMethod.invoke(null, thirdNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(thirdName);
      Object target = ReflectionHelper.field(-4808635990119731357L, key).get(this);
      Object[] removeArgs = ReflectionHelper.args(currentValue, removeKey);
      Method removeMethod = ReflectionHelper.method(-4810291701241665228L, key);
      try {
        removeMethod.invoke(target, removeArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static @Nullable String readPref(long key) {
    try {
      long nameKey = key ^ 0x6597b7e45969L;
      long decodeKey = key ^ 0x230e94438842L;
      Object[] nameArgs = ReflectionHelper.args(nameKey);
      Method nameMethod = ReflectionHelper.method(-7614034138052169607L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] decodeArgs = ReflectionHelper.args(decodeKey, Prefs.get(name, null));
      Method decodeMethod = ReflectionHelper.method(-7615447175978235819L, key);
      try {
        return (String) decodeMethod.invoke(null, decodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static @Nullable String readPrefString(long key) {
    try {
      long nameKey = key ^ 0x479b536dbc77L;
      long nameKeyHigh = nameKey >>> 16;
      int nameKeyLow = (int) (nameKey << 48 >>> 48);
      long decodeKey = key ^ 0x5c3f26e333dL;
      Object[] nameArgs = ReflectionHelper.args(nameKeyHigh, (short) nameKeyLow);
      Method nameMethod = ReflectionHelper.method(3254538569689183144L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] decodeArgs = ReflectionHelper.args(decodeKey, Prefs.get(name, null));
      Method decodeMethod = ReflectionHelper.method(3255919913549525802L, key);
      try {
        return (String) decodeMethod.invoke(null, decodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static @Nullable String readPrefValue(long key) {
    try {
      long nameKey = key ^ 0x366eb1682899L;
      long decodeKey = key ^ 0x2ee0580fde03L;
      Object[] nameArgs = ReflectionHelper.args(nameKey);
      Method nameMethod = ReflectionHelper.method(-4605823306170592716L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] decodeArgs = ReflectionHelper.args(decodeKey, Prefs.get(name, null));
      Method decodeMethod = ReflectionHelper.method(-4606774729727238636L, key);
      try {
        return (String) decodeMethod.invoke(null, decodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static void writePrefs(long key, String first, String second, String third) {
    try {
      long firstNameKey = key ^ 0x6e7021f4b3e7L;
      long firstNameKeyHigh = firstNameKey >>> 16;
      int firstNameKeyLow = (int) (firstNameKey << 48 >>> 48);
      long encodeKey = key ^ 0x6db059757005L;
      long secondNameKey = key ^ 0x6ab1a350ed86L;
      long thirdNameKey = key ^ 0x34a66990ca37L;
      String[] flags = ConfigHolder.flags();
      Object[] firstNameArgs = ReflectionHelper.args(firstNameKeyHigh, (short) firstNameKeyLow);
      Method firstNameMethod = ReflectionHelper.method(2502409843440663608L, key);
      String firstName;
      try {
        firstName = (String) firstNameMethod.invoke(null, firstNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] encodeFirstArgs = ReflectionHelper.args(encodeKey, first);
      Method encodeFirstMethod = ReflectionHelper.method(2503861560334491520L, key);
      String encodedFirst;
      try {
        encodedFirst = (String) encodeFirstMethod.invoke(null, encodeFirstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.put(firstName, encodedFirst);
      String[] currentFlags = flags;
      IllegalArgumentException ex;
      IllegalArgumentException error;
      failed:
      {
        IllegalArgumentException failure;
        rethrown:
        {
          String pending;
          String[] checkFlags;
          handleThird:
          {
            afterSecond:
            {
              secondStored:
              {
                IllegalArgumentException fault;
                try {
                  pending = second;
                  checkFlags = currentFlags;
                  if (key < 0L) {
                    break handleThird;
                  }
                  if (checkFlags != null) {
                    break afterSecond;
                  }
                  if (pending == null) {
                    break secondStored;
                  }
                } catch (IllegalArgumentException problem) {
                  try {
                    throw wrapException(problem);
                  } catch (IllegalArgumentException issue) {
                    fault = issue;
                    throw wrapException(fault);
                  }
                }
                try {
                  Object[] secondNameArgs = ReflectionHelper.args(secondNameKey);
                  Method secondNameMethod = ReflectionHelper.method(2502465842168939670L, key);
                  String secondName;
                  try {
                    secondName = (String) secondNameMethod.invoke(null, secondNameArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] encodeSecondArgs = ReflectionHelper.args(encodeKey, second);
                  Method encodeSecondMethod = ReflectionHelper.method(2503861560334491520L, key);
                  String encodedSecond;
                  try {
                    encodedSecond = (String) encodeSecondMethod.invoke(null, encodeSecondArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Prefs.put(secondName, encodedSecond);
                  break secondStored;
                } catch (IllegalArgumentException problem) {
                  fault = problem;
                }
                throw wrapException(fault);
              }
              pending = third;
            }
            try {
              checkFlags = currentFlags;
            } catch (IllegalArgumentException fault) {
              failure = fault;
              break rethrown;
            }
          }
          remove:
          {
            lookupName:
            {
              try {
                if (checkFlags != null) {
                  break remove;
                }
                if (pending == null) {
                  break lookupName;
                }
              } catch (IllegalArgumentException fault) {
                failure = fault;
                break rethrown;
              }
              try {
                try {
                  Object[] thirdNameArgs = ReflectionHelper.args(thirdNameKey);
                  Method thirdNameMethod = ReflectionHelper.method(2502548748065075354L, key);
                  String thirdName;
                  try {
                    thirdName = (String) thirdNameMethod.invoke(null, thirdNameArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] encodeThirdArgs = ReflectionHelper.args(encodeKey, third);
                  Method encodeThirdMethod = ReflectionHelper.method(2503861560334491520L, key);
                  String encodedThird;
                  try {
                    encodedThird = (String) encodeThirdMethod.invoke(null, encodeThirdArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Prefs.put(thirdName, encodedThird);
                  if (currentFlags == null) {
                    return;
                  }
                } catch (IllegalArgumentException fault) {
                  ex = fault;
                  break failed;
                }
              } catch (IllegalArgumentException fault) {
                error = fault;
                throw wrapException(error);
              }
            }
            try {
              Object[] thirdNameArgs = ReflectionHelper.args(thirdNameKey);
              Method thirdNameMethod = ReflectionHelper.method(2502548748065075354L, key);
              try {
                pending = (String) thirdNameMethod.invoke(null, thirdNameArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalArgumentException fault) {
              error = fault;
              throw wrapException(error);
            }
          }
          Prefs.remove(pending);
          return;
        }
        try {
          throw wrapException(failure);
        } catch (IllegalArgumentException fault) {
          ex = fault;
        }
      }
      try {
        throw wrapException(ex);
      } catch (IllegalArgumentException failure) {
        error = failure;
      }
      throw wrapException(error);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static String decodeFirst(long key, short keyTail) {
    return decryptString(-539877330 - -(char) -9285, 539877330 - (char) -17966, (int) (key << 16 | (long) keyTail << 48 >>> 48));
  }

  private static String decodeSecond(long key) {
    return decryptString(1568121480 - (char) -769, 1568121480 - (char) -23121, (int) key);
  }

  private static String decodeThird(long key) {
    return decryptString(-1749653430 - -6645, -1749653430 - -24219, (int) key);
  }

  private static String decodeText(long key, String text) {
    try {
      long maskKey = key ^ 0x324d77472401L;
      String[] flags = ConfigHolder.flags();
      IllegalArgumentException ex;
      try {
        String result = text;
        if (flags != null) {
          return result;
        }
        if (result == null) {
          result = null;
          return result;
        }
      } catch (IllegalArgumentException error) {
        try {
          throw wrapException(error);
        } catch (IllegalArgumentException failure) {
          ex = failure;
          throw wrapException(ex);
        }
      }
      try {
        Object[] codecArgs = ReflectionHelper.noArgs();
        Method codecMethod = ReflectionHelper.method(5962261043935273963L, key);
        Object codec;
        try {
          codec = codecMethod.invoke(null, codecArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] maskArgs = ReflectionHelper.args(text.getBytes((Charset) ReflectionHelper.field(5964893018743893668L,
            key).get(null)), maskKey);
        Method maskMethod = ReflectionHelper.method(5962863379802582486L, key);
        byte[] masked;
        try {
          masked = (byte[]) maskMethod.invoke(null, maskArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] transformArgs = ReflectionHelper.args(masked);
        Method transformMethod = ReflectionHelper.method(5962318245500749546L, key);
        byte[] output;
        try {
          output = (byte[]) transformMethod.invoke(codec, transformArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new String(output, (Charset) ReflectionHelper.field(5964893018743893668L, key).get(null));
      } catch (IllegalArgumentException error) {
        ex = error;
      }
      throw wrapException(ex);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  static String restoreText(long key, String text) {
    try {
      long maskKey = key ^ 0x73d5aec568a9L;
      String[] flags = ConfigHolder.flags();
      IllegalArgumentException ex;
      try {
        String result = text;
        if (flags != null) {
          return result;
        }
        if (result == null) {
          result = null;
          return result;
        }
      } catch (IllegalArgumentException error) {
        try {
          throw wrapException(error);
        } catch (IllegalArgumentException failure) {
          ex = failure;
          throw wrapException(ex);
        }
      }
      try {
        Object[] codecArgs = ReflectionHelper.noArgs();
        Method codecMethod = ReflectionHelper.method(2282451116395144330L, key);
        Object codec;
        try {
          codec = codecMethod.invoke(null, codecArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] transformArgs = ReflectionHelper.args(text.getBytes((Charset) ReflectionHelper.field(2193199143414768140L,
            key).get(null)));
        Method transformMethod = ReflectionHelper.method(2081833096194613236L, key);
        byte[] transformed;
        try {
          transformed = (byte[]) transformMethod.invoke(codec, transformArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] maskArgs = ReflectionHelper.args(transformed, maskKey);
        Method maskMethod = ReflectionHelper.method(2191028974485971326L, key);
        byte[] output;
        try {
          output = (byte[]) maskMethod.invoke(null, maskArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new String(output, (Charset) ReflectionHelper.field(2193199143414768140L, key).get(null));
      } catch (IllegalArgumentException error) {
        ex = error;
      }
      throw wrapException(ex);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static byte[] xorBytes(byte[] data, long key) {
    try {
      String[] flags = ConfigHolder.flags();
      byte[] mask = (byte[]) ReflectionHelper.field(8555636227366100451L, key).get(null);
      String[] currentFlags = flags;
      int index = 0;
      byte[] result;
      outer:
      while (index < data.length) {
        do {
          try {
            if (key >= 0L) {
              result = data;
              if (currentFlags != null) {
                return result;
              }
              result[index] ^= mask[index % mask.length];
              index++;
            }
            if (currentFlags == null) {
              continue outer;
            }
          } catch (IllegalArgumentException ex) {
            throw wrapException(ex);
          }
        } while (key < 0L);
        break;
      }
      result = data;
      return result;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private @NotNull Map copyMap(long key, Map map, short keyTail) {
    try {
      long combinedKey = key << 16 | (long) keyTail << 48 >>> 48;
      String[] flags = ConfigHolder.flags();
      Map result;
      merged:
      {
        copy:
        {
          IllegalArgumentException ex;
          try {
            result = map;
            if (flags != null) {
              break merged;
            }
            Object[] emptyArgs = ReflectionHelper.noArgs();
            Method emptyMethod = ReflectionHelper.method(7459791539416780013L, combinedKey);
            boolean empty;
            try {
              empty = (Boolean) emptyMethod.invoke(result, emptyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!empty) {
              break copy;
            }
          } catch (IllegalArgumentException error) {
            try {
              throw wrapException(error);
            } catch (IllegalArgumentException failure) {
              ex = failure;
              throw wrapException(ex);
            }
          }
          try {
            result = (Map) ReflectionHelper.field(7303414392609501702L, combinedKey).get(this);
            break merged;
          } catch (IllegalArgumentException error) {
            ex = error;
          }
          throw wrapException(ex);
        }
        HashMap copied = new HashMap<>(map);
        try {
          Object[] putArgs = ReflectionHelper.args(ReflectionHelper.field(7303414392609501702L,
              combinedKey).get(this));
          Method putMethod = ReflectionHelper.method(7303497711223509978L, combinedKey);
          try {
            putMethod.invoke(copied, putArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] wrapArgs = ReflectionHelper.args(copied);
          Method wrapMethod = ReflectionHelper.method(7217252187328042820L, combinedKey);
          Map wrapped;
          try {
            wrapped = (Map) wrapMethod.invoke(null, wrapArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (key > 0L && wrapped == null) {
            Object[] reportArgs = ReflectionHelper.args(14);
            Method reportMethod = ReflectionHelper.method(7288638223743509405L, combinedKey);
            try {
              reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return wrapped;
        } catch (IllegalArgumentException ex) {
          throw wrapException(ex);
        }
      }
      try {
        if (key > 0L && result == null) {
          Object[] reportArgs = ReflectionHelper.args(13);
          Method reportMethod = ReflectionHelper.method(7288638223743509405L, combinedKey);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Builds and throws the exception for a null argument or null result, selected by code.
  private static void reportNull(int code) {
    long seed = 122612386165628L;
    String[] flags = ConfigHolder.flags();
    String format;
    chosen:
    {
      try {
        switch (code) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 6:
          case 7:
          case 8:
          case 10:
          case 12:
          case 13:
          case 14:
            break;
          default:
            format = decryptString(-340257720 - -(char) -31161, 340257720 - (char) -12772, (int) seed);
            break chosen;
        }
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
      format = decryptString(-340257720 - -(char) -31162, -340257720 - -(char) -14070, (int) seed);
    }
    int size;
    sized:
    {
      IllegalArgumentException ex;
      try {
        size = code;
        if (flags != null) {
          break sized;
        }
        switch (size) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 6:
          case 7:
          case 8:
          case 10:
          case 12:
          case 13:
          case 14:
            size = 2;
            break sized;
          default:
            break;
        }
      } catch (IllegalArgumentException error) {
        try {
          throw wrapException(error);
        } catch (IllegalArgumentException failure) {
          ex = failure;
          throw wrapException(ex);
        }
      }
      try {
        size = 3;
        break sized;
      } catch (IllegalArgumentException error) {
        ex = error;
      }
      throw wrapException(ex);
    }
    Object[] arguments;
    firstArg:
    {
      IllegalArgumentException ex;
      firstOther:
      {
        IllegalArgumentException error;
        firstRethrowOuter:
        {
          firstCaseFive:
          {
            IllegalArgumentException failure;
            firstRethrowInner:
            {
              firstCommon:
              {
                IllegalArgumentException fault;
                firstRethrowDefault:
                {
                  try {
                    arguments = new Object[size];
                    if (flags != null) {
                      break firstArg;
                    }
                    switch (code) {
                      case 1:
                      case 2:
                      case 3:
                      case 4:
                      case 6:
                      case 7:
                      case 8:
                      case 10:
                      case 12:
                      case 13:
                      case 14:
                        break firstCommon;
                      case 5:
                        break firstCaseFive;
                      case 9:
                      case 11:
                        break firstOther;
                      default:
                        break;
                    }
                  } catch (IllegalArgumentException problem) {
                    try {
                      throw wrapException(problem);
                    } catch (IllegalArgumentException issue) {
                      fault = issue;
                      break firstRethrowDefault;
                    }
                  }
                  try {
                    try {
                      arguments[0] = decryptString(-340257720 - -(char) -31175, -340257720 - -(char) -20518, (int) seed);
                      if (flags != null) {
                        break firstCommon;
                      }
                      break firstArg;
                    } catch (IllegalArgumentException problem) {
                      fault = problem;
                    }
                  } catch (IllegalArgumentException problem) {
                    failure = problem;
                    break firstRethrowInner;
                  }
                }
                try {
                  throw wrapException(fault);
                } catch (IllegalArgumentException problem) {
                  failure = problem;
                  break firstRethrowInner;
                }
              }
              try {
                try {
                  arguments[0] = decryptString(-340257720 - -(char) -31176, -340257720 - -(char) -26007, (int) seed);
                  if (flags != null) {
                    break firstCaseFive;
                  }
                  break firstArg;
                } catch (IllegalArgumentException fault) {
                  failure = fault;
                }
              } catch (IllegalArgumentException fault) {
                error = fault;
                break firstRethrowOuter;
              }
            }
            try {
              throw wrapException(failure);
            } catch (IllegalArgumentException fault) {
              error = fault;
              break firstRethrowOuter;
            }
          }
          try {
            try {
              arguments[0] = decryptString(-340257720 - -(char) -31173, 340257720 - (char) -15077, (int) seed);
              if (flags != null) {
                break firstOther;
              }
              break firstArg;
            } catch (IllegalArgumentException failure) {
              error = failure;
            }
          } catch (IllegalArgumentException failure) {
            ex = failure;
            throw wrapException(ex);
          }
        }
        try {
          throw wrapException(error);
        } catch (IllegalArgumentException failure) {
          ex = failure;
          throw wrapException(ex);
        }
      }
      try {
        arguments[0] = decryptString(-340257720 - -(char) -31174, -340257720 - -(char) -23740, (int) seed);
        break firstArg;
      } catch (IllegalArgumentException error) {
        ex = error;
      }
      throw wrapException(ex);
    }
    secondArg:
    {
      IllegalArgumentException ex;
      caseThirteen:
      {
        IllegalArgumentException error;
        rethrowTwelve:
        {
          caseTwelve:
          {
            IllegalArgumentException failure;
            rethrowTen:
            {
              caseTen:
              {
                IllegalArgumentException fault;
                rethrowSeven:
                {
                  caseSeven:
                  {
                    IllegalArgumentException problem;
                    rethrowSix:
                    {
                      caseSix:
                      {
                        IllegalArgumentException issue;
                        rethrowFour:
                        {
                          caseFour:
                          {
                            IllegalArgumentException cause;
                            rethrowThree:
                            {
                              caseThree:
                              {
                                IllegalArgumentException caught;
                                rethrowDefault:
                                {
                                  try {
                                    switch (code) {
                                      case 1:
                                      case 2:
                                        break;
                                      case 3:
                                        break caseThree;
                                      case 4:
                                        break caseFour;
                                      case 6:
                                        break caseSix;
                                      case 7:
                                      case 8:
                                        break caseSeven;
                                      case 10:
                                        break caseTen;
                                      case 12:
                                        break caseTwelve;
                                      case 13:
                                      case 14:
                                        break caseThirteen;
                                      default:
                                        arguments[1] = decryptString(-340257720 - -(char) -31171,
                                            -340257720 - -(char) -8337, (int) seed);
                                        if (flags != null) {
                                          break;
                                        }
                                        break secondArg;
                                    }
                                  } catch (IllegalArgumentException rethrown) {
                                    try {
                                      throw wrapException(rethrown);
                                    } catch (IllegalArgumentException pending) {
                                      caught = pending;
                                      break rethrowDefault;
                                    }
                                  }
                                  try {
                                    try {
                                      arguments[1] = decryptString(-340257720 - -(char) -31172,
                                          340257720 - (char) -21534, (int) seed);
                                      if (flags != null) {
                                        break caseThree;
                                      }
                                      break secondArg;
                                    } catch (IllegalArgumentException rethrown) {
                                      caught = rethrown;
                                    }
                                  } catch (IllegalArgumentException rethrown) {
                                    cause = rethrown;
                                    break rethrowThree;
                                  }
                                }
                                try {
                                  throw wrapException(caught);
                                } catch (IllegalArgumentException rethrown) {
                                  cause = rethrown;
                                  break rethrowThree;
                                }
                              }
                              try {
                                try {
                                  arguments[1] = decryptString(-340257720 - -(char) -31169,
                                      340257720 - (char) -29229, (int) seed);
                                  if (flags != null) {
                                    break caseFour;
                                  }
                                  break secondArg;
                                } catch (IllegalArgumentException caught) {
                                  cause = caught;
                                }
                              } catch (IllegalArgumentException caught) {
                                issue = caught;
                                break rethrowFour;
                              }
                            }
                            try {
                              throw wrapException(cause);
                            } catch (IllegalArgumentException caught) {
                              issue = caught;
                              break rethrowFour;
                            }
                          }
                          try {
                            try {
                              arguments[1] = decryptString(-340257720 - -(char) -31170,
                                  -340257720 - -(char) -28864, (int) seed);
                              if (flags != null) {
                                break caseSix;
                              }
                              break secondArg;
                            } catch (IllegalArgumentException cause) {
                              issue = cause;
                            }
                          } catch (IllegalArgumentException cause) {
                            problem = cause;
                            break rethrowSix;
                          }
                        }
                        try {
                          throw wrapException(issue);
                        } catch (IllegalArgumentException cause) {
                          problem = cause;
                          break rethrowSix;
                        }
                      }
                      try {
                        try {
                          arguments[1] = decryptString(-340257720 - -(char) -31151, 340257720 - (char) -20659,
                              (int) seed);
                          if (flags != null) {
                            break caseSeven;
                          }
                          break secondArg;
                        } catch (IllegalArgumentException issue) {
                          problem = issue;
                        }
                      } catch (IllegalArgumentException issue) {
                        fault = issue;
                        break rethrowSeven;
                      }
                    }
                    try {
                      throw wrapException(problem);
                    } catch (IllegalArgumentException issue) {
                      fault = issue;
                      break rethrowSeven;
                    }
                  }
                  try {
                    try {
                      arguments[1] = decryptString(-340257720 - -(char) -31152, 340257720 - 31576, (int) seed);
                      if (flags != null) {
                        break caseTen;
                      }
                      break secondArg;
                    } catch (IllegalArgumentException problem) {
                      fault = problem;
                    }
                  } catch (IllegalArgumentException problem) {
                    failure = problem;
                    break rethrowTen;
                  }
                }
                try {
                  throw wrapException(fault);
                } catch (IllegalArgumentException problem) {
                  failure = problem;
                  break rethrowTen;
                }
              }
              try {
                try {
                  arguments[1] = decryptString(-340257720 - -(char) -31149, 340257720 - (char) -26764, (int) seed);
                  if (flags != null) {
                    break caseTwelve;
                  }
                  break secondArg;
                } catch (IllegalArgumentException fault) {
                  failure = fault;
                }
              } catch (IllegalArgumentException fault) {
                error = fault;
                break rethrowTwelve;
              }
            }
            try {
              throw wrapException(failure);
            } catch (IllegalArgumentException fault) {
              error = fault;
              break rethrowTwelve;
            }
          }
          try {
            try {
              arguments[1] = decryptString(-340257720 - -(char) -31150, 340257720 - (char) -6417, (int) seed);
              if (flags != null) {
                break caseThirteen;
              }
              break secondArg;
            } catch (IllegalArgumentException failure) {
              error = failure;
            }
          } catch (IllegalArgumentException failure) {
            ex = failure;
            throw wrapException(ex);
          }
        }
        try {
          throw wrapException(error);
        } catch (IllegalArgumentException failure) {
          ex = failure;
          throw wrapException(ex);
        }
      }
      try {
        arguments[1] = decryptString(-340257720 - -(char) -31147, 340257720 - (char) -20597, (int) seed);
        break secondArg;
      } catch (IllegalArgumentException error) {
        ex = error;
      }
      throw wrapException(ex);
    }
    thirdArg:
    {
      IllegalArgumentException ex;
      thirdCaseEleven:
      {
        IllegalArgumentException error;
        thirdRethrowNine:
        {
          thirdCaseNine:
          {
            IllegalArgumentException failure;
            thirdRethrowFive:
            {
              thirdCaseFive:
              {
                IllegalArgumentException fault;
                thirdRethrowCommon:
                {
                  try {
                    switch (code) {
                      case 1:
                      case 2:
                      case 3:
                      case 4:
                      case 6:
                      case 7:
                      case 8:
                      case 10:
                      case 12:
                      case 13:
                      case 14:
                        break;
                      case 5:
                        break thirdCaseFive;
                      case 9:
                        break thirdCaseNine;
                      case 11:
                        break thirdCaseEleven;
                      default:
                        arguments[2] = decryptString(-340257720 - -(char) -31148, -340257720 - -28608, (int) seed);
                        if (flags != null) {
                          break;
                        }
                        break thirdArg;
                    }
                  } catch (IllegalArgumentException problem) {
                    try {
                      throw wrapException(problem);
                    } catch (IllegalArgumentException issue) {
                      fault = issue;
                      break thirdRethrowCommon;
                    }
                  }
                  try {
                    try {
                      if (flags != null) {
                        break thirdCaseFive;
                      }
                      break thirdArg;
                    } catch (IllegalArgumentException problem) {
                      fault = problem;
                    }
                  } catch (IllegalArgumentException problem) {
                    failure = problem;
                    break thirdRethrowFive;
                  }
                }
                try {
                  throw wrapException(fault);
                } catch (IllegalArgumentException problem) {
                  failure = problem;
                  break thirdRethrowFive;
                }
              }
              try {
                try {
                  arguments[2] = decryptString(-340257720 - -(char) -31145, -340257720 - -(char) -7442, (int) seed);
                  if (flags != null) {
                    break thirdCaseNine;
                  }
                  break thirdArg;
                } catch (IllegalArgumentException fault) {
                  failure = fault;
                }
              } catch (IllegalArgumentException fault) {
                error = fault;
                break thirdRethrowNine;
              }
            }
            try {
              throw wrapException(failure);
            } catch (IllegalArgumentException fault) {
              error = fault;
              break thirdRethrowNine;
            }
          }
          try {
            try {
              arguments[2] = decryptString(-340257720 - -(char) -31146, -340257720 - -27960, (int) seed);
              if (flags != null) {
                break thirdCaseEleven;
              }
              break thirdArg;
            } catch (IllegalArgumentException failure) {
              error = failure;
            }
          } catch (IllegalArgumentException failure) {
            ex = failure;
            throw wrapException(ex);
          }
        }
        try {
          throw wrapException(error);
        } catch (IllegalArgumentException failure) {
          ex = failure;
          throw wrapException(ex);
        }
      }
      try {
        arguments[2] = decryptString(-340257720 - -(char) -31159, 340257720 - (char) -11584, (int) seed);
        break thirdArg;
      } catch (IllegalArgumentException error) {
        ex = error;
      }
      throw wrapException(ex);
    }
    RuntimeException thrown;
    built:
    {
      String message;
      try {
        message = String.format(format, arguments);
        switch (code) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 6:
          case 7:
          case 8:
          case 10:
          case 12:
          case 13:
          case 14:
            break;
          default:
            thrown = new IllegalArgumentException(message);
            break built;
        }
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
      thrown = new IllegalStateException(message);
    }
    throw thrown;
  }

  private static IllegalArgumentException wrapException(IllegalArgumentException illegalArgumentException) {
    return illegalArgumentException;
  }

  private static String decryptString(int selector, int mix, int key) {
    int slot = (selector ^ key ^ 0x69f5) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int base = switch (chars[0] & 0xff) {
        case 0 -> 25;
        case 1 -> 67;
        case 2 -> 227;
        case 3 -> 40;
        case 4 -> 186;
        case 5 -> 210;
        case 6 -> 6;
        case 7 -> 119;
        case 8 -> 196;
        case 9 -> 108;
        case 10 -> 189;
        case 11 -> 135;
        case 12 -> 165;
        case 13 -> 83;
        case 14 -> 55;
        case 15 -> 116;
        case 16 -> 112;
        case 17 -> 232;
        case 18 -> 167;
        case 19 -> 45;
        case 20 -> 253;
        case 21 -> 225;
        case 22 -> 12;
        case 23 -> 233;
        case 24 -> 122;
        case 25 -> 230;
        case 26 -> 182;
        case 27 -> 60;
        case 28 -> 30;
        case 29 -> 32;
        case 30 -> 59;
        case 31 -> 190;
        case 32 -> 109;
        case 33 -> 195;
        case 34 -> 54;
        case 35 -> 163;
        case 36 -> 105;
        case 37 -> 203;
        case 38 -> 170;
        case 39 -> 250;
        case 40 -> 31;
        case 41 -> 75;
        case 42 -> 4;
        case 43 -> 134;
        case 44 -> 179;
        case 45 -> 137;
        case 46 -> 154;
        case 47 -> 198;
        case 48 -> 28;
        case 49 -> 241;
        case 50 -> 102;
        case 51 -> 53;
        case 52 -> 20;
        case 53 -> 255;
        case 54 -> 214;
        case 55 -> 34;
        case 56 -> 89;
        case 57 -> 86;
        case 58 -> 211;
        case 59 -> 247;
        case 60 -> 144;
        case 61 -> 188;
        case 62 -> 93;
        case 63 -> 18;
        case 64 -> 44;
        case 65 -> 158;
        case 66 -> 90;
        case 67 -> 207;
        case 68 -> 46;
        case 69 -> 22;
        case 70 -> 174;
        case 71 -> 229;
        case 72 -> 8;
        case 73 -> 66;
        case 74 -> 38;
        case 75 -> 200;
        case 76 -> 104;
        case 77 -> 237;
        case 78 -> 107;
        case 79 -> 244;
        case 80 -> 80;
        case 81 -> 96;
        case 82 -> 2;
        case 83 -> 238;
        case 84 -> 136;
        case 85 -> 155;
        case 86 -> 26;
        case 87 -> 176;
        case 88 -> 245;
        case 89 -> 123;
        case 90 -> 27;
        case 91 -> 84;
        case 92 -> 215;
        case 93 -> 141;
        case 94 -> 11;
        case 95 -> 100;
        case 96 -> 21;
        case 97 -> 181;
        case 98 -> 202;
        case 99 -> 13;
        case 100 -> 14;
        case 101 -> 15;
        case 102 -> 219;
        case 103 -> 72;
        case 104 -> 47;
        case 105 -> 121;
        case 106 -> 208;
        case 107 -> 3;
        case 108 -> 68;
        case 109 -> 222;
        case 110 -> 131;
        case 111 -> 49;
        case 112 -> 171;
        case 113 -> 220;
        case 114 -> 216;
        case 115 -> 63;
        case 116 -> 24;
        case 117 -> 187;
        case 118 -> 177;
        case 119 -> 236;
        case 120 -> 218;
        case 121 -> 183;
        case 122 -> 146;
        case 123 -> 209;
        case 124 -> 79;
        case 125 -> 88;
        case 126 -> 149;
        case 127 -> 9;
        case 128 -> 206;
        case 129 -> 168;
        case 130 -> 239;
        case 131 -> 148;
        case 132 -> 65;
        case 133 -> 71;
        case 134 -> 5;
        case 135 -> 199;
        case 136 -> 226;
        case 137 -> 1;
        case 138 -> 249;
        case 139 -> 17;
        case 140 -> 147;
        case 141 -> 37;
        case 142 -> 205;
        case 143 -> 56;
        case 144 -> 82;
        case 145 -> 172;
        case 146 -> 138;
        case 147 -> 248;
        case 148 -> 92;
        case 149 -> 193;
        case 150 -> 106;
        case 151 -> 213;
        case 152 -> 254;
        case 153 -> 77;
        case 154 -> 175;
        case 155 -> 130;
        case 156 -> 191;
        case 157 -> 217;
        case 158 -> 33;
        case 159 -> 235;
        case 160 -> 81;
        case 161 -> 94;
        case 162 -> 10;
        case 163 -> 51;
        case 164 -> 29;
        case 165 -> 159;
        case 166 -> 52;
        case 167 -> 113;
        case 168 -> 157;
        case 169 -> 133;
        case 170 -> 156;
        case 171 -> 185;
        case 172 -> 126;
        case 173 -> 127;
        case 174 -> 194;
        case 175 -> 231;
        case 176 -> 70;
        case 177 -> 132;
        case 178 -> 62;
        case 179 -> 197;
        case 180 -> 184;
        case 181 -> 252;
        case 182 -> 64;
        case 183 -> 204;
        case 184 -> 74;
        case 185 -> 69;
        case 186 -> 19;
        case 187 -> 91;
        case 188 -> 125;
        case 189 -> 35;
        case 190 -> 118;
        case 191 -> 87;
        case 192 -> 41;
        case 193 -> 36;
        case 194 -> 246;
        case 195 -> 153;
        case 196 -> 129;
        case 197 -> 243;
        case 198 -> 111;
        case 199 -> 223;
        case 200 -> 150;
        case 201 -> 160;
        case 202 -> 7;
        case 203 -> 61;
        case 204 -> 228;
        case 205 -> 242;
        case 206 -> 117;
        case 207 -> 115;
        case 208 -> 57;
        case 209 -> 99;
        case 210 -> 173;
        case 211 -> 114;
        case 212 -> 42;
        case 213 -> 140;
        case 214 -> 73;
        case 215 -> 97;
        case 216 -> 23;
        case 217 -> 43;
        case 218 -> 0;
        case 219 -> 76;
        case 220 -> 101;
        case 221 -> 178;
        case 222 -> 110;
        case 223 -> 58;
        case 224 -> 169;
        case 225 -> 221;
        case 226 -> 240;
        case 227 -> 164;
        case 228 -> 39;
        case 229 -> 143;
        case 230 -> 234;
        case 231 -> 48;
        case 232 -> 124;
        case 233 -> 201;
        case 234 -> 16;
        case 235 -> 103;
        case 236 -> 85;
        case 237 -> 161;
        case 238 -> 152;
        case 239 -> 192;
        case 240 -> 251;
        case 241 -> 128;
        case 242 -> 50;
        case 243 -> 139;
        case 244 -> 95;
        case 245 -> 212;
        case 246 -> 120;
        case 247 -> 78;
        case 248 -> 180;
        case 249 -> 98;
        case 250 -> 224;
        case 251 -> 166;
        case 252 -> 142;
        case 253 -> 145;
        case 254 -> 162;
        default -> 151;
      };
      int combined;
      int even = ((combined = mix ^ key) & 0xff) - base;
      if (even < 0) {
        even += 256;
      }
      int odd = ((combined & 0xffff) >>> 8) - base;
      if (odd < 0) {
        odd += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        char current = chars[index];
        if (index % 2 == 0) {
          chars[index] = (char) (current ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (current ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[index]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
