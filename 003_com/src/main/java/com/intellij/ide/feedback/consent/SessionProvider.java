package com.intellij.ide.feedback.consent;

import com.intellij.ide.auth.UserInfo;
import com.intellij.ide.license.ClientEnvironment;
import com.intellij.ide.license.CloudSettingsStore;
import com.intellij.ide.feedback.license.PendingRequest;
import com.intellij.ide.license.RemoteResult;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.StringController;
import com.jetbrains.beans.ConfigEntry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Members are reached through reflective lookups keyed by numeric ids.
public final class SessionProvider implements ClientContext {
  private static final String[] encryptedStrings;
  private static final String[] decodedStrings;
  
  // Builds the encoded string table: each piece is xored with a key and a 7-step pattern.
  static {
    String[] strings = new String[4];
    int count = 0;
    String source = "";
    int sourceLength = source.length();
    char step = '*';
    int index = -1;
    outer:
    while (true) {
      int key = 51;
      index++;
      String piece = source.substring(index, index + step);
      int mode = -1;
      while (true) {
        char[] chars = piece.toCharArray();
        int charIndex = 0;
        do {
          int pattern;
          switch (charIndex % 7) {
            case 0:
              pattern = 100;
              break;
            case 1:
              pattern = 85;
              break;
            case 2:
              pattern = 104;
              break;
            case 3:
              pattern = 51;
              break;
            case 4:
              pattern = 107;
              break;
            case 5:
              pattern = 53;
              break;
            default:
              pattern = 95;
              break;
          }
          chars[charIndex] = (char) (chars[charIndex] ^ (key ^ pattern));
          charIndex++;
        } while (charIndex < chars.length);
        String normed = new String(chars).intern();
        switch (mode) {
          case 0:
            strings[count++] = normed;
            if ((index += step) < sourceLength) {
              step = source.charAt(index);
              break;
            }
            encryptedStrings = strings;
            decodedStrings = new String[4];
            break outer;
          default:
            strings[count++] = normed;
            if ((index += step) < sourceLength) {
              step = source.charAt(index);
              continue outer;
            }
            source = "";
            sourceLength = source.length();
            step = '\u001b';
            index = -1;
            break;
        }
        key = 92;
        index++;
        piece = source.substring(index, index + step);
        mode = 0;
      }
    }
  }
  
  private final CloudSettingsStore connection;
  private SessionState sessionState;
  private final ClientEnvironment environment;
  final Collection<ChannelListener> listeners = new ArrayList<>();
  final Collection<EventSink> sinks = new ArrayList<>();
  
  public SessionProvider(CloudSettingsStore cloudConnection, ClientEnvironment environment) {
    this.connection = cloudConnection;
    this.environment = environment;
  }
  
  private void disposeState(long passedId) {
    try {
      long checkKey = passedId ^ 0x4F9A6E8EC5DDL;
      long closeKey = passedId ^ 0x1D86C4C5A1CCL;
      int flags = ResponseField.stateFlag();
      SessionState state;
      try {
        state = (SessionState) StringController.field(-7891574924112338428L, passedId).get(this);
        if (flags == 0) {
          if (state == null) {
            return;
          }
          Object current = StringController.field(-7891574924112338428L, passedId).get(this);
          Object firstGroup = StringController.field(-7892394524367925020L, passedId).get(current);
          Object[] firstArgs = StringController.args(StringController.field(-7891286364021463463L, passedId).get(this));
          Method firstRemove = StringController.method(-7891974871718938379L, passedId);
          try {
            firstRemove.invoke(firstGroup, firstArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object again = StringController.field(-7891574924112338428L, passedId).get(this);
          Object secondGroup = StringController.field(-7892457321205946502L, passedId).get(again);
          Object[] secondArgs = StringController.args(StringController.field(-7891317593849059726L, passedId).get(this));
          Method secondRemove = StringController.method(-7891974871718938379L, passedId);
          try {
            secondRemove.invoke(secondGroup, secondArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          state = (SessionState) StringController.field(-7891574924112338428L, passedId).get(this);
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      try {
        if (passedId < 0L) {
          return;
        }
        if (flags == 0) {
          Object[] checkArgs = StringController.args(checkKey);
          Method check = StringController.method(-7891902731353402422L, passedId);
          boolean done;
          try {
            done = (Boolean) check.invoke(state, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (done) {
            return;
          }
          state = (SessionState) StringController.field(-7891574924112338428L, passedId).get(this);
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      Object[] closeArgs = StringController.args(closeKey);
      Method close = StringController.method(-7891805510350876155L, passedId);
      try {
        close.invoke(state, closeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  private static void failWithMessage(int offset) {
    long passedId = 61476542498518L;
    int flags = ResponseField.guardFlag();
    String format = decodeString(-1619369850 - 17101, -1619369850 - 1443, (int) passedId);
    Object[] arrayOfObject = new Object[2];
    arrayOfObject[0] = decodeString(-1619369850 - 17102, -1619369850 - 3646, (int) passedId);
    if (flags != 0) {
      if (offset == 1) {
        arrayOfObject[1] = decodeString(-1619369850 - 17100, -1619369850 - 9234, (int) passedId);
      } else {
        arrayOfObject[1] = decodeString(-1619369850 - 17099, -1619369850 - -1795, (int) passedId);
      }
    }
    throw new IllegalStateException(String.format(format, arrayOfObject));
  }
  
  @Override
  @NotNull
  public CompletableFuture invokeRemote(long mallocSize, short start) {
    try {
      long flags = mallocSize << 16 | (long) start << 48 >>> 48;
      long id = flags ^ 0x1C28A2C708DDL;
      try {
        Object target = StringController.field(-5773168356581539767L, flags).get(this);
        Object[] callArgs = StringController.args(id);
        Method call = StringController.method(-5765816508822866527L, flags);
        CompletableFuture future;
        try {
          future = (CompletableFuture) call.invoke(target, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (start <= 0 && future == null) {
          Object[] reportArgs = StringController.args(0);
          Method report = StringController.method(-5773405529271676571L, flags);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return future;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  @Override
  public void bindSession(long passedId, ConfigEntry attributes) {
    try {
      long disposeKey = passedId ^ 0x704E00E709D2L;
      long nameKey = passedId ^ 0x1F0514FD304FL;
      long requestKey = passedId ^ 0x1D4576AA59E4L;
      long startKey = passedId ^ 0x4E6DC46FFE84L;
      int flags = ResponseField.guardFlag();
      Object[] disposeArgs = StringController.args(disposeKey);
      Method dispose = StringController.method(-7228981795732327159L, passedId);
      try {
        dispose.invoke(this, disposeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String name;
      Object source = attributes;
      if (passedId < 0L) {
        name = (String) source;
      } else if (flags != 0 && source == null) {
        name = null;
      } else {
        Object[] nameArgs = StringController.args(nameKey);
        Method nameGetter = StringController.method(-7229758581251413049L, passedId);
        Object value;
        try {
          value = nameGetter.invoke(source, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        name = (String) value;
      }
      Object store = StringController.field(-7228960764420180987L, passedId).get(this);
      Object env = StringController.field(-7229330654890473553L, passedId).get(this);
      Object[] noArgs = StringController.noArgs();
      Method supplier = StringController.method(-7228891634279792633L, passedId);
      Object supplied;
      try {
        supplied = supplier.invoke(null, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] requestArgs = StringController.args(requestKey, name, env, supplied);
      Method request = StringController.method(-7230157911199253251L, passedId);
      PendingRequest pending;
      try {
        pending = (PendingRequest) request.invoke(store, requestArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ConnectedSession session = new ConnectedSession(this, pending);
      StringController.field(-7230232174807454762L, passedId).set(this, session);
      Object current = StringController.field(-7230232174807454762L, passedId).get(this);
      Object firstGroup = StringController.field(-7229714803279210186L, passedId).get(current);
      Object[] firstArgs = StringController.args(StringController.field(-7228571441372139637L, passedId).get(this));
      Method firstAdd = StringController.method(-7230024710214432993L, passedId);
      try {
        firstAdd.invoke(firstGroup, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object again = StringController.field(-7230232174807454762L, passedId).get(this);
      Object secondGroup = StringController.field(-7229918217337983320L, passedId).get(again);
      Object[] secondArgs = StringController.args(StringController.field(-7228813708721311840L, passedId).get(this));
      Method secondAdd = StringController.method(-7230024710214432993L, passedId);
      try {
        secondAdd.invoke(secondGroup, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object started = StringController.field(-7230232174807454762L, passedId).get(this);
      Object[] startArgs = StringController.args(startKey);
      Method start = StringController.method(-7230104889211907023L, passedId);
      try {
        start.invoke(started, startArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  @Override
  public void openChannel(long passedId, @Nullable boolean powerLevel, @Nullable String band) {
    try {
      Object[] disposeArgs = StringController.args(passedId ^ 0x7D7701882936L);
      Method dispose = StringController.method(-4951300547787041299L, passedId);
      try {
        dispose.invoke(this, disposeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      Object[] submitArgs = StringController.args((Runnable) () -> {
        try {
          long id = 93537015613132L;
          long requestKey = id ^ 0x23BCA885C735L;
          Object store = StringController.field(-4069423565151147986L, id).get(this);
          Object env = StringController.field(-4069194977763583100L, id).get(this);
          Object[] noArgs = StringController.noArgs();
          Method supplier = StringController.method(-4069349762136695764L, id);
          Object supplied;
          try {
            supplied = supplier.invoke(null, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] requestArgs = StringController.args(null, env, supplied, requestKey);
          Method request = StringController.method(-4069231174525223464L, id);
          PendingRequest pending;
          try {
            pending = (PendingRequest) request.invoke(store, requestArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] waitArgs = StringController.args(1000L, TimeUnit.MILLISECONDS);
          Method await = StringController.method(-4069542233926372945L, id);
          Object response;
          try {
            response = await.invoke(pending, waitArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          RemoteResult result = (RemoteResult) response;
          SwingUtilities.invokeLater(() -> {
            try {
              long innerId = 91993333919802L;
              long sessionKey = innerId ^ 0x49FB3B25C4B4L;
              long startKey = innerId ^ 0x5A7D12F41459L;
              long packedKey = innerId ^ 0x716B3C750AD7L;
              long highKey = packedKey >>> 16;
              int lowKey = (int) (packedKey << 48 >>> 48);
              ResultSession session = new ResultSession(this, result, powerLevel, sessionKey, band);
              Object firstGroup = StringController.field(8176268219535012843L, innerId).get(session);
              Object[] firstArgs = StringController.args(StringController.field(8175124598864545110L, innerId).get(this));
              Method firstAdd = StringController.method(8175404164508331458L, innerId);
              try {
                firstAdd.invoke(firstGroup, firstArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object secondGroup = StringController.field(8176073738939942005L, innerId).get(session);
              Object[] secondArgs = StringController.args(StringController.field(8174891129824265597L, innerId).get(this));
              Method secondAdd = StringController.method(8175404164508331458L, innerId);
              try {
                secondAdd.invoke(secondGroup, secondArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] startArgs = StringController.args(startKey);
              Method start = StringController.method(8175641989057724587L, innerId);
              try {
                start.invoke(session, startArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] notifyArgs = StringController.args(highKey, (short) lowKey);
              Method notify = StringController.method(8172449456291159703L, innerId);
              try {
                notify.invoke(session, notifyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              StringController.field(8175188035023634699L, innerId).set(this, session);
            } catch (Throwable t) {
              throw rethrowUnchecked(t);
            }
          });
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      });
      Method submit = StringController.method(-4950938767889660695L, passedId);
      try {
        submit.invoke(appExecutorService, submitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  @Override
  public ResponseField findSettings(long idval, short segment) {
    try {
      long id = idval << 16 | (long) segment << 48 >>> 48;
      long id2 = id ^ 0x56B1BA79A24L;
      try {
        Object[] statusArgs = StringController.args(id2);
        Method statusGetter = StringController.method(4496285402449140015L, id);
        Object status;
        try {
          status = statusGetter.invoke(this, statusArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] noArgs = StringController.noArgs();
        Method valueGetter = StringController.method(4496416303069071305L, id);
        String value;
        try {
          value = (String) valueGetter.invoke(status, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (value == null) {
          return (ResponseField) StringController.field(4496508275424177351L, id).get(null);
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      return (ResponseField) StringController.field(4496472726712753491L, id).get(null);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  @Override
  @NotNull
  public UserInfo currentStatus(long id) {
    try {
      long longId = id ^ 0x13DF4465B77BL;
      try {
        Object store = StringController.field(-6609999967160136724L, id).get(this);
        Object[] statusArgs = StringController.args(longId);
        Method statusGetter = StringController.method(-6609663630424855496L, id);
        UserInfo status;
        try {
          status = (UserInfo) statusGetter.invoke(store, statusArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (id > 0L && status == null) {
          Object[] reportArgs = StringController.args(1);
          Method report = StringController.method(-6609670478912988480L, id);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return status;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  @Override
  public void addListener(long id, short timeout, ChannelListener l) {
    try {
      long longId = id << 16 | (long) timeout << 48 >>> 48;
      Object group = StringController.field(1359624167572743888L, longId).get(this);
      Object[] addArgs = StringController.args(l);
      Method add = StringController.method(1359551950622094519L, longId);
      try {
        add.invoke(group, addArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  @Override
  public void removeListener(long id, ChannelListener l) {
    try {
      Object group = StringController.field(7598542907316952445L, id).get(this);
      Object[] removeArgs = StringController.args(l);
      Method remove = StringController.method(7596202534242714631L, id);
      try {
        remove.invoke(group, removeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  @Override
  public void addSink(EventSink sink, long id) {
    try {
      Object group = StringController.field(68074268852647124L, id).get(this);
      Object[] addArgs = StringController.args(sink);
      Method add = StringController.method(67965451081410200L, id);
      try {
        add.invoke(group, addArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  @Override
  public void removeSink(long id, short delay, EventSink sink) {
    try {
      long longId = id << 16 | (long) delay << 48 >>> 48;
      Object group = StringController.field(1726741247184757715L, longId).get(this);
      Object[] removeArgs = StringController.args(sink);
      Method remove = StringController.method(1724352933630900866L, longId);
      try {
        remove.invoke(group, removeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  @Override
  public void dispatchToSinks(long id) {
    try {
      long longId = id ^ 0xCD90E514947L;
      Object target = StringController.field(-686930810777052705L, id).get(this);
      Object[] callArgs = StringController.args(longId);
      Method call = StringController.method(-688963352034187395L, id);
      try {
        call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((Collection) StringController.field(-687662060064374191L, id).get(this))
          .forEach((Consumer<EventSink>) sink -> {
        try {
          long innerId = 131797154556541L;
          long packedKey = innerId ^ 0x377E27395557L;
          Object[] settingsArgs = StringController.args(packedKey >>> 16, (short) (int) (packedKey << 48 >>> 48));
          Method settingsGetter = StringController.method(7723086949259357639L, innerId);
          Object settings;
          try {
            settings = settingsGetter.invoke(this, settingsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] eventArgs = StringController.args(settings);
          Method fire = StringController.method(7722848673434889237L, innerId);
          try {
            fire.invoke(sink, eventArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      });
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }
  
  private static String decodeString(int arrayIndex, int offsetKey1, int offsetKey2) {
    int decodeIndex = (arrayIndex ^ offsetKey2 ^ 0x5B6F) & 0xFFFF;
    if (decodedStrings[decodeIndex] == null) {
      char[] enCodedArray = encryptedStrings[decodeIndex].toCharArray();
      int charCha;
      switch (enCodedArray[0] & 0xFF) {
        case 0:
          charCha = 227;
          break;
        case 1:
          charCha = 247;
          break;
        case 2:
          charCha = 162;
          break;
        case 3:
          charCha = 108;
          break;
        case 4:
          charCha = 2;
          break;
        case 5:
          charCha = 158;
          break;
        case 6:
          charCha = 79;
          break;
        case 7:
          charCha = 134;
          break;
        case 8:
          charCha = 154;
          break;
        case 9:
          charCha = 107;
          break;
        case 10:
          charCha = 204;
          break;
        case 11:
          charCha = 180;
          break;
        case 12:
          charCha = 205;
          break;
        case 13:
          charCha = 136;
          break;
        case 14:
          charCha = 220;
          break;
        case 15:
          charCha = 7;
          break;
        case 16:
          charCha = 105;
          break;
        case 17:
          charCha = 170;
          break;
        case 18:
          charCha = 100;
          break;
        case 19:
          charCha = 13;
          break;
        case 20:
          charCha = 44;
          break;
        case 21:
          charCha = 191;
          break;
        case 22:
          charCha = 120;
          break;
        case 23:
          charCha = 240;
          break;
        case 24:
          charCha = 196;
          break;
        case 25:
          charCha = 219;
          break;
        case 26:
          charCha = 116;
          break;
        case 27:
          charCha = 22;
          break;
        case 28:
          charCha = 81;
          break;
        case 29:
          charCha = 249;
          break;
        case 30:
          charCha = 135;
          break;
        case 31:
          charCha = 1;
          break;
        case 32:
          charCha = 165;
          break;
        case 33:
          charCha = 39;
          break;
        case 34:
          charCha = 57;
          break;
        case 35:
          charCha = 51;
          break;
        case 36:
          charCha = 193;
          break;
        case 37:
          charCha = 114;
          break;
        case 38:
          charCha = 226;
          break;
        case 39:
          charCha = 86;
          break;
        case 40:
          charCha = 83;
          break;
        case 41:
          charCha = 54;
          break;
        case 42:
          charCha = 72;
          break;
        case 43:
          charCha = 201;
          break;
        case 44:
          charCha = 56;
          break;
        case 45:
          charCha = 175;
          break;
        case 46:
          charCha = 46;
          break;
        case 47:
          charCha = 34;
          break;
        case 48:
          charCha = 241;
          break;
        case 49:
          charCha = 255;
          break;
        case 50:
          charCha = 132;
          break;
        case 51:
          charCha = 42;
          break;
        case 52:
          charCha = 252;
          break;
        case 53:
          charCha = 199;
          break;
        case 54:
          charCha = 172;
          break;
        case 55:
          charCha = 245;
          break;
        case 56:
          charCha = 97;
          break;
        case 57:
          charCha = 232;
          break;
        case 58:
          charCha = 143;
          break;
        case 59:
          charCha = 8;
          break;
        case 60:
          charCha = 117;
          break;
        case 61:
          charCha = 168;
          break;
        case 62:
          charCha = 26;
          break;
        case 63:
          charCha = 16;
          break;
        case 64:
          charCha = 178;
          break;
        case 65:
          charCha = 65;
          break;
        case 66:
          charCha = 137;
          break;
        case 67:
          charCha = 254;
          break;
        case 68:
          charCha = 14;
          break;
        case 69:
          charCha = 206;
          break;
        case 70:
          charCha = 236;
          break;
        case 71:
          charCha = 251;
          break;
        case 72:
          charCha = 250;
          break;
        case 73:
          charCha = 122;
          break;
        case 74:
          charCha = 110;
          break;
        case 75:
          charCha = 202;
          break;
        case 76:
          charCha = 130;
          break;
        case 77:
          charCha = 112;
          break;
        case 78:
          charCha = 181;
          break;
        case 79:
          charCha = 214;
          break;
        case 80:
          charCha = 243;
          break;
        case 81:
          charCha = 87;
          break;
        case 82:
          charCha = 197;
          break;
        case 83:
          charCha = 171;
          break;
        case 84:
          charCha = 32;
          break;
        case 85:
          charCha = 73;
          break;
        case 86:
          charCha = 152;
          break;
        case 87:
          charCha = 17;
          break;
        case 88:
          charCha = 177;
          break;
        case 89:
          charCha = 144;
          break;
        case 90:
          charCha = 45;
          break;
        case 91:
          charCha = 58;
          break;
        case 92:
          charCha = 55;
          break;
        case 93:
          charCha = 246;
          break;
        case 94:
          charCha = 221;
          break;
        case 95:
          charCha = 133;
          break;
        case 96:
          charCha = 216;
          break;
        case 97:
          charCha = 77;
          break;
        case 98:
          charCha = 19;
          break;
        case 99:
          charCha = 27;
          break;
        case 100:
          charCha = 215;
          break;
        case 101:
          charCha = 248;
          break;
        case 102:
          charCha = 164;
          break;
        case 103:
          charCha = 118;
          break;
        case 104:
          charCha = 169;
          break;
        case 105:
          charCha = 60;
          break;
        case 106:
          charCha = 189;
          break;
        case 107:
          charCha = 174;
          break;
        case 108:
          charCha = 182;
          break;
        case 109:
          charCha = 208;
          break;
        case 110:
          charCha = 239;
          break;
        case 111:
          charCha = 225;
          break;
        case 112:
          charCha = 98;
          break;
        case 113:
          charCha = 90;
          break;
        case 114:
          charCha = 15;
          break;
        case 115:
          charCha = 211;
          break;
        case 116:
          charCha = 30;
          break;
        case 117:
          charCha = 37;
          break;
        case 118:
          charCha = 207;
          break;
        case 119:
          charCha = 38;
          break;
        case 120:
          charCha = 70;
          break;
        case 121:
          charCha = 76;
          break;
        case 122:
          charCha = 29;
          break;
        case 123:
          charCha = 20;
          break;
        case 124:
          charCha = 63;
          break;
        case 125:
          charCha = 155;
          break;
        case 126:
          charCha = 125;
          break;
        case 127:
          charCha = 71;
          break;
        case 128:
          charCha = 31;
          break;
        case 129:
          charCha = 43;
          break;
        case 130:
          charCha = 244;
          break;
        case 131:
          charCha = 78;
          break;
        case 132:
          charCha = 66;
          break;
        case 133:
          charCha = 233;
          break;
        case 134:
          charCha = 163;
          break;
        case 135:
          charCha = 12;
          break;
        case 136:
          charCha = 40;
          break;
        case 137:
          charCha = 121;
          break;
        case 138:
          charCha = 99;
          break;
        case 139:
          charCha = 18;
          break;
        case 140:
          charCha = 36;
          break;
        case 141:
          charCha = 198;
          break;
        case 142:
          charCha = 217;
          break;
        case 143:
          charCha = 139;
          break;
        case 144:
          charCha = 166;
          break;
        case 145:
          charCha = 62;
          break;
        case 146:
          charCha = 195;
          break;
        case 147:
          charCha = 126;
          break;
        case 148:
          charCha = 187;
          break;
        case 149:
          charCha = 88;
          break;
        case 150:
          charCha = 238;
          break;
        case 151:
          charCha = 192;
          break;
        case 152:
          charCha = 93;
          break;
        case 153:
          charCha = 159;
          break;
        case 154:
          charCha = 11;
          break;
        case 155:
          charCha = 183;
          break;
        case 156:
          charCha = 35;
          break;
        case 157:
          charCha = 161;
          break;
        case 158:
          charCha = 149;
          break;
        case 159:
          charCha = 210;
          break;
        case 160:
          charCha = 111;
          break;
        case 161:
          charCha = 28;
          break;
        case 162:
          charCha = 89;
          break;
        case 163:
          charCha = 48;
          break;
        case 164:
          charCha = 74;
          break;
        case 165:
          charCha = 80;
          break;
        case 166:
          charCha = 235;
          break;
        case 167:
          charCha = 69;
          break;
        case 168:
          charCha = 242;
          break;
        case 169:
          charCha = 3;
          break;
        case 170:
          charCha = 173;
          break;
        case 171:
          charCha = 203;
          break;
        case 172:
          charCha = 138;
          break;
        case 173:
          charCha = 106;
          break;
        case 174:
          charCha = 156;
          break;
        case 175:
          charCha = 222;
          break;
        case 176:
          charCha = 115;
          break;
        case 177:
          charCha = 194;
          break;
        case 178:
          charCha = 9;
          break;
        case 179:
          charCha = 141;
          break;
        case 180:
          charCha = 145;
          break;
        case 181:
          charCha = 128;
          break;
        case 182:
          charCha = 253;
          break;
        case 183:
          charCha = 186;
          break;
        case 184:
          charCha = 67;
          break;
        case 185:
          charCha = 209;
          break;
        case 186:
          charCha = 184;
          break;
        case 187:
          charCha = 102;
          break;
        case 188:
          charCha = 75;
          break;
        case 189:
          charCha = 104;
          break;
        case 190:
          charCha = 160;
          break;
        case 191:
          charCha = 5;
          break;
        case 192:
          charCha = 223;
          break;
        case 193:
          charCha = 230;
          break;
        case 194:
          charCha = 61;
          break;
        case 195:
          charCha = 82;
          break;
        case 196:
          charCha = 167;
          break;
        case 197:
          charCha = 6;
          break;
        case 198:
          charCha = 124;
          break;
        case 199:
          charCha = 179;
          break;
        case 200:
          charCha = 151;
          break;
        case 201:
          charCha = 157;
          break;
        case 202:
          charCha = 129;
          break;
        case 203:
          charCha = 95;
          break;
        case 204:
          charCha = 24;
          break;
        case 205:
          charCha = 218;
          break;
        case 206:
          charCha = 229;
          break;
        case 207:
          charCha = 123;
          break;
        case 208:
          charCha = 23;
          break;
        case 209:
          charCha = 25;
          break;
        case 210:
          charCha = 50;
          break;
        case 211:
          charCha = 185;
          break;
        case 212:
          charCha = 147;
          break;
        case 213:
          charCha = 153;
          break;
        case 214:
          charCha = 231;
          break;
        case 215:
          charCha = 140;
          break;
        case 216:
          charCha = 92;
          break;
        case 217:
          charCha = 224;
          break;
        case 218:
          charCha = 84;
          break;
        case 219:
          charCha = 85;
          break;
        case 220:
          charCha = 0;
          break;
        case 221:
          charCha = 53;
          break;
        case 222:
          charCha = 91;
          break;
        case 223:
          charCha = 109;
          break;
        case 224:
          charCha = 200;
          break;
        case 225:
          charCha = 190;
          break;
        case 226:
          charCha = 176;
          break;
        case 227:
          charCha = 64;
          break;
        case 228:
          charCha = 47;
          break;
        case 229:
          charCha = 4;
          break;
        case 230:
          charCha = 142;
          break;
        case 231:
          charCha = 10;
          break;
        case 232:
          charCha = 119;
          break;
        case 233:
          charCha = 150;
          break;
        case 234:
          charCha = 94;
          break;
        case 235:
          charCha = 21;
          break;
        case 236:
          charCha = 113;
          break;
        case 237:
          charCha = 68;
          break;
        case 238:
          charCha = 234;
          break;
        case 239:
          charCha = 103;
          break;
        case 240:
          charCha = 188;
          break;
        case 241:
          charCha = 33;
          break;
        case 242:
          charCha = 41;
          break;
        case 243:
          charCha = 127;
          break;
        case 244:
          charCha = 131;
          break;
        case 245:
          charCha = 148;
          break;
        case 246:
          charCha = 52;
          break;
        case 247:
          charCha = 228;
          break;
        case 248:
          charCha = 212;
          break;
        case 249:
          charCha = 96;
          break;
        case 250:
          charCha = 146;
          break;
        case 251:
          charCha = 49;
          break;
        case 252:
          charCha = 237;
          break;
        case 253:
          charCha = 101;
          break;
        case 254:
          charCha = 59;
          break;
        default:
          charCha = 213;
          break;
      } 
      int k0 = charCha;
      int mixedKey = offsetKey1 ^ offsetKey2;
      int threshold = (mixedKey & 0xFF) - k0;
      if (threshold < 0)
        threshold += 256; 
      int items = ((mixedKey & 0xFFFF) >>> 8) - k0;
      if (items < 0)
        items += 256; 
      for (int amount = 0; amount < enCodedArray.length; amount++) {
        if (amount % 2 == 0) {
          enCodedArray[amount] = (char)(enCodedArray[amount] ^ threshold);
          threshold = ((threshold >>> 3 | threshold << 5) ^ enCodedArray[amount]) & 0xFF;
        } else {
          enCodedArray[amount] = (char)(enCodedArray[amount] ^ items);
          items = ((items >>> 3 | items << 5) ^ enCodedArray[amount]) & 0xFF;
        } 
      } 
      decodedStrings[decodeIndex] = (new String(enCodedArray)).intern();
    } 
    return decodedStrings[decodeIndex];
  }
  
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable a) throws T {
    throw (T)a;
  }
}
