package com.intellij.ide.d.y.d;

import com.intellij.ide.remote.model.d;
import com.intellij.icons.AllIcons;
import com.intellij.ide.auth.d1;
import com.intellij.ide.auth.d_;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class r extends C implements H {

  @NotNull
  private final Executor T;
  @NotNull
  private d1 t;
  private static final String[] l;
  private static final String[] m;

  // Decrypts the string table read by e(int, int, int).
  static {
    String[] table = new String[12];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\u0019';
    int pos = -1;
    chunks: while (true) {
      int mask = 63;
      pos++;
      String chunk = data.substring(pos, pos + chunkLength);
      int stage = -1;
      while (true) {
        int mode = stage;
        int modeCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int remaining = charCount;
        char[] buffer = chars;
        int key = mask;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limit = remaining;
            char[] snapshot = buffer;
            int keySnapshot = key;
            remaining = limit;
            if (limit <= index) {
              String value = new String(buffer).intern();
              int limitSnapshot = remaining;
              switch (mode) {
                case 0:
                  table[count++] = value;
                  if ((pos += chunkLength) < dataLength) {
                    chunkLength = data.charAt(pos);
                    break;
                  }
                  l = table;
                  m = new String[12];
                  break chunks;
                default:
                  table[count++] = value;
                  if ((pos += chunkLength) < dataLength) {
                    chunkLength = data.charAt(pos);
                    continue chunks;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\u0018';
                  pos = -1;
                  break;
              }
              mask = 48;
              pos++;
              chunk = data.substring(pos, pos + chunkLength);
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int keyValue = key;
          char[] target = buffer;
          int at = index;
          while (true) {
            char[] out = target;
            int slot = at;
            int xorKey = keyValue;
            char ch = target[at];
            int salt;
            switch (index % 7) {
              case 0:
                salt = 71;
                break;
              case 1:
                salt = 23;
                break;
              case 2:
                salt = 91;
                break;
              case 3:
                salt = 121;
                break;
              case 4:
                salt = 28;
                break;
              case 5:
                salt = 26;
                break;
              default:
                salt = 59;
                break;
            }
            out[slot] = (char) (ch ^ (xorKey ^ salt));
            index++;
            if (key != 0) {
              pending = 1;
              break;
            }
            keyValue = key;
            target = buffer;
            at = key;
          }
        }
      }
    }
  }

  public r(@NotNull com.intellij.ide.coroutines.S location, @NotNull d_ context, @NotNull com.intellij.ide.coroutines.Y.U clientContext,
      @NotNull Executor executor, @NotNull long key, @NotNull com.intellij.ide.auth.Q secondClient) {
    super(checked(key, location, context, clientContext, executor, secondClient) ^ 0x77b852ee49a0L, location, context, clientContext, secondClient);
    long clientKey = key ^ 0x571c461179e6L;
    long setupKey = key ^ 0x17fee8b3cdcbL;
    try {
      T = executor;
      d1 client = new d1(clientContext, context, clientKey, location);
      com.jetbrains.codeWithMe.model.e.c(-2590019321861979609L, key).set(this, client);
      Object[] setupArgs = com.jetbrains.codeWithMe.model.e.a(setupKey);
      Method setup = com.jetbrains.codeWithMe.model.e.d(-2589819937242056832L, key);
      try {
        setup.invoke(this, setupArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private void v(long key) {
    try {
      long packedKey = key ^ 0x7d2ecfedb1fL;
      long slotKey = packedKey >>> 16;
      int slotIndex = (int) (packedKey << 48 >>> 48);
      long stateKey = key ^ 0xe190ee05802L;
      long messageKey = key ^ 0x155ee57b53acL;
      long linkKey = key ^ 0x7855eff986fdL;
      long remoteDevKey = key ^ 0x15ced843ae1eL;
      int flag = S.V();
      Object[] resetArgs = com.jetbrains.codeWithMe.model.e.a(com.jetbrains.codeWithMe.model.e.c(1280095403494584833L, key)
          .get(null), Boolean.valueOf(false), slotKey, (short) slotIndex);
      Method reset = com.jetbrains.codeWithMe.model.e.d(1384675934064416079L, key);
      try {
        reset.invoke(this, resetArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      int savedFlag = flag;
      Object client = com.jetbrains.codeWithMe.model.e.c(1167336762032339150L, key).get(this);
      Object[] stateArgs = com.jetbrains.codeWithMe.model.e.a(stateKey);
      Method getState = com.jetbrains.codeWithMe.model.e.d(1279641108483831510L, key);
      Object state;
      try {
        state = getState.invoke(client, stateArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] itemsArgs = com.jetbrains.codeWithMe.model.e.a(state);
      Method getItems = com.jetbrains.codeWithMe.model.e.d(1433939239579427432L, key);
      Object items;
      try {
        items = getItems.invoke(null, itemsArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] mapArgs = com.jetbrains.codeWithMe.model.e.a((Function<com.intellij.ide.auth.D, String>) com.intellij.ide.auth.D::g);
      Method map = com.jetbrains.codeWithMe.model.e.d(1433984446237894301L, key);
      Object mapped;
      try {
        mapped = map.invoke(items, mapArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] joinArgs = com.jetbrains.codeWithMe.model.e.a("");
      Method join = com.jetbrains.codeWithMe.model.e.d(1222268987407418956L, key);
      Object joined;
      try {
        joined = join.invoke(mapped, joinArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      String text = (String) joined;
      remoteDev: {
        IllegalArgumentException error;
        try {
          Object firstSlot = com.jetbrains.codeWithMe.model.e.c(1279723648490042682L, key).get(null);
          Object[] firstMessageArgs = com.jetbrains.codeWithMe.model.e.a(messageKey,
              e(1520280930 - (char) -17422, 1520280930 - (char) -1453, (int) key), new Object[0]);
          Method firstMessage = com.jetbrains.codeWithMe.model.e.d(1383080643173417133L, key);
          String firstLabel;
          try {
            firstLabel = (String) firstMessage.invoke(null, firstMessageArgs);
          } catch (InvocationTargetException cause) {
            throw cause.getTargetException();
          }
          Object[] firstLinkArgs = com.jetbrains.codeWithMe.model.e.a(firstSlot,
              new N(firstLabel, AllIcons.Ide.External_link_arrow, linkKey, text), slotKey, (short) slotIndex);
          Method setFirstLink = com.jetbrains.codeWithMe.model.e.d(1384675934064416079L, key);
          try {
            setFirstLink.invoke(this, firstLinkArgs);
          } catch (InvocationTargetException cause) {
            throw cause.getTargetException();
          }
          Object secondSlot = com.jetbrains.codeWithMe.model.e.c(1279766603676883034L, key).get(null);
          Object[] secondMessageArgs = com.jetbrains.codeWithMe.model.e.a(messageKey,
              e(1520280930 - (char) -17423, 1520149860 + (char) -315, (int) key), new Object[0]);
          Method secondMessage = com.jetbrains.codeWithMe.model.e.d(1383080643173417133L, key);
          String secondLabel;
          try {
            secondLabel = (String) secondMessage.invoke(null, secondMessageArgs);
          } catch (InvocationTargetException cause) {
            throw cause.getTargetException();
          }
          Object[] secondLinkArgs = com.jetbrains.codeWithMe.model.e.a(secondSlot,
              new N(secondLabel, AllIcons.Ide.External_link_arrow, linkKey, text), slotKey, (short) slotIndex);
          Method setSecondLink = com.jetbrains.codeWithMe.model.e.d(1384675934064416079L, key);
          try {
            setSecondLink.invoke(this, secondLinkArgs);
          } catch (InvocationTargetException cause) {
            throw cause.getTargetException();
          }
          Object[] disableArgs = com.jetbrains.codeWithMe.model.e.a(com.jetbrains.codeWithMe.model.e.c(1279849157530202176L,
              key).get(null), Boolean.valueOf(false), slotKey, (short) slotIndex);
          Method disable = com.jetbrains.codeWithMe.model.e.d(1384675934064416079L, key);
          try {
            disable.invoke(this, disableArgs);
          } catch (InvocationTargetException cause) {
            throw cause.getTargetException();
          }
          Object[] clearArgs = com.jetbrains.codeWithMe.model.e.a(com.jetbrains.codeWithMe.model.e.c(1280473685537216538L,
              key).get(null), null, slotKey, (short) slotIndex);
          Method clear = com.jetbrains.codeWithMe.model.e.d(1384675934064416079L, key);
          try {
            clear.invoke(this, clearArgs);
          } catch (InvocationTargetException cause) {
            throw cause.getTargetException();
          }
          int check = savedFlag;
          if (key >= 0L) {
            if (check == 0) {
              break remoteDev;
            }
            Object[] remoteDevArgs = com.jetbrains.codeWithMe.model.e.a(remoteDevKey);
            Method hasRemoteDev = com.jetbrains.codeWithMe.model.e.d(1373823570125225182L, key);
            try {
              check = ((Boolean) hasRemoteDev.invoke(null, remoteDevArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException cause) {
              throw cause.getTargetException();
            }
          }
          if (check == 0) {
            return;
          }
        } catch (IllegalArgumentException cause) {
          try {
            throw c(cause);
          } catch (IllegalArgumentException rethrown) {
            error = rethrown;
            throw c(error);
          }
        }
        try {
          Object[] enableArgs = com.jetbrains.codeWithMe.model.e.a(com.jetbrains.codeWithMe.model.e.c(1279849157530202176L,
              key).get(null), Boolean.valueOf(true), slotKey, (short) slotIndex);
          Method enable = com.jetbrains.codeWithMe.model.e.d(1384675934064416079L, key);
          try {
            enable.invoke(this, enableArgs);
            break remoteDev;
          } catch (InvocationTargetException cause) {
            throw cause.getTargetException();
          }
        } catch (IllegalArgumentException cause) {
          error = cause;
        }
        throw c(error);
      }
      Object extraSlot = com.jetbrains.codeWithMe.model.e.c(1280473685537216538L, key).get(null);
      Object[] extraMessageArgs = com.jetbrains.codeWithMe.model.e.a(messageKey,
          e(1520280930 - (char) -17424, -1520280930 - -(char) -3986, (int) key), new Object[0]);
      Method extraMessage = com.jetbrains.codeWithMe.model.e.d(1383080643173417133L, key);
      String extraLabel;
      try {
        extraLabel = (String) extraMessage.invoke(null, extraMessageArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      Object extraClient = com.jetbrains.codeWithMe.model.e.c(1167336762032339150L, key).get(this);
      Object[] extraStateArgs = com.jetbrains.codeWithMe.model.e.a(stateKey);
      Method getExtraState = com.jetbrains.codeWithMe.model.e.d(1279641108483831510L, key);
      Object extraState;
      try {
        extraState = getExtraState.invoke(extraClient, extraStateArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] extraItemsArgs = com.jetbrains.codeWithMe.model.e.a(extraState);
      Method getExtraItems = com.jetbrains.codeWithMe.model.e.d(1433939239579427432L, key);
      Object extraItems;
      try {
        extraItems = getExtraItems.invoke(null, extraItemsArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] extraMapArgs = com.jetbrains.codeWithMe.model.e.a((Function<com.intellij.ide.auth.D, String>) com.intellij.ide.auth.D::V);
      Method extraMap = com.jetbrains.codeWithMe.model.e.d(1433984446237894301L, key);
      Object extraMapped;
      try {
        extraMapped = extraMap.invoke(extraItems, extraMapArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] extraJoinArgs = com.jetbrains.codeWithMe.model.e.a("");
      Method extraJoin = com.jetbrains.codeWithMe.model.e.d(1222268987407418956L, key);
      Object extraJoined;
      try {
        extraJoined = extraJoin.invoke(extraMapped, extraJoinArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] extraLinkArgs = com.jetbrains.codeWithMe.model.e.a(extraSlot, new N(extraLabel, icon, linkKey, (String) extraJoined), slotKey, (short) slotIndex);
      Method setExtraLink = com.jetbrains.codeWithMe.model.e.d(1384675934064416079L, key);
      try {
        setExtraLink.invoke(this, extraLinkArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void Q() {
    try {
      long key = 130280910353906L;
      long optionKey = key ^ 0x446e4145688eL;
      long storeKey = key ^ 0x41c3d67885adL;
      long packedKey = key ^ 0x673d2afc3c84L;
      long slotKey = packedKey >>> 16;
      int slotIndex = (int) (packedKey << 48 >>> 48);
      long loadKey = key ^ 0x3ac87c9f4d0aL;
      List list;
      chosen: {
        try {
          Object[] enabledArgs = com.jetbrains.codeWithMe.model.e.a(optionKey,
              com.jetbrains.codeWithMe.model.e.c(-695613644177320550L, key).get(null));
          Method isEnabled = com.jetbrains.codeWithMe.model.e.d(-833151676181367609L, key);
          Object enabled;
          try {
            enabled = isEnabled.invoke(this, enabledArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
          if ((Boolean) enabled) {
            Object[] listArgs = com.jetbrains.codeWithMe.model.e.a(e(-1667341470 - 21626, -1667341470 - -4492,
                (int) key));
            Method readList = com.jetbrains.codeWithMe.model.e.d(-827462088684012088L, key);
            try {
              list = (List) readList.invoke(null, listArgs);
              break chosen;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          }
        } catch (IllegalArgumentException failure) {
          throw c(failure);
        }
        Object[] emptyArgs = com.jetbrains.codeWithMe.model.e.d();
        Method emptyList = com.jetbrains.codeWithMe.model.e.d(-832187499706329474L, key);
        try {
          list = (List) emptyList.invoke(null, emptyArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
      }
      List items = list;
      Object[] optionArgs = com.jetbrains.codeWithMe.model.e.a(optionKey,
          com.jetbrains.codeWithMe.model.e.c(-695365337475360805L, key).get(null));
      Method readOption = com.jetbrains.codeWithMe.model.e.d(-833151676181367609L, key);
      Object option;
      try {
        option = readOption.invoke(this, optionArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] storeArgs = com.jetbrains.codeWithMe.model.e.a(storeKey, (Boolean) option);
      Method store = com.jetbrains.codeWithMe.model.e.d(-835885346656298499L, key);
      try {
        store.invoke(null, storeArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object statusSlot = com.jetbrains.codeWithMe.model.e.c(-600293865937231753L, key).get(null);
      Object[] statusArgs = com.jetbrains.codeWithMe.model.e.d();
      Method loadingStatus = com.jetbrains.codeWithMe.model.e.d(-607197983945819886L, key);
      Object status;
      try {
        status = loadingStatus.invoke(null, statusArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] slotArgs = com.jetbrains.codeWithMe.model.e.a(statusSlot, status, slotKey, (short) slotIndex);
      Method setSlot = com.jetbrains.codeWithMe.model.e.d(-816211997611527468L, key);
      try {
        setSlot.invoke(this, slotArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      synchronized ((d_) com.jetbrains.codeWithMe.model.e.c(-601135483632492715L, key).get(this)) {
        Object client = com.jetbrains.codeWithMe.model.e.c(-694099463727880073L, key).get(this);
        Object[] loadArgs = com.jetbrains.codeWithMe.model.e.a(loadKey, items);
        Method load = com.jetbrains.codeWithMe.model.e.d(-693852248228569169L, key);
        Object request;
        try {
          request = load.invoke(client, loadArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        Object[] callbackArgs = com.jetbrains.codeWithMe.model.e.a((BiConsumer<d, Throwable>) (result, error) -> {
          try {
            long callbackKey = 17334014352941L;
            long resetKey = callbackKey ^ 0x196a73396dd7L;
            long packedSlotKey = callbackKey ^ 0x1e83aa59575bL;
            long resultSlotKey = packedSlotKey >>> 16;
            int resultSlotIndex = (int) (packedSlotKey << 48 >>> 48);
            long clearKey = callbackKey ^ 0x605f34db837aL;
            long errorKey = callbackKey ^ 0x6cd70cf9b17cL;
            int state = S.V();
            reportError: {
              IllegalArgumentException problem;
              noResult: {
                IllegalArgumentException issue;
                rethrow: {
                  try {
                    if (state == 0) {
                      break reportError;
                    }
                    if (error != null) {
                      break noResult;
                    }
                  } catch (IllegalArgumentException cause) {
                    try {
                      throw c(cause);
                    } catch (IllegalArgumentException rethrown) {
                      issue = rethrown;
                      break rethrow;
                    }
                  }
                  try {
                    try {
                      Object[] resetArgs = com.jetbrains.codeWithMe.model.e.a(resetKey,
                          com.jetbrains.codeWithMe.model.e.c(-7185047351301689083L, callbackKey)
                          .get(null));
                      Method reset = com.jetbrains.codeWithMe.model.e.d(-7183323872507240647L,
                          callbackKey);
                      try {
                        reset.invoke(this, resetArgs);
                      } catch (InvocationTargetException cause) {
                        throw cause.getTargetException();
                      }
                      Object resultSlot = com.jetbrains.codeWithMe.model.e.c(-7173061756308010072L, callbackKey)
                          .get(null);
                      Object[] resultArgs = com.jetbrains.codeWithMe.model.e.a(result);
                      Method describe = com.jetbrains.codeWithMe.model.e.d(-7172185219226548876L,
                          callbackKey);
                      Object description;
                      try {
                        description = describe.invoke(null, resultArgs);
                      } catch (InvocationTargetException cause) {
                        throw cause.getTargetException();
                      }
                      Object[] resultSlotArgs = com.jetbrains.codeWithMe.model.e.a(resultSlot, description, resultSlotKey, (short) resultSlotIndex);
                      Method setResult = com.jetbrains.codeWithMe.model.e.d(-6957144166437054197L,
                          callbackKey);
                      try {
                        setResult.invoke(this, resultSlotArgs);
                      } catch (InvocationTargetException cause) {
                        throw cause.getTargetException();
                      }
                      Object[] clearArgs = com.jetbrains.codeWithMe.model.e.a(clearKey,
                          com.jetbrains.codeWithMe.model.e.c(-7173651470273636049L, callbackKey)
                          .get(null), null);
                      Method clear = com.jetbrains.codeWithMe.model.e.d(-7183758523832823828L,
                          callbackKey);
                      try {
                        clear.invoke(this, clearArgs);
                      } catch (InvocationTargetException cause) {
                        throw cause.getTargetException();
                      }
                      if (state == 0) {
                        break noResult;
                      }
                      return;
                    } catch (IllegalArgumentException cause) {
                      issue = cause;
                    }
                  } catch (IllegalArgumentException cause) {
                    problem = cause;
                    throw c(problem);
                  }
                }
                try {
                  throw c(issue);
                } catch (IllegalArgumentException cause) {
                  problem = cause;
                  throw c(problem);
                }
              }
              try {
                Object resultSlot = com.jetbrains.codeWithMe.model.e.c(-7173061756308010072L, callbackKey).get(null);
                Object[] emptyArgs = com.jetbrains.codeWithMe.model.e.a(null);
                Method describeEmpty = com.jetbrains.codeWithMe.model.e.d(-7172185219226548876L, callbackKey);
                Object description;
                try {
                  description = describeEmpty.invoke(null, emptyArgs);
                } catch (InvocationTargetException issue) {
                  throw issue.getTargetException();
                }
                Object[] resultSlotArgs = com.jetbrains.codeWithMe.model.e.a(resultSlot, description, resultSlotKey, (short) resultSlotIndex);
                Method setResult = com.jetbrains.codeWithMe.model.e.d(-6957144166437054197L, callbackKey);
                try {
                  setResult.invoke(this, resultSlotArgs);
                  break reportError;
                } catch (InvocationTargetException issue) {
                  throw issue.getTargetException();
                }
              } catch (IllegalArgumentException issue) {
                problem = issue;
              }
              throw c(problem);
            }
            Object errorSlot = com.jetbrains.codeWithMe.model.e.c(-7173651470273636049L, callbackKey).get(null);
            Object[] errorArgs = com.jetbrains.codeWithMe.model.e.a(errorKey, error);
            Method describeError = com.jetbrains.codeWithMe.model.e.d(-7183289150523823371L, callbackKey);
            Object errorDescription;
            try {
              errorDescription = describeError.invoke(null, errorArgs);
            } catch (InvocationTargetException problem) {
              throw problem.getTargetException();
            }
            Object[] errorSlotArgs = com.jetbrains.codeWithMe.model.e.a(errorSlot, errorDescription, resultSlotKey, (short) resultSlotIndex);
            Method setError = com.jetbrains.codeWithMe.model.e.d(-6957144166437054197L, callbackKey);
            try {
              setError.invoke(this, errorSlotArgs);
              return;
            } catch (InvocationTargetException problem) {
              throw problem.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow$(thrown);
          }
        }, com.jetbrains.codeWithMe.model.e.c(-693964882336648561L, key).get(this));
        Method subscribe = com.jetbrains.codeWithMe.model.e.d(-607056543747612263L, key);
        try {
          subscribe.invoke(request, callbackArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // The constructor's argument checks, run before the superclass constructor.
  private static long checked(long key, Object location, Object context, Object clientContext, Object executor, Object secondClient) {
    if (location == null) {
      g(0);
    }
    if (context == null) {
      g(1);
    }
    if (clientContext == null) {
      g(2);
    }
    if (executor == null) {
      g(3);
    }
    if (secondClient == null) {
      g(4);
    }
    return key;
  }

  private static void g(int index) {
    long key = 91816843052115L;
    int flag = S.V();
    String format;
    Object[] args;
    formatted: {
      IllegalArgumentException failure;
      caseFour: {
        IllegalArgumentException problem;
        caseThreeFailed: {
          caseThree: {
            IllegalArgumentException issue;
            caseTwoFailed: {
              caseTwo: {
                IllegalArgumentException fault;
                caseOneFailed: {
                  caseOne: {
                    IllegalArgumentException cause;
                    defaultFailed: {
                      try {
                        format = e(967820880 - 18178, -967820880 - -32756, (int) key);
                        args = new Object[3];
                        if (flag == 0) {
                          break formatted;
                        }
                        switch (index) {
                          case 1:
                            break caseOne;
                          case 2:
                            break caseTwo;
                          case 3:
                            break caseThree;
                          case 4:
                            break caseFour;
                          default:
                            break;
                        }
                      } catch (IllegalArgumentException caught) {
                        try {
                          throw c(caught);
                        } catch (IllegalArgumentException rethrown) {
                          cause = rethrown;
                          break defaultFailed;
                        }
                      }
                      try {
                        try {
                          args[0] = e(967820880 - 18177, 967820880 - (char) -32463, (int) key);
                          if (flag == 0) {
                            break caseOne;
                          }
                          break formatted;
                        } catch (IllegalArgumentException caught) {
                          cause = caught;
                        }
                      } catch (IllegalArgumentException caught) {
                        fault = caught;
                        break caseOneFailed;
                      }
                    }
                    try {
                      throw c(cause);
                    } catch (IllegalArgumentException caught) {
                      fault = caught;
                      break caseOneFailed;
                    }
                  }
                  try {
                    try {
                      args[0] = e(967820880 - 18180, -967820880 - -(char) -31152, (int) key);
                      if (flag == 0) {
                        break caseTwo;
                      }
                      break formatted;
                    } catch (IllegalArgumentException cause) {
                      fault = cause;
                    }
                  } catch (IllegalArgumentException cause) {
                    issue = cause;
                    break caseTwoFailed;
                  }
                }
                try {
                  throw c(fault);
                } catch (IllegalArgumentException cause) {
                  issue = cause;
                  break caseTwoFailed;
                }
              }
              try {
                try {
                  args[0] = e(967820880 - 18179, -967820880 - -(char) -21452, (int) key);
                  if (flag == 0) {
                    break caseThree;
                  }
                  break formatted;
                } catch (IllegalArgumentException fault) {
                  issue = fault;
                }
              } catch (IllegalArgumentException fault) {
                problem = fault;
                break caseThreeFailed;
              }
            }
            try {
              throw c(issue);
            } catch (IllegalArgumentException fault) {
              problem = fault;
              break caseThreeFailed;
            }
          }
          try {
            try {
              args[0] = e(967820880 - 18190, -967820880 - -28198, (int) key);
              if (flag == 0) {
                break caseFour;
              }
              break formatted;
            } catch (IllegalArgumentException issue) {
              problem = issue;
            }
          } catch (IllegalArgumentException issue) {
            failure = issue;
            throw c(failure);
          }
        }
        try {
          throw c(problem);
        } catch (IllegalArgumentException issue) {
          failure = issue;
          throw c(failure);
        }
      }
      try {
        args[0] = e(967820880 - 18189, 967820880 - (char) -32162, (int) key);
        break formatted;
      } catch (IllegalArgumentException problem) {
        failure = problem;
      }
      throw c(failure);
    }
    args[1] = e(967820880 - 18192, -967820880 - -26161, (int) key);
    args[2] = e(967820880 - 18191, -967820880 - -(char) -16488, (int) key);
    String message = String.format(format, args);
    throw new IllegalArgumentException(message);
  }

  private static IllegalArgumentException c(IllegalArgumentException exception) {
    return exception;
  }

  // Decrypts an entry of the string table once and caches it.
  private static String e(int id, int seed, int salt) {
    int index = (id ^ salt ^ 0xfffffb19) & 0xffff;
    if (m[index] == null) {
      char[] chars = l[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 117;
          break;
        case 1:
          shift = 80;
          break;
        case 2:
          shift = 51;
          break;
        case 3:
          shift = 229;
          break;
        case 4:
          shift = 74;
          break;
        case 5:
          shift = 252;
          break;
        case 6:
          shift = 219;
          break;
        case 7:
          shift = 99;
          break;
        case 8:
          shift = 247;
          break;
        case 9:
          shift = 232;
          break;
        case 10:
          shift = 210;
          break;
        case 11:
          shift = 25;
          break;
        case 12:
          shift = 186;
          break;
        case 13:
          shift = 1;
          break;
        case 14:
          shift = 188;
          break;
        case 15:
          shift = 194;
          break;
        case 16:
          shift = 137;
          break;
        case 17:
          shift = 103;
          break;
        case 18:
          shift = 31;
          break;
        case 19:
          shift = 3;
          break;
        case 20:
          shift = 77;
          break;
        case 21:
          shift = 185;
          break;
        case 22:
          shift = 49;
          break;
        case 23:
          shift = 18;
          break;
        case 24:
          shift = 69;
          break;
        case 25:
          shift = 63;
          break;
        case 26:
          shift = 179;
          break;
        case 27:
          shift = 149;
          break;
        case 28:
          shift = 216;
          break;
        case 29:
          shift = 29;
          break;
        case 30:
          shift = 71;
          break;
        case 31:
          shift = 82;
          break;
        case 32:
          shift = 171;
          break;
        case 33:
          shift = 6;
          break;
        case 34:
          shift = 226;
          break;
        case 35:
          shift = 178;
          break;
        case 36:
          shift = 124;
          break;
        case 37:
          shift = 17;
          break;
        case 38:
          shift = 39;
          break;
        case 39:
          shift = 136;
          break;
        case 40:
          shift = 189;
          break;
        case 41:
          shift = 19;
          break;
        case 42:
          shift = 33;
          break;
        case 43:
          shift = 198;
          break;
        case 44:
          shift = 225;
          break;
        case 45:
          shift = 113;
          break;
        case 46:
          shift = 42;
          break;
        case 47:
          shift = 239;
          break;
        case 48:
          shift = 249;
          break;
        case 49:
          shift = 223;
          break;
        case 50:
          shift = 66;
          break;
        case 51:
          shift = 73;
          break;
        case 52:
          shift = 148;
          break;
        case 53:
          shift = 231;
          break;
        case 54:
          shift = 163;
          break;
        case 55:
          shift = 191;
          break;
        case 56:
          shift = 164;
          break;
        case 57:
          shift = 251;
          break;
        case 58:
          shift = 234;
          break;
        case 59:
          shift = 68;
          break;
        case 60:
          shift = 212;
          break;
        case 61:
          shift = 169;
          break;
        case 62:
          shift = 245;
          break;
        case 63:
          shift = 5;
          break;
        case 64:
          shift = 135;
          break;
        case 65:
          shift = 205;
          break;
        case 66:
          shift = 84;
          break;
        case 67:
          shift = 34;
          break;
        case 68:
          shift = 253;
          break;
        case 69:
          shift = 162;
          break;
        case 70:
          shift = 176;
          break;
        case 71:
          shift = 218;
          break;
        case 72:
          shift = 48;
          break;
        case 73:
          shift = 243;
          break;
        case 74:
          shift = 100;
          break;
        case 75:
          shift = 14;
          break;
        case 76:
          shift = 91;
          break;
        case 77:
          shift = 155;
          break;
        case 78:
          shift = 199;
          break;
        case 79:
          shift = 93;
          break;
        case 80:
          shift = 32;
          break;
        case 81:
          shift = 75;
          break;
        case 82:
          shift = 215;
          break;
        case 83:
          shift = 202;
          break;
        case 84:
          shift = 244;
          break;
        case 85:
          shift = 208;
          break;
        case 86:
          shift = 170;
          break;
        case 87:
          shift = 139;
          break;
        case 88:
          shift = 246;
          break;
        case 89:
          shift = 8;
          break;
        case 90:
          shift = 83;
          break;
        case 91:
          shift = 111;
          break;
        case 92:
          shift = 143;
          break;
        case 93:
          shift = 40;
          break;
        case 94:
          shift = 38;
          break;
        case 95:
          shift = 166;
          break;
        case 96:
          shift = 158;
          break;
        case 97:
          shift = 240;
          break;
        case 98:
          shift = 106;
          break;
        case 99:
          shift = 130;
          break;
        case 100:
          shift = 213;
          break;
        case 101:
          shift = 222;
          break;
        case 102:
          shift = 230;
          break;
        case 103:
          shift = 36;
          break;
        case 104:
          shift = 248;
          break;
        case 105:
          shift = 204;
          break;
        case 106:
          shift = 161;
          break;
        case 107:
          shift = 184;
          break;
        case 108:
          shift = 154;
          break;
        case 109:
          shift = 10;
          break;
        case 110:
          shift = 127;
          break;
        case 111:
          shift = 142;
          break;
        case 112:
          shift = 193;
          break;
        case 113:
          shift = 112;
          break;
        case 114:
          shift = 95;
          break;
        case 115:
          shift = 21;
          break;
        case 116:
          shift = 105;
          break;
        case 117:
          shift = 153;
          break;
        case 118:
          shift = 64;
          break;
        case 119:
          shift = 168;
          break;
        case 120:
          shift = 151;
          break;
        case 121:
          shift = 165;
          break;
        case 122:
          shift = 53;
          break;
        case 123:
          shift = 9;
          break;
        case 124:
          shift = 177;
          break;
        case 125:
          shift = 241;
          break;
        case 126:
          shift = 133;
          break;
        case 127:
          shift = 183;
          break;
        case 128:
          shift = 126;
          break;
        case 129:
          shift = 187;
          break;
        case 130:
          shift = 41;
          break;
        case 131:
          shift = 23;
          break;
        case 132:
          shift = 134;
          break;
        case 133:
          shift = 250;
          break;
        case 134:
          shift = 86;
          break;
        case 135:
          shift = 132;
          break;
        case 136:
          shift = 152;
          break;
        case 137:
          shift = 13;
          break;
        case 138:
          shift = 55;
          break;
        case 139:
          shift = 28;
          break;
        case 140:
          shift = 172;
          break;
        case 141:
          shift = 129;
          break;
        case 142:
          shift = 214;
          break;
        case 143:
          shift = 141;
          break;
        case 144:
          shift = 72;
          break;
        case 145:
          shift = 206;
          break;
        case 146:
          shift = 192;
          break;
        case 147:
          shift = 255;
          break;
        case 148:
          shift = 92;
          break;
        case 149:
          shift = 27;
          break;
        case 150:
          shift = 196;
          break;
        case 151:
          shift = 209;
          break;
        case 152:
          shift = 146;
          break;
        case 153:
          shift = 81;
          break;
        case 154:
          shift = 102;
          break;
        case 155:
          shift = 121;
          break;
        case 156:
          shift = 20;
          break;
        case 157:
          shift = 238;
          break;
        case 158:
          shift = 15;
          break;
        case 159:
          shift = 235;
          break;
        case 160:
          shift = 97;
          break;
        case 161:
          shift = 12;
          break;
        case 162:
          shift = 79;
          break;
        case 163:
          shift = 118;
          break;
        case 164:
          shift = 114;
          break;
        case 165:
          shift = 11;
          break;
        case 166:
          shift = 16;
          break;
        case 167:
          shift = 76;
          break;
        case 168:
          shift = 197;
          break;
        case 169:
          shift = 156;
          break;
        case 170:
          shift = 174;
          break;
        case 171:
          shift = 159;
          break;
        case 172:
          shift = 236;
          break;
        case 173:
          shift = 45;
          break;
        case 174:
          shift = 70;
          break;
        case 175:
          shift = 175;
          break;
        case 176:
          shift = 254;
          break;
        case 177:
          shift = 167;
          break;
        case 178:
          shift = 119;
          break;
        case 179:
          shift = 109;
          break;
        case 180:
          shift = 120;
          break;
        case 181:
          shift = 98;
          break;
        case 182:
          shift = 30;
          break;
        case 183:
          shift = 57;
          break;
        case 184:
          shift = 67;
          break;
        case 185:
          shift = 110;
          break;
        case 186:
          shift = 115;
          break;
        case 187:
          shift = 224;
          break;
        case 188:
          shift = 221;
          break;
        case 189:
          shift = 90;
          break;
        case 190:
          shift = 147;
          break;
        case 191:
          shift = 2;
          break;
        case 192:
          shift = 138;
          break;
        case 193:
          shift = 195;
          break;
        case 194:
          shift = 4;
          break;
        case 195:
          shift = 203;
          break;
        case 196:
          shift = 52;
          break;
        case 197:
          shift = 125;
          break;
        case 198:
          shift = 144;
          break;
        case 199:
          shift = 47;
          break;
        case 200:
          shift = 50;
          break;
        case 201:
          shift = 180;
          break;
        case 202:
          shift = 87;
          break;
        case 203:
          shift = 89;
          break;
        case 204:
          shift = 62;
          break;
        case 205:
          shift = 123;
          break;
        case 206:
          shift = 220;
          break;
        case 207:
          shift = 43;
          break;
        case 208:
          shift = 173;
          break;
        case 209:
          shift = 217;
          break;
        case 210:
          shift = 85;
          break;
        case 211:
          shift = 61;
          break;
        case 212:
          shift = 107;
          break;
        case 213:
          shift = 88;
          break;
        case 214:
          shift = 116;
          break;
        case 215:
          shift = 233;
          break;
        case 216:
          shift = 131;
          break;
        case 217:
          shift = 59;
          break;
        case 218:
          shift = 228;
          break;
        case 219:
          shift = 242;
          break;
        case 220:
          shift = 7;
          break;
        case 221:
          shift = 181;
          break;
        case 222:
          shift = 157;
          break;
        case 223:
          shift = 94;
          break;
        case 224:
          shift = 35;
          break;
        case 225:
          shift = 22;
          break;
        case 226:
          shift = 207;
          break;
        case 227:
          shift = 0;
          break;
        case 228:
          shift = 104;
          break;
        case 229:
          shift = 96;
          break;
        case 230:
          shift = 140;
          break;
        case 231:
          shift = 58;
          break;
        case 232:
          shift = 101;
          break;
        case 233:
          shift = 237;
          break;
        case 234:
          shift = 227;
          break;
        case 235:
          shift = 182;
          break;
        case 236:
          shift = 44;
          break;
        case 237:
          shift = 65;
          break;
        case 238:
          shift = 60;
          break;
        case 239:
          shift = 46;
          break;
        case 240:
          shift = 160;
          break;
        case 241:
          shift = 201;
          break;
        case 242:
          shift = 37;
          break;
        case 243:
          shift = 122;
          break;
        case 244:
          shift = 108;
          break;
        case 245:
          shift = 26;
          break;
        case 246:
          shift = 24;
          break;
        case 247:
          shift = 78;
          break;
        case 248:
          shift = 145;
          break;
        case 249:
          shift = 211;
          break;
        case 250:
          shift = 56;
          break;
        case 251:
          shift = 200;
          break;
        case 252:
          shift = 128;
          break;
        case 253:
          shift = 190;
          break;
        case 254:
          shift = 54;
          break;
        default:
          shift = 150;
          break;
      }
      int offset = shift;
      int mixed;
      int evenKey = ((mixed = seed ^ salt) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      m[index] = new String(chars).intern();
    }
    return m[index];
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
