package com.S.v.S.v.survey;

import com.app.common.model.Value;
import com.intellij.ide.plugins.startup.ActivityRegistry;
import com.intellij.ide.plugins.startup.CacheKey;
import com.product.ide.core.ExpirableMarker;
import com.S.v.S.cache.MemberResolver;
import com.S.v.S.eventlog.AppSettings;
import com.app.task.EapConsentDialogs;
import com.app.task.EventBus;
import com.belrivio.helper.Cache;
import com.belrivio.helper.LicenseType;
import com.belrivio.helper.LoginLayout;
import com.belrivio.helper.ViewContext;
import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog presenter that binds the login component of each key and opens related pages in the browser.
 */
public class HelpDialogPresenter extends BaseViewModel implements ProductMarker {
  private static final Logger LOG = Logger.getInstance(HelpDialogPresenter.class);
  private final Map<CacheKey, LoginBase> componentMap;
  private final Cache state;
  private final EventBus host;
  private final Executor executor = AppExecutorUtil.getAppExecutorService();

  HelpDialogPresenter(final @NotNull EventBus host, final @NotNull Cache state, final @NotNull Map componentMap, long ke, char keySuffix) {
    super(ViewContext.DIALOG);
    // The callees expect keys derived from the one handed in by the caller
    final long mergedKey = ke << 16 | (long) keySuffix << 48 >>> 48;
    final long bindingKey = mergedKey ^ 0x5266a598d69cL;
    final long initKey = mergedKey ^ 0x63214e77a7dcL;
    final long initKeyHigh = initKey >>> 16;
    final int initKeyLow = (int) (initKey << 48 >>> 48);
    this.componentMap = componentMap;
    this.state = state;
    this.host = host;
    this.loadBinding(bindingKey);
    this.initialize(initKeyHigh, (char) initKeyLow);
  }

  @Override
  public void reload(long ke) {
    this.host.publish(null, ke ^ 0x37fae06bc92bL);
  }

  @Override
  public void requestClose(long ke) {
    EapConsentDialogs.showLoginDialog(ke ^ 0x67064594dcedL, this.host, true, null);
  }

  @Override
  public void activate() {
    if (this.state.isReady()) {
      this.host.clear();
      this.state.release();
    }
  }

  @Override
  public void openHelpUrl(long ke) {
    this.executor.execute(() -> {
      final long resolverKey = 18663224454257L;
      final long urlKey = resolverKey ^ 0x672d60dd870L;
      try {
        final Object[] urlArgs = MemberResolver.args(urlKey);
        final Method urlGetter = MemberResolver.resolve(3183217262896433947L, resolverKey);
        final String url;
        try {
          url = (String) urlGetter.invoke(null, urlArgs);
        } catch (InvocationTargetException e) {
          throw sneakyThrow(e.getTargetException());
        }
        BrowserUtil.browse(url);
      } catch (Exception ex) {
        LOG.error(ex);
      }
    });
  }

  private void loadBinding(long ke) {
    final CacheKey key = this.state.currentKey();
    if (key == null) {
      return;
    }
    final boolean bound = this.componentMap.containsKey(key);
    if (!bound) {
      throw new IllegalStateException(decryptString(-1037287980 - -(char) -26210, 1037287980 - (char) -25715, (int) ke));
    }
  }

  private void initialize(long ke, char keySuffix) {
    final long mergedKey = ke << 16 | (long) keySuffix << 48 >>> 48;
    final long secretKey = mergedKey ^ 0x744c04fbfa2L;
    final long computeKey = mergedKey ^ 0x4c15f84ff1a2L;
    final long credentialsBindKey = mergedKey ^ 0x16c7958f1abeL;
    final long credentialsBindKeyHigh = credentialsBindKey >>> 16;
    final int credentialsBindKeyLow = (int) (credentialsBindKey << 48 >>> 48);
    final long settingsBindKey = mergedKey ^ 0x47f734771838L;
    final long componentKey = mergedKey ^ 0x548a41d405adL;
    final long tierKey = mergedKey ^ 0x744c04fbfa2L;
    final long layoutKey = mergedKey ^ 0x47f734771838L;
    final long registerKey = mergedKey ^ 0x56896418960cL;
    final long registerKeyHigh = registerKey >>> 16;
    final int registerKeyLow = (int) (registerKey << 48 >>> 48);
    this.put(secretKey, loginSettingsKey, StepLoader.load(this.host.getLoginSettings()));
    this.put(secretKey, loginsKey, StepLoader.load(this.host.getLogins()));
    this.compute(computeKey, componentsKey, sessionKey, (Function<CacheKey, LoginBase>) b -> {
      final long refreshKey = 83475711156643L ^ 0x279fe15a0a95L;
      final LoginBase component = this.componentMap.get(b);
      if (component instanceof SessionBinding) {
        ((SessionBinding) component).refreshSession(refreshKey);
      }
      return component;
    });
    final CacheKey key = this.state.currentKey();
    if (key == null) {
      this.put(secretKey, tempKey, true);
    } else {
      final SessionBinding binding = (SessionBinding) this.componentMap.get(key);
      binding.bind(LoginProperties.credentialsProvider, LoginProperties.identityProperty, (Consumer<Pair>) cred -> {
        final Credentials first = (Credentials) cred.first;
        final Value second = (Value) cred.second;
        final boolean hasUserOrToken = !first.isPresent() && first.getValue() != null || second != null;
        this.put(0x755a23a182ebL ^ 0x2b8b35d2646aL, HelpDialogPresenter.tempKey, hasUserOrToken);
      }, credentialsBindKeyHigh, (char) credentialsBindKeyLow);
      binding.bind(settingsBindKey, LoginProperties.settingsProperty, (Consumer<AppSettings>) k -> {
        this.put(0x5248f4eb5560L ^ 0xc99e298b3e1L, LoginProperties.settingsProperty, k);
      });
    }
    final List keys;
    try {
      final Object[] keyArgs = MemberResolver.args(this.componentMap.keySet());
      final Method toList = MemberResolver.resolve(6433952236290354353L, mergedKey);
      try {
        keys = (List) toList.invoke(null, keyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
    this.put(secretKey, listKey, keys);
    // Preferred key, then the current one, then the first known key
    CacheKey selectedKey = this.state.fallbackKey();
    if (selectedKey == null) {
      selectedKey = key;
    }
    if (selectedKey == null && !keys.isEmpty()) {
      selectedKey = (CacheKey) keys.get(0);
    }
    this.put(secretKey, sessionKey, selectedKey);
    final LicenseType licenseType = this.state.getLicenseType();
    final LoginBase base = (LoginBase) this.get(componentKey, componentsKey);
    if (base instanceof SessionBinding) {
      ((SessionBinding) base).bind(tierKey, SessionBinding.currentUsageTier, licenseType);
    }
    this.put(layoutKey, LoginProperties.layoutProperty, (Consumer<LoginLayout>) layout -> {
      final long layoutSeed = 26335411475209L;
      layout.set(LoginLayout.KEY, layoutSeed ^ 0x519e3e4c1cc1L, () -> ViewContext.DIALOG);
      this.componentMap.values().forEach(b -> b.bind(0x48a4df8668f6L ^ 0x1675c9f58e77L, LoginProperties.layoutProperty, layout));
    });
    Container.register(registerKeyHigh, this, this.host, (char) registerKeyLow);
  }

  @Override
  public void openTarget(final long ke) {
    final long appKey = ke ^ 0x7a9d6d98b384L;
    final ActivityRegistry platform = ActivityRegistry.getInstance();
    final ExpirableMarker provider = platform.getExpirable();
    final CacheKey key = (CacheKey) this.get(appKey, sessionKey);
    final String url = provider.buildUrl(key, !this.isCurrent(key));
    BrowserUtil.browse(url);
  }

  private boolean isCurrent(final @NotNull CacheKey key) {
    return key.equals(this.state.currentKey());
  }

  // Lets checked exceptions raised by reflective calls pass through unchanged
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static String decryptString(int id, int seed, int key)
  {
    int slot = (id ^ key ^ 0xFFFFFF11) & 0xFFFF;
    if (decodedStrings[slot] == null)
    {
      char[] chars = stringTable[slot].toCharArray();
      int tableValue;
      switch (chars[0] & 0xFF)
      {
      case 0:
        tableValue = 72;
        break;
      case 1:
        tableValue = 133;
        break;
      case 2:
        tableValue = 55;
        break;
      case 3:
        tableValue = 105;
        break;
      case 4:
        tableValue = 95;
        break;
      case 5:
        tableValue = 197;
        break;
      case 6:
        tableValue = 116;
        break;
      case 7:
        tableValue = 205;
        break;
      case 8:
        tableValue = 32;
        break;
      case 9:
        tableValue = 155;
        break;
      case 10:
        tableValue = 107;
        break;
      case 11:
        tableValue = 238;
        break;
      case 12:
        tableValue = 99;
        break;
      case 13:
        tableValue = 169;
        break;
      case 14:
        tableValue = 84;
        break;
      case 15:
        tableValue = 9;
        break;
      case 16:
        tableValue = 114;
        break;
      case 17:
        tableValue = 165;
        break;
      case 18:
        tableValue = 156;
        break;
      case 19:
        tableValue = 13;
        break;
      case 20:
        tableValue = 150;
        break;
      case 21:
        tableValue = 233;
        break;
      case 22:
        tableValue = 115;
        break;
      case 23:
        tableValue = 180;
        break;
      case 24:
        tableValue = 198;
        break;
      case 25:
        tableValue = 85;
        break;
      case 26:
        tableValue = 149;
        break;
      case 27:
        tableValue = 54;
        break;
      case 28:
        tableValue = 190;
        break;
      case 29:
        tableValue = 120;
        break;
      case 30:
        tableValue = 206;
        break;
      case 31:
        tableValue = 69;
        break;
      case 32:
        tableValue = 53;
        break;
      case 33:
        tableValue = 29;
        break;
      case 34:
        tableValue = 124;
        break;
      case 35:
        tableValue = 113;
        break;
      case 36:
        tableValue = 112;
        break;
      case 37:
        tableValue = 141;
        break;
      case 38:
        tableValue = 203;
        break;
      case 39:
        tableValue = 80;
        break;
      case 40:
        tableValue = 45;
        break;
      case 41:
        tableValue = 52;
        break;
      case 42:
        tableValue = 12;
        break;
      case 43:
        tableValue = 94;
        break;
      case 44:
        tableValue = 202;
        break;
      case 45:
        tableValue = 59;
        break;
      case 46:
        tableValue = 245;
        break;
      case 47:
        tableValue = 161;
        break;
      case 48:
        tableValue = 20;
        break;
      case 49:
        tableValue = 110;
        break;
      case 50:
        tableValue = 118;
        break;
      case 51:
        tableValue = 78;
        break;
      case 52:
        tableValue = 253;
        break;
      case 53:
        tableValue = 221;
        break;
      case 54:
        tableValue = 142;
        break;
      case 55:
        tableValue = 28;
        break;
      case 56:
        tableValue = 37;
        break;
      case 57:
        tableValue = 77;
        break;
      case 58:
        tableValue = 93;
        break;
      case 59:
        tableValue = 224;
        break;
      case 60:
        tableValue = 236;
        break;
      case 61:
        tableValue = 192;
        break;
      case 62:
        tableValue = 228;
        break;
      case 63:
        tableValue = 239;
        break;
      case 64:
        tableValue = 218;
        break;
      case 65:
        tableValue = 6;
        break;
      case 66:
        tableValue = 43;
        break;
      case 67:
        tableValue = 111;
        break;
      case 68:
        tableValue = 223;
        break;
      case 69:
        tableValue = 193;
        break;
      case 70:
        tableValue = 129;
        break;
      case 71:
        tableValue = 208;
        break;
      case 72:
        tableValue = 237;
        break;
      case 73:
        tableValue = 100;
        break;
      case 74:
        tableValue = 70;
        break;
      case 75:
        tableValue = 170;
        break;
      case 76:
        tableValue = 30;
        break;
      case 77:
        tableValue = 234;
        break;
      case 78:
        tableValue = 89;
        break;
      case 79:
        tableValue = 22;
        break;
      case 80:
        tableValue = 144;
        break;
      case 81:
        tableValue = 181;
        break;
      case 82:
        tableValue = 1;
        break;
      case 83:
        tableValue = 2;
        break;
      case 84:
        tableValue = 49;
        break;
      case 85:
        tableValue = 242;
        break;
      case 86:
        tableValue = 19;
        break;
      case 87:
        tableValue = 146;
        break;
      case 88:
        tableValue = 188;
        break;
      case 89:
        tableValue = 250;
        break;
      case 90:
        tableValue = 152;
        break;
      case 91:
        tableValue = 104;
        break;
      case 92:
        tableValue = 195;
        break;
      case 93:
        tableValue = 119;
        break;
      case 94:
        tableValue = 220;
        break;
      case 95:
        tableValue = 39;
        break;
      case 96:
        tableValue = 199;
        break;
      case 97:
        tableValue = 216;
        break;
      case 98:
        tableValue = 151;
        break;
      case 99:
        tableValue = 14;
        break;
      case 100:
        tableValue = 76;
        break;
      case 101:
        tableValue = 96;
        break;
      case 102:
        tableValue = 61;
        break;
      case 103:
        tableValue = 179;
        break;
      case 104:
        tableValue = 186;
        break;
      case 105:
        tableValue = 210;
        break;
      case 106:
        tableValue = 184;
        break;
      case 107:
        tableValue = 164;
        break;
      case 108:
        tableValue = 121;
        break;
      case 109:
        tableValue = 26;
        break;
      case 110:
        tableValue = 25;
        break;
      case 111:
        tableValue = 41;
        break;
      case 112:
        tableValue = 196;
        break;
      case 113:
        tableValue = 48;
        break;
      case 114:
        tableValue = 132;
        break;
      case 115:
        tableValue = 4;
        break;
      case 116:
        tableValue = 194;
        break;
      case 117:
        tableValue = 88;
        break;
      case 118:
        tableValue = 225;
        break;
      case 119:
        tableValue = 251;
        break;
      case 120:
        tableValue = 75;
        break;
      case 121:
        tableValue = 35;
        break;
      case 122:
        tableValue = 67;
        break;
      case 123:
        tableValue = 40;
        break;
      case 124:
        tableValue = 137;
        break;
      case 125:
        tableValue = 248;
        break;
      case 126:
        tableValue = 33;
        break;
      case 127:
        tableValue = 126;
        break;
      case 128:
        tableValue = 86;
        break;
      case 129:
        tableValue = 246;
        break;
      case 130:
        tableValue = 62;
        break;
      case 131:
        tableValue = 68;
        break;
      case 132:
        tableValue = 209;
        break;
      case 133:
        tableValue = 183;
        break;
      case 134:
        tableValue = 157;
        break;
      case 135:
        tableValue = 200;
        break;
      case 136:
        tableValue = 98;
        break;
      case 137:
        tableValue = 81;
        break;
      case 138:
        tableValue = 204;
        break;
      case 139:
        tableValue = 108;
        break;
      case 140:
        tableValue = 207;
        break;
      case 141:
        tableValue = 46;
        break;
      case 142:
        tableValue = 235;
        break;
      case 143:
        tableValue = 229;
        break;
      case 144:
        tableValue = 128;
        break;
      case 145:
        tableValue = 153;
        break;
      case 146:
        tableValue = 44;
        break;
      case 147:
        tableValue = 187;
        break;
      case 148:
        tableValue = 27;
        break;
      case 149:
        tableValue = 56;
        break;
      case 150:
        tableValue = 122;
        break;
      case 151:
        tableValue = 66;
        break;
      case 152:
        tableValue = 60;
        break;
      case 153:
        tableValue = 91;
        break;
      case 154:
        tableValue = 212;
        break;
      case 155:
        tableValue = 226;
        break;
      case 156:
        tableValue = 173;
        break;
      case 157:
        tableValue = 10;
        break;
      case 158:
        tableValue = 247;
        break;
      case 159:
        tableValue = 162;
        break;
      case 160:
        tableValue = 103;
        break;
      case 161:
        tableValue = 160;
        break;
      case 162:
        tableValue = 177;
        break;
      case 163:
        tableValue = 123;
        break;
      case 164:
        tableValue = 172;
        break;
      case 165:
        tableValue = 185;
        break;
      case 166:
        tableValue = 15;
        break;
      case 167:
        tableValue = 227;
        break;
      case 168:
        tableValue = 7;
        break;
      case 169:
        tableValue = 24;
        break;
      case 170:
        tableValue = 101;
        break;
      case 171:
        tableValue = 21;
        break;
      case 172:
        tableValue = 31;
        break;
      case 173:
        tableValue = 79;
        break;
      case 174:
        tableValue = 140;
        break;
      case 175:
        tableValue = 163;
        break;
      case 176:
        tableValue = 214;
        break;
      case 177:
        tableValue = 154;
        break;
      case 178:
        tableValue = 3;
        break;
      case 179:
        tableValue = 240;
        break;
      case 180:
        tableValue = 171;
        break;
      case 181:
        tableValue = 135;
        break;
      case 182:
        tableValue = 215;
        break;
      case 183:
        tableValue = 82;
        break;
      case 184:
        tableValue = 83;
        break;
      case 185:
        tableValue = 63;
        break;
      case 186:
        tableValue = 0;
        break;
      case 187:
        tableValue = 249;
        break;
      case 188:
        tableValue = 191;
        break;
      case 189:
        tableValue = 23;
        break;
      case 190:
        tableValue = 34;
        break;
      case 191:
        tableValue = 125;
        break;
      case 192:
        tableValue = 97;
        break;
      case 193:
        tableValue = 64;
        break;
      case 194:
        tableValue = 127;
        break;
      case 195:
        tableValue = 182;
        break;
      case 196:
        tableValue = 175;
        break;
      case 197:
        tableValue = 5;
        break;
      case 198:
        tableValue = 158;
        break;
      case 199:
        tableValue = 136;
        break;
      case 200:
        tableValue = 222;
        break;
      case 201:
        tableValue = 213;
        break;
      case 202:
        tableValue = 217;
        break;
      case 203:
        tableValue = 219;
        break;
      case 204:
        tableValue = 47;
        break;
      case 205:
        tableValue = 130;
        break;
      case 206:
        tableValue = 58;
        break;
      case 207:
        tableValue = 50;
        break;
      case 208:
        tableValue = 131;
        break;
      case 209:
        tableValue = 230;
        break;
      case 210:
        tableValue = 147;
        break;
      case 211:
        tableValue = 18;
        break;
      case 212:
        tableValue = 16;
        break;
      case 213:
        tableValue = 106;
        break;
      case 214:
        tableValue = 211;
        break;
      case 215:
        tableValue = 90;
        break;
      case 216:
        tableValue = 143;
        break;
      case 217:
        tableValue = 42;
        break;
      case 218:
        tableValue = 244;
        break;
      case 219:
        tableValue = 189;
        break;
      case 220:
        tableValue = 159;
        break;
      case 221:
        tableValue = 117;
        break;
      case 222:
        tableValue = 134;
        break;
      case 223:
        tableValue = 243;
        break;
      case 224:
        tableValue = 176;
        break;
      case 225:
        tableValue = 167;
        break;
      case 226:
        tableValue = 231;
        break;
      case 227:
        tableValue = 166;
        break;
      case 228:
        tableValue = 74;
        break;
      case 229:
        tableValue = 138;
        break;
      case 230:
        tableValue = 73;
        break;
      case 231:
        tableValue = 57;
        break;
      case 232:
        tableValue = 92;
        break;
      case 233:
        tableValue = 109;
        break;
      case 234:
        tableValue = 255;
        break;
      case 235:
        tableValue = 65;
        break;
      case 236:
        tableValue = 174;
        break;
      case 237:
        tableValue = 232;
        break;
      case 238:
        tableValue = 148;
        break;
      case 239:
        tableValue = 252;
        break;
      case 240:
        tableValue = 36;
        break;
      case 241:
        tableValue = 241;
        break;
      case 242:
        tableValue = 38;
        break;
      case 243:
        tableValue = 139;
        break;
      case 244:
        tableValue = 71;
        break;
      case 245:
        tableValue = 51;
        break;
      case 246:
        tableValue = 17;
        break;
      case 247:
        tableValue = 102;
        break;
      case 248:
        tableValue = 11;
        break;
      case 249:
        tableValue = 8;
        break;
      case 250:
        tableValue = 201;
        break;
      case 251:
        tableValue = 254;
        break;
      case 252:
        tableValue = 145;
        break;
      case 253:
        tableValue = 168;
        break;
      case 254:
        tableValue = 87;
        break;
      default:
        tableValue = 178;
      }
      int shift = tableValue;
      int mixed = seed ^ key;
      int lowByte = mixed & 0xFF;
      int evenKey = lowByte - shift;
      if (evenKey < 0)
      {
        evenKey += 256;
      }
      int highByte = (mixed & 0xFFFF) >>> 8;
      int oddKey = highByte - shift;
      if (oddKey < 0)
      {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos += 1)
      {
        char original = chars[pos];
        int parity = pos % 2;
        if (parity == 0)
        {
          chars[pos] = (char)(original ^ evenKey);
          evenKey = ((evenKey << 5 | evenKey >>> 3) ^ chars[pos]) & 0xFF;
        }
        else
        {
          chars[pos] = (char)(original ^ oddKey);
          oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[pos]) & 0xFF;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return (String)decodedStrings[slot];
  }

  private static final String[] stringTable;
  private static final String[] decodedStrings;

  // Each blob holds length-prefixed chunks; the first chunk length is fixed per blob
  static {
    String[] tbl = new String[9];
    int idx = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '+';
    int salt = 120;
    boolean lastBlob = false;
    int i = -1;
    while (true) {
      i++;
      char[] c = blob.substring(i, i + chunkLength).toCharArray();
      int j = 0;
      do {
        int mask;
        switch (j % 7) {
          case 0:
            mask = 70;
            break;
          case 1:
            mask = 28;
            break;
          case 2:
            mask = 77;
            break;
          case 3:
            mask = 31;
            break;
          case 4:
            mask = 75;
            break;
          case 5:
            mask = 105;
            break;
          default:
            mask = 46;
            break;
        }
        c[j] = (char) (c[j] ^ (salt ^ mask));
        j++;
      } while (j < c.length);
      tbl[idx++] = new String(c).intern();
      i += chunkLength;
      if (i < blobLength) {
        chunkLength = blob.charAt(i);
        continue;
      }
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0006';
      salt = 23;
      lastBlob = true;
      i = -1;
    }
    stringTable = tbl;
    decodedStrings = new String[9];
  }
}
