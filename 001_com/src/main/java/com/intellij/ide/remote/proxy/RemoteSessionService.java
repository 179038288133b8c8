package com.intellij.ide.remote.proxy;

import com.intellij.ide.remote.AuthSession;
import com.intellij.ide.remote.BuildInfoProvider;
import com.intellij.ide.remote.CacheResult;
import com.intellij.ide.remote.ErrorHandler;
import com.intellij.ide.remote.ProductInfo;
import com.intellij.ide.remote.SessionListener;
import com.intellij.ide.cache.ProjectIdentity;
import com.intellij.ide.codewithme.ui.ErrorDialogs;
import com.intellij.ide.codewithme.ui.TrialListener;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.util.Key;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RemoteSessionService extends AuthSession {
  public static final Key<String> sessionKey;

  private CacheResult connectionInfo;
  private BuildInfoProvider channel;
  private ErrorDialogs handler;
  private final ConcurrentMap<String, Item> sessionCache;
  private RequestContext clientState;

  private static final String[] E_STRINGS;
  private static final String[] S_STRINGS;

  // Unpacks the encrypted string table in two passes, then creates the session key
  static {
    long seed = 139548023316039L;
    String[] decoded = new String[12];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char partLength = '\u0005';
    int index = -1;
    outer:
    while (true) {
      int key = 27;
      index++;
      String part = data.substring(index, index + partLength);
      int mode = -1;
      while (true) {
        char[] chars = part.toCharArray();
        int pos = 0;
        // each character is XORed with the pass key and a seven-value mask
        do {
          int mask;
          switch (pos % 7) {
            case 0:
              mask = 44;
              break;
            case 1:
              mask = 105;
              break;
            case 2:
              mask = 63;
              break;
            case 3:
              mask = 74;
              break;
            case 4:
              mask = 22;
              break;
            case 5:
              mask = 47;
              break;
            default:
              mask = 99;
              break;
          }
          chars[pos] = (char) (chars[pos] ^ (key ^ mask));
          pos++;
        } while (pos < chars.length);
        String plain = new String(chars).intern();
        switch (mode) {
          case 0:
            decoded[count++] = plain;
            if ((index += partLength) < dataLength) {
              partLength = data.charAt(index);
              break;
            }
            break outer;
          default:
            decoded[count++] = plain;
            if ((index += partLength) < dataLength) {
              partLength = data.charAt(index);
              continue outer;
            }
            data = "";
            dataLength = "".length();
            partLength = '\u0007';
            index = -1;
            break;
        }
        key = 85;
        index++;
        part = data.substring(index, index + partLength);
        mode = 0;
      }
    }
    E_STRINGS = decoded;
    S_STRINGS = new String[12];
    sessionKey = Key.create(decodeString(240906660 - 566, -240906660 - -6059, (int) seed));
  }

  public RemoteSessionService() {
    try {
      long intellijProductName = 44885179914670L;
      long channelKey = intellijProductName ^ 0x222315f4a0e3L;
      long handlerKey = intellijProductName ^ 0x36938df7c9f7L;
      boolean enabled = FeatureFlags2.isEnabled();
      sessionCache = new ConcurrentHashMap<>();
      DefaultHandler defaultHandler = new DefaultHandler();
      CodeWithMeReflection.getField(6356563941639270294L, intellijProductName).set(null, defaultHandler);
      Object[] lookupArgs = CodeWithMeReflection.buildArgs(intellijProductName ^ 0x7cc075ba3510L,
              ApplicationNamesInfo.getInstance().getLowercaseProductName());
      Method productLookup = CodeWithMeReflection.getMethod(6574938887756626209L, intellijProductName);
      ProductInfo productInfo;
      try {
        productInfo = (ProductInfo) productLookup.invoke(null, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!enabled) {
        return;
      }
      if (productInfo == null) {
        productInfo = (ProductInfo) CodeWithMeReflection.getField(6574975878756008507L, intellijProductName).get(null);
      }
      this.channel = new ProjectHandlerImpl((int) (channelKey >>> 32), channelKey << 32 >>> 32, productInfo);
      this.connectionInfo = new CacheResult(productInfo, 0x34e5c6a26d9bL ^ intellijProductName);
      Object[] nameArgs = CodeWithMeReflection.buildArgs(0x58d9527ab5e7L ^ intellijProductName);
      Method nameGetter = CodeWithMeReflection.getMethod(6386836378355566443L, intellijProductName);
      String projectName;
      try {
        projectName = (String) nameGetter.invoke(productInfo, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.handler = new ErrorDialogs((int) (handlerKey >>> 32), new ProjectIdentity(0x2fdf426ad414L ^ intellijProductName, projectName),
              handlerKey << 32 >>> 32);
      this.clientState = new RequestContext(0x58bc111fc7c5L ^ intellijProductName, new HostAddress());
      CodeWithMeReflection.getField(6386344693211631811L, intellijProductName).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public RequestContext getClientState(long longHandlerId) {
    try {
      return (RequestContext) CodeWithMeReflection.getField(-6447165342787768359L, longHandlerId).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public synchronized static RemoteSessionService getInstance(long longHandlerId) {
    try {
      long checkKey = longHandlerId ^ 0xaf37e3cd7b2L;
      long existingKey = longHandlerId ^ 0x35cafcaa8e7fL;
      long registerKey = longHandlerId ^ 0x3edb862c91a0L;
      boolean relaxed = FeatureFlags2.isRelaxed();
      AuthSession remoteSessionService;
      Object[] checkArgs = CodeWithMeReflection.buildArgs(checkKey);
      Method check = CodeWithMeReflection.getMethod(596568890256314574L, longHandlerId);
      boolean registered;
      try {
        registered = (Boolean) check.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (registered) {
        Object[] existingArgs = CodeWithMeReflection.buildArgs(existingKey);
        Method existingGetter = CodeWithMeReflection.getMethod(843972939421800578L, longHandlerId);
        try {
          remoteSessionService = (AuthSession) existingGetter.invoke(null, existingArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object[] registerArgs = CodeWithMeReflection.buildArgs((int) (registerKey >>> 32), new RemoteSessionService(),
                registerKey << 32 >>> 32);
        Method register = CodeWithMeReflection.getMethod(601765672309116473L, longHandlerId);
        try {
          remoteSessionService = (AuthSession) register.invoke(null, registerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (!relaxed && !(remoteSessionService instanceof RemoteSessionService)) {
        return null;
      }
      return (RemoteSessionService) remoteSessionService;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Item registerHandler(String sessionId, long longHandlerId, Function message) {
    try {
      Object sessions = CodeWithMeReflection.getField(-7402308654433613603L, longHandlerId).get(this);
      Object[] args = CodeWithMeReflection.buildArgs(sessionId, message);
      Method method = CodeWithMeReflection.getMethod(-7318243583543264235L, longHandlerId);
      Item contextService;
      try {
        contextService = (Item) method.invoke(sessions, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return contextService;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Item findSession(String sessionId, long longHandlerId) {
    try {
      Object sessions = CodeWithMeReflection.getField(-6560128939598842515L, longHandlerId).get(this);
      Object[] args = CodeWithMeReflection.buildArgs(sessionId);
      Method method = CodeWithMeReflection.getMethod(-6358910031253254328L, longHandlerId);
      Item contextService;
      try {
        contextService = (Item) method.invoke(sessions, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return contextService;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Item obtainSession(int sessionId2, long longSessionId, String action) {
    try {
      long longHandlerId = (long) sessionId2 << 32 | longSessionId << 32 >>> 32;
      long derivedKey = longHandlerId ^ 0x501c044f9b4bL;
      boolean relaxed = FeatureFlags2.isRelaxed();
      Object sessions = CodeWithMeReflection.getField(-816642866655255246L, longHandlerId).get(this);
      Object[] args = CodeWithMeReflection.buildArgs(action);
      Method method = CodeWithMeReflection.getMethod(-603514788778338911L, longHandlerId);
      Item contextService;
      try {
        contextService = (Item) method.invoke(sessions, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!relaxed) {
        if (contextService != null) {
          Object[] touchArgs = CodeWithMeReflection.buildArgs(derivedKey);
          Method touch = CodeWithMeReflection.getMethod(-604025216266536691L, longHandlerId);
          try {
            touch.invoke(contextService, touchArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      return contextService;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  @Override
  public Iterable getPendingRequests(long longHandlerId) {
    try {
      Object[] args = CodeWithMeReflection.emptyArgs();
      Method method = CodeWithMeReflection.getMethod(-4904294710630666271L, longHandlerId);
      try {
        return (List) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean isConnected(long longHandlerId) {
    try {
      boolean data = FeatureFlags2.isEnabled();
      Object connection = CodeWithMeReflection.getField(6978037929201021262L, longHandlerId).get(this);
      Object[] args = CodeWithMeReflection.emptyArgs();
      Method method = CodeWithMeReflection.getMethod(7197360784670577635L, longHandlerId);
      Boolean data2;
      try {
        data2 = (Boolean) method.invoke(connection, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (data) {
        return !data2;
      }
      return data2;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void notifyStatus(@Nullable String title, @Nullable String text, long longHandlerId) { }

  @Override
  public void setListener(@NotNull SessionListener listener, long longHandlerId) { }

  @Override
  public ErrorHandler openStream(int sessionId, long longSessionId) {
    try {
      long longHandlerId = (long) sessionId << 32 | longSessionId << 32 >>> 32;
      Object[] args = CodeWithMeReflection.buildArgs(CodeWithMeReflection.getField(142357679356873221L, longHandlerId)
              .get(this));
      Method method = CodeWithMeReflection.getMethod(143571060051055147L, longHandlerId);
      ErrorHandler data2;
      try {
        data2 = (ErrorHandler) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return data2;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private ErrorHandler createStream(ErrorDialogs data) {
    return new ReflectiveProxyHandler(this, data);
  }

  @NotNull
  @Override
  public CacheResult getConnectionInfo(long longHandlerId) {
    try {
      return (CacheResult) CodeWithMeReflection.getField(6581633067643066933L, longHandlerId).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String getSessionId(long longHandlerId) {
    try {
      long ownerKey = longHandlerId ^ 0x16b820a7390bL;
      long sessionLookupKey = longHandlerId ^ 0x413bfa95f174L;
      long idKey = longHandlerId ^ 0x310e49f77786L;
      Object[] ownerArgs = CodeWithMeReflection.buildArgs((int) (ownerKey >>> 32), ownerKey << 32 >>> 32);
      Method ownerGetter = CodeWithMeReflection.getMethod(-7395315221502280581L, longHandlerId);
      Object owner;
      try {
        owner = ownerGetter.invoke(this, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sessionArgs = CodeWithMeReflection.buildArgs(sessionLookupKey);
      Method sessionGetter = CodeWithMeReflection.getMethod(-7290327671154475749L, longHandlerId);
      Object session;
      try {
        session = sessionGetter.invoke(owner, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] idArgs = CodeWithMeReflection.buildArgs(idKey);
      Method idGetter = CodeWithMeReflection.getMethod(-7294723020002638582L, longHandlerId);
      String s;
      try {
        s = (String) idGetter.invoke(session, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return s + decodeString(-1095089850 + -(char) -27041, 1095089850 + 19284, (int) longHandlerId);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public BuildInfoProvider getChannel(int sessionId, long longSessionId) {
    try {
      long longHandlerId = (long) sessionId << 32 | longSessionId << 32 >>> 32;
      return (BuildInfoProvider) CodeWithMeReflection.getField(-6894958514550138487L, longHandlerId).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  @Override
  public Deferred createDeferred(int sessionId, long longSessionId) {
    return CompletableDeferredKt.CompletableDeferred(null);
  }

  public static void invokeLaterSafely(long longHandlerId, @NotNull Future future, @NotNull TrialListener trialListener) {
    if (longHandlerId > 0) {
      SwingUtilities.invokeLater(new EdtRunnable(future, trialListener));
    }
  }

  private static void throwFormatted(int mode) {
    long key = 38907338444610L;
    boolean relaxed = FeatureFlags2.isRelaxed();
    String data =
      mode == 1 ||
        mode == 4 ?
        decodeString(-770298390 - -20607, -770298390 - -11848, ((int) key)) :
        decodeString(-770298390 - -20606, -770298390 - 8605, ((int) key));
    Object[] objArray = new Object[relaxed ? mode : (mode == 1 ||
            mode == 4) ? 3 : 2];
    if (!relaxed) {
      objArray[0] = mode == 1 ||
              mode == 4 ?
              decodeString(-770298390 - -20613, -770298390 - -17424, (int) key) :
              decodeString(-770298390 - -20612, 770298390 - 16419, (int) key);
    }
    // in relaxed mode each branch falls through to the following ones
    switch (mode) {
      default:
        objArray[1] = decodeString(-770298390 - -20610, 770298390 - 6539, (int) key);
        if (!relaxed) {
          break;
        }
      case 1:
      case 4:
        objArray[1] = decodeString(-770298390 - -20611, -770298390 - 2082, (int) key);
        if (!relaxed) {
          break;
        }
      case 2:
        objArray[1] = decodeString(-770298390 - -20600, 770298390 - 4354, (int) key);
        if (!relaxed) {
          break;
        }
      case 3:
        objArray[1] = decodeString(-770298390 - -20601, 770298390 - 2962, (int) key);
    }
    switch (mode) {
      default:
        if (!relaxed) {
          break;
        }
      case 1:
        objArray[2] = decodeString(-770298390 - -20598, -770298390 - 7904, (int) key);
        if (!relaxed) {
          break;
        }
      case 4:
        objArray[2] = decodeString(-770298390 - -20599, 770298390 - 12044, (int) key);
    }
    String format = String.format(data, objArray);
    throw mode == 1 || mode == 4 ?
          new IllegalArgumentException(format) :
        new IllegalStateException(format);
  }

  // Decrypts the table entry selected by id and key, caching the result
  private static String decodeString(int id, int salt, int key) {
    int index = (id ^ key ^ 0x3128) & 0xFFFF;
    if (S_STRINGS[index] == null) {
      char[] chars = E_STRINGS[index].toCharArray();
      int decryptKey;
      // the first character selects the key byte
      switch (chars[0] & 0xFF) {
        case 0:
          decryptKey = 50;
          break;
        case 1:
          decryptKey = 74;
          break;
        case 2:
          decryptKey = 81;
          break;
        case 3:
          decryptKey = 208;
          break;
        case 4:
          decryptKey = 27;
          break;
        case 5:
          decryptKey = 53;
          break;
        case 6:
          decryptKey = 173;
          break;
        case 7:
          decryptKey = 105;
          break;
        case 8:
          decryptKey = 242;
          break;
        case 9:
          decryptKey = 186;
          break;
        case 10:
          decryptKey = 24;
          break;
        case 11:
          decryptKey = 227;
          break;
        case 12:
          decryptKey = 12;
          break;
        case 13:
          decryptKey = 114;
          break;
        case 14:
          decryptKey = 193;
          break;
        case 15:
          decryptKey = 131;
          break;
        case 16:
          decryptKey = 92;
          break;
        case 17:
          decryptKey = 160;
          break;
        case 18:
          decryptKey = 146;
          break;
        case 19:
          decryptKey = 30;
          break;
        case 20:
          decryptKey = 235;
          break;
        case 21:
          decryptKey = 145;
          break;
        case 22:
          decryptKey = 32;
          break;
        case 23:
          decryptKey = 73;
          break;
        case 24:
          decryptKey = 188;
          break;
        case 25:
          decryptKey = 107;
          break;
        case 26:
          decryptKey = 84;
          break;
        case 27:
          decryptKey = 3;
          break;
        case 28:
          decryptKey = 40;
          break;
        case 29:
          decryptKey = 122;
          break;
        case 30:
          decryptKey = 179;
          break;
        case 31:
          decryptKey = 195;
          break;
        case 32:
          decryptKey = 21;
          break;
        case 33:
          decryptKey = 111;
          break;
        case 34:
          decryptKey = 91;
          break;
        case 35:
          decryptKey = 80;
          break;
        case 36:
          decryptKey = 202;
          break;
        case 37:
          decryptKey = 151;
          break;
        case 38:
          decryptKey = 249;
          break;
        case 39:
          decryptKey = 162;
          break;
        case 40:
          decryptKey = 180;
          break;
        case 41:
          decryptKey = 2;
          break;
        case 42:
          decryptKey = 87;
          break;
        case 43:
          decryptKey = 229;
          break;
        case 44:
          decryptKey = 216;
          break;
        case 45:
          decryptKey = 196;
          break;
        case 46:
          decryptKey = 205;
          break;
        case 47:
          decryptKey = 158;
          break;
        case 48:
          decryptKey = 14;
          break;
        case 49:
          decryptKey = 240;
          break;
        case 50:
          decryptKey = 90;
          break;
        case 51:
          decryptKey = 221;
          break;
        case 52:
          decryptKey = 181;
          break;
        case 53:
          decryptKey = 22;
          break;
        case 54:
          decryptKey = 99;
          break;
        case 55:
          decryptKey = 191;
          break;
        case 56:
          decryptKey = 86;
          break;
        case 57:
          decryptKey = 135;
          break;
        case 58:
          decryptKey = 101;
          break;
        case 59:
          decryptKey = 45;
          break;
        case 60:
          decryptKey = 11;
          break;
        case 61:
          decryptKey = 38;
          break;
        case 62:
          decryptKey = 153;
          break;
        case 63:
          decryptKey = 243;
          break;
        case 64:
          decryptKey = 142;
          break;
        case 65:
          decryptKey = 253;
          break;
        case 66:
          decryptKey = 31;
          break;
        case 67:
          decryptKey = 97;
          break;
        case 68:
          decryptKey = 41;
          break;
        case 69:
          decryptKey = 129;
          break;
        case 70:
          decryptKey = 241;
          break;
        case 71:
          decryptKey = 137;
          break;
        case 72:
          decryptKey = 189;
          break;
        case 73:
          decryptKey = 157;
          break;
        case 74:
          decryptKey = 76;
          break;
        case 75:
          decryptKey = 117;
          break;
        case 76:
          decryptKey = 233;
          break;
        case 77:
          decryptKey = 248;
          break;
        case 78:
          decryptKey = 238;
          break;
        case 79:
          decryptKey = 13;
          break;
        case 80:
          decryptKey = 23;
          break;
        case 81:
          decryptKey = 34;
          break;
        case 82:
          decryptKey = 78;
          break;
        case 83:
          decryptKey = 228;
          break;
        case 84:
          decryptKey = 209;
          break;
        case 85:
          decryptKey = 116;
          break;
        case 86:
          decryptKey = 26;
          break;
        case 87:
          decryptKey = 171;
          break;
        case 88:
          decryptKey = 156;
          break;
        case 89:
          decryptKey = 203;
          break;
        case 90:
          decryptKey = 167;
          break;
        case 91:
          decryptKey = 98;
          break;
        case 92:
          decryptKey = 214;
          break;
        case 93:
          decryptKey = 128;
          break;
        case 94:
          decryptKey = 254;
          break;
        case 95:
          decryptKey = 9;
          break;
        case 96:
          decryptKey = 215;
          break;
        case 97:
          decryptKey = 57;
          break;
        case 98:
          decryptKey = 237;
          break;
        case 99:
          decryptKey = 222;
          break;
        case 100:
          decryptKey = 245;
          break;
        case 101:
          decryptKey = 49;
          break;
        case 102:
          decryptKey = 185;
          break;
        case 103:
          decryptKey = 134;
          break;
        case 104:
          decryptKey = 169;
          break;
        case 105:
          decryptKey = 79;
          break;
        case 106:
          decryptKey = 95;
          break;
        case 107:
          decryptKey = 70;
          break;
        case 108:
          decryptKey = 244;
          break;
        case 109:
          decryptKey = 123;
          break;
        case 110:
          decryptKey = 82;
          break;
        case 111:
          decryptKey = 165;
          break;
        case 112:
          decryptKey = 255;
          break;
        case 113:
          decryptKey = 94;
          break;
        case 114:
          decryptKey = 100;
          break;
        case 115:
          decryptKey = 46;
          break;
        case 116:
          decryptKey = 138;
          break;
        case 117:
          decryptKey = 103;
          break;
        case 118:
          decryptKey = 89;
          break;
        case 119:
          decryptKey = 75;
          break;
        case 120:
          decryptKey = 51;
          break;
        case 121:
          decryptKey = 7;
          break;
        case 122:
          decryptKey = 183;
          break;
        case 123:
          decryptKey = 104;
          break;
        case 124:
          decryptKey = 36;
          break;
        case 125:
          decryptKey = 230;
          break;
        case 126:
          decryptKey = 127;
          break;
        case 127:
          decryptKey = 110;
          break;
        case 128:
          decryptKey = 232;
          break;
        case 129:
          decryptKey = 83;
          break;
        case 130:
          decryptKey = 93;
          break;
        case 131:
          decryptKey = 213;
          break;
        case 132:
          decryptKey = 33;
          break;
        case 133:
          decryptKey = 211;
          break;
        case 134:
          decryptKey = 125;
          break;
        case 135:
          decryptKey = 58;
          break;
        case 136:
          decryptKey = 6;
          break;
        case 137:
          decryptKey = 35;
          break;
        case 138:
          decryptKey = 197;
          break;
        case 139:
          decryptKey = 61;
          break;
        case 140:
          decryptKey = 56;
          break;
        case 141:
          decryptKey = 18;
          break;
        case 142:
          decryptKey = 47;
          break;
        case 143:
          decryptKey = 115;
          break;
        case 144:
          decryptKey = 252;
          break;
        case 145:
          decryptKey = 16;
          break;
        case 146:
          decryptKey = 85;
          break;
        case 147:
          decryptKey = 225;
          break;
        case 148:
          decryptKey = 88;
          break;
        case 149:
          decryptKey = 136;
          break;
        case 150:
          decryptKey = 201;
          break;
        case 151:
          decryptKey = 147;
          break;
        case 152:
          decryptKey = 126;
          break;
        case 153:
          decryptKey = 59;
          break;
        case 154:
          decryptKey = 250;
          break;
        case 155:
          decryptKey = 29;
          break;
        case 156:
          decryptKey = 15;
          break;
        case 157:
          decryptKey = 218;
          break;
        case 158:
          decryptKey = 121;
          break;
        case 159:
          decryptKey = 224;
          break;
        case 160:
          decryptKey = 44;
          break;
        case 161:
          decryptKey = 69;
          break;
        case 162:
          decryptKey = 66;
          break;
        case 163:
          decryptKey = 42;
          break;
        case 164:
          decryptKey = 10;
          break;
        case 165:
          decryptKey = 67;
          break;
        case 166:
          decryptKey = 62;
          break;
        case 167:
          decryptKey = 239;
          break;
        case 168:
          decryptKey = 178;
          break;
        case 169:
          decryptKey = 246;
          break;
        case 170:
          decryptKey = 113;
          break;
        case 171:
          decryptKey = 106;
          break;
        case 172:
          decryptKey = 247;
          break;
        case 173:
          decryptKey = 118;
          break;
        case 174:
          decryptKey = 159;
          break;
        case 175:
          decryptKey = 170;
          break;
        case 176:
          decryptKey = 177;
          break;
        case 177:
          decryptKey = 206;
          break;
        case 178:
          decryptKey = 77;
          break;
        case 179:
          decryptKey = 124;
          break;
        case 180:
          decryptKey = 4;
          break;
        case 181:
          decryptKey = 144;
          break;
        case 182:
          decryptKey = 187;
          break;
        case 183:
          decryptKey = 226;
          break;
        case 184:
          decryptKey = 184;
          break;
        case 185:
          decryptKey = 43;
          break;
        case 186:
          decryptKey = 52;
          break;
        case 187:
          decryptKey = 1;
          break;
        case 188:
          decryptKey = 217;
          break;
        case 189:
          decryptKey = 55;
          break;
        case 190:
          decryptKey = 152;
          break;
        case 191:
          decryptKey = 96;
          break;
        case 192:
          decryptKey = 71;
          break;
        case 193:
          decryptKey = 210;
          break;
        case 194:
          decryptKey = 199;
          break;
        case 195:
          decryptKey = 194;
          break;
        case 196:
          decryptKey = 48;
          break;
        case 197:
          decryptKey = 163;
          break;
        case 198:
          decryptKey = 20;
          break;
        case 199:
          decryptKey = 120;
          break;
        case 200:
          decryptKey = 176;
          break;
        case 201:
          decryptKey = 63;
          break;
        case 202:
          decryptKey = 251;
          break;
        case 203:
          decryptKey = 223;
          break;
        case 204:
          decryptKey = 133;
          break;
        case 205:
          decryptKey = 19;
          break;
        case 206:
          decryptKey = 54;
          break;
        case 207:
          decryptKey = 164;
          break;
        case 208:
          decryptKey = 37;
          break;
        case 209:
          decryptKey = 172;
          break;
        case 210:
          decryptKey = 200;
          break;
        case 211:
          decryptKey = 207;
          break;
        case 212:
          decryptKey = 25;
          break;
        case 213:
          decryptKey = 132;
          break;
        case 214:
          decryptKey = 220;
          break;
        case 215:
          decryptKey = 68;
          break;
        case 216:
          decryptKey = 109;
          break;
        case 217:
          decryptKey = 174;
          break;
        case 218:
          decryptKey = 102;
          break;
        case 219:
          decryptKey = 5;
          break;
        case 220:
          decryptKey = 166;
          break;
        case 221:
          decryptKey = 139;
          break;
        case 222:
          decryptKey = 143;
          break;
        case 223:
          decryptKey = 148;
          break;
        case 224:
          decryptKey = 161;
          break;
        case 225:
          decryptKey = 182;
          break;
        case 226:
          decryptKey = 204;
          break;
        case 227:
          decryptKey = 212;
          break;
        case 228:
          decryptKey = 112;
          break;
        case 229:
          decryptKey = 192;
          break;
        case 230:
          decryptKey = 108;
          break;
        case 231:
          decryptKey = 39;
          break;
        case 232:
          decryptKey = 149;
          break;
        case 233:
          decryptKey = 236;
          break;
        case 234:
          decryptKey = 168;
          break;
        case 235:
          decryptKey = 140;
          break;
        case 236:
          decryptKey = 150;
          break;
        case 237:
          decryptKey = 175;
          break;
        case 238:
          decryptKey = 64;
          break;
        case 239:
          decryptKey = 141;
          break;
        case 240:
          decryptKey = 154;
          break;
        case 241:
          decryptKey = 28;
          break;
        case 242:
          decryptKey = 17;
          break;
        case 243:
          decryptKey = 219;
          break;
        case 244:
          decryptKey = 190;
          break;
        case 245:
          decryptKey = 65;
          break;
        case 246:
          decryptKey = 234;
          break;
        case 247:
          decryptKey = 198;
          break;
        case 248:
          decryptKey = 130;
          break;
        case 249:
          decryptKey = 155;
          break;
        case 250:
          decryptKey = 119;
          break;
        case 251:
          decryptKey = 0;
          break;
        case 252:
          decryptKey = 72;
          break;
        case 253:
          decryptKey = 60;
          break;
        case 254:
          decryptKey = 231;
          break;
        default:
          decryptKey = 8;
          break;
      }
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xFF) - decryptKey;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xFFFF) >>> 8) - decryptKey;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // even and odd positions use separate rolling keys fed by the decrypted characters
      for (int j = 0; j < chars.length; ++j) {
        if (j % 2 == 0) {
          chars[j] ^= evenKey;
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xFF;
        }
        else {
          chars[j] ^= oddKey;
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xFF;
        }
      }

      S_STRINGS[index] = (new String(chars)).intern();
    }

    return S_STRINGS[index];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
