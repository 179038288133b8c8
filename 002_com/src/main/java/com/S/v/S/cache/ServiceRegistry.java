package com.S.v.S.cache;

import com.intellij.ide.plugins.startup.ActivityRegistry;
import com.intellij.ide.plugins.startup.AsyncRunner;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.CacheResult;
import com.intellij.ide.plugins.startup.ClientContext;
import com.intellij.ide.plugins.startup.Command;
import com.intellij.ide.plugins.startup.ErrorReporter;
import com.app.client.core.RequestCallback;
import com.app.client.core.config.ContextOptions;
import com.belrivio.helper.ApplicationListener;
import com.belrivio.helper.Context;
import com.plugin.client.logging.LogHolder;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ServiceRegistry extends ActivityRegistry {
    public static final Key<String> SERVICE_KEY;
    private CacheResult rootDescriptor;
    private ClientContext rootNode;
    private Context localContext;
    final ConcurrentMap<String, CacheManager> services = new ConcurrentHashMap();
    private static final String[] stringTable;
    private static final String[] decodedStrings;

    public ServiceRegistry() {
        long optionsKey = 0x84b5a8cccd5L ^ 0x256e42e4f061L;
        LogHolder.factory = new Bootstrapper();
        CacheKey productKey = CacheKey.forProduct(ApplicationNamesInfo.getInstance().getLowercaseProductName());
        if (productKey == null) {
            productKey = CacheKey.DEFAULT;
        }

        this.rootNode = new LocalProvider(productKey);
        this.rootDescriptor = new CacheResult(productKey);
        this.localContext = new Context(new ContextOptions(optionsKey, productKey.getName()));
        initialized = true;
    }

    public static synchronized ServiceRegistry getInstance() {
        ActivityRegistry init = ActivityRegistry.hasInstance() ? ActivityRegistry.current() : ActivityRegistry.install(new ServiceRegistry());
        return init instanceof ServiceRegistry ? (ServiceRegistry)init : null;
    }

    public CacheManager computeService(String name, final Function<? super String, ? extends CacheManager> productImpl) {
        return this.services.computeIfAbsent(name, productImpl);
    }

    public CacheManager getService(String name) {
        return this.services.get(name);
    }

    public CacheManager findService(String name) {
        CacheManager manager = this.services.get(name);
        if (manager == null) {
            return null;
        } else {
            manager.activate();
            return manager;
        }
    }

    @Override
    @NotNull
    public Iterable<CacheResult> listRoots() {
        List roots = CacheManager.listRoots();
        if (roots == null) {
            fail(0);
        }
        return roots;
    }

    @Override
    public boolean hasServices() {
        return !this.services.isEmpty();
    }

    @Override
    public void authenticate(@Nullable String deviceId, @Nullable String accessToken, RequestCallback callback) {
    }

    @Override
    public void execute(@NotNull Command command) {
        if (command == null) {
            fail(1);
        }

    }

    @Override
    public ErrorReporter createSession() {
        return this.newSession(this.localContext);
    }

    private ErrorReporter newSession(Context context) {
        return new SessionImpl(this, context);
    }

    @Override
    @NotNull
    public CacheResult findRoot() {
        Iterator<CacheManager> iterator = this.services.values().iterator();
        if (!iterator.hasNext()) {
            CacheResult root = this.rootDescriptor;
            if (root == null) {
                fail(3);
            }
            return root;
        } else {
            CacheResult result = iterator.next().findRoot();
            if (result == null) {
                fail(2);
            }
            return result;
        }
    }

    @Override
    public String getLabel() {
        return this.getRootNode().getProduct().getName() + decodeString(546037620 + 31356,546037620 + 16336,(int) 129760097992915L);
    }

    @Override
    @NotNull
    public ClientContext getRootNode() {
        Iterator<CacheManager> iterator = this.services.values().iterator();
        if (!iterator.hasNext()) {
            ClientContext node = this.rootNode;
            if (node == null) {
                fail(5);
            }
            return node;
        } else {
            ClientContext result = iterator.next().getRootNode();
            if (result == null) {
                fail(4);
            }
            return result;
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    @NotNull
    public Deferred<?> collectAsync() {
        long launchKey = 0x2f5ce0e5e7e8L ^ 0x5c741ff7f515L;
        Deferred deferred = AsyncRunner.async(launchKey >>> 16, (char)((int)(launchKey << 48 >>> 48)), GlobalScope.INSTANCE, () -> {
            long awaitKey = 105060906718538L ^ 0x74feb915d7b3L;
            SmartList results = new SmartList();
            Iterator<CacheManager> iterator = services.values().iterator();

            while(iterator.hasNext()) {
                CacheManager manager = iterator.next();
                Deferred pending = manager.collectAsync();
                AsyncRunner.await(awaitKey >>> 16, (char)((int)(awaitKey << 48 >>> 48)), pending);
                results.add(pending.getCompleted());
            }

            return results;
        });
        if (deferred == null) {
            fail(6);
        }

        return deferred;
    }

    public static void scheduleOnUi(Future<?> future, @NotNull ApplicationListener runnable) {
        if (runnable == null) {
            fail(7);
        }

        SwingUtilities.invokeLater(new ProjectOpenRunnable(future, runnable));
    }

    // reports a null argument (1, 7) or a null result (other indices)
    private static void fail(int index) {
        String format;
        switch(index) {
            case 1:
            case 7:
                format = decodeString(-869780520 - 3791,-869780520 - -4461,(int) 133147411381289L);
                break;
            default:
                format = decodeString(-869780520 - 3792,869780520 + 13050,(int) 133147411381289L);
        }

        Object[] args;
        switch(index) {
            case 1:
            case 7:
                args = new Object[3];
                break;
            default:
                args = new Object[2];
        }

        switch(index) {
            case 1:
            case 7:
                args[0] = decodeString(-869780520 - 3785,-869780520 - -9300,(int) 133147411381289L);
                break;
            default:
                args[0] = decodeString(-869780520 - 3786,869780520 - 13556,(int) 133147411381289L);
        }

        switch(index) {
            case 1:
            case 7:
                args[1] = decodeString(-869780520 - 3787,869780520 + 8285,(int) 133147411381289L);
                break;
            case 2:
            case 3:
                args[1] = decodeString(-869780520 - 3798,-869780520 - 10838,(int) 133147411381289L);
                break;
            case 4:
            case 5:
                args[1] = decodeString(-869780520 - 3797,869780520 + 308,(int) 133147411381289L);
                break;
            case 6:
                args[1] = decodeString(-869780520 - 3800,-869780520 - -8134,(int) 133147411381289L);
                break;
            default:
                args[1] = decodeString(-869780520 - 3788,869780520 + 7394,(int) 133147411381289L);
        }

        switch(index) {
            case 1:
                args[2] = decodeString(-869780520 - 3799,869780520 - 710,(int) 133147411381289L);
                break;
            case 7:
                args[2] = decodeString(-869780520 - 3794,869780520 + 9099,(int) 133147411381289L);
        }

        String message = String.format(format, args);
        RuntimeException error;
        switch(index) {
            case 1:
            case 7:
                error = new IllegalArgumentException(message);
                break;
            default:
                error = new IllegalStateException(message);
        }

        throw error;
    }

    // unpacks the encrypted string table, read from two packed strings
    static {
        long keyBase = 81101077227117L;
        String[] table = new String[13];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0005';
        int position = -1;
        int mask = 74;
        boolean secondPart = false;

        while(true) {
            position++;
            char[] chunk = packed.substring(position, position + chunkLength).toCharArray();
            for (int j = 0; j < chunk.length; j++) {
                int salt;
                switch(j % 7) {
                    case 0:
                        salt = 105;
                        break;
                    case 1:
                        salt = 5;
                        break;
                    case 2:
                        salt = 84;
                        break;
                    case 3:
                        salt = 75;
                        break;
                    case 4:
                        salt = 69;
                        break;
                    case 5:
                        salt = 85;
                        break;
                    default:
                        salt = 36;
                }
                chunk[j] = (char)(chunk[j] ^ (mask ^ salt));
            }
            table[count++] = (new String(chunk)).intern();

            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }

            if (secondPart) {
                break;
            }

            secondPart = true;
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0007';
            position = -1;
            mask = 45;
        }

        stringTable = table;
        decodedStrings = new String[13];
        SERVICE_KEY = Key.create(decodeString(-790221030 - -20533,790221030 - 14117,(int) keyBase));
    }

    // decodes an entry of the string table once and caches it
    private static String decodeString(int encOuter, int encInner, int key) {
        int index = (encOuter ^ key ^ 22819) & '\uffff';
        if (decodedStrings[index] == null) {
            char[] chars = stringTable[index].toCharArray();
            int k0;
            switch(chars[0] & 255) {
                case 0:
                    k0 = 100;
                    break;
                case 1:
                    k0 = 126;
                    break;
                case 2:
                    k0 = 51;
                    break;
                case 3:
                    k0 = 82;
                    break;
                case 4:
                    k0 = 20;
                    break;
                case 5:
                    k0 = 255;
                    break;
                case 6:
                    k0 = 196;
                    break;
                case 7:
                    k0 = 78;
                    break;
                case 8:
                    k0 = 83;
                    break;
                case 9:
                    k0 = 203;
                    break;
                case 10:
                    k0 = 33;
                    break;
                case 11:
                    k0 = 138;
                    break;
                case 12:
                    k0 = 61;
                    break;
                case 13:
                    k0 = 167;
                    break;
                case 14:
                    k0 = 239;
                    break;
                case 15:
                    k0 = 128;
                    break;
                case 16:
                    k0 = 74;
                    break;
                case 17:
                    k0 = 31;
                    break;
                case 18:
                    k0 = 76;
                    break;
                case 19:
                    k0 = 88;
                    break;
                case 20:
                    k0 = 2;
                    break;
                case 21:
                    k0 = 55;
                    break;
                case 22:
                    k0 = 254;
                    break;
                case 23:
                    k0 = 67;
                    break;
                case 24:
                    k0 = 121;
                    break;
                case 25:
                    k0 = 185;
                    break;
                case 26:
                    k0 = 14;
                    break;
                case 27:
                    k0 = 197;
                    break;
                case 28:
                    k0 = 42;
                    break;
                case 29:
                    k0 = 251;
                    break;
                case 30:
                    k0 = 77;
                    break;
                case 31:
                    k0 = 205;
                    break;
                case 32:
                    k0 = 64;
                    break;
                case 33:
                    k0 = 112;
                    break;
                case 34:
                    k0 = 147;
                    break;
                case 35:
                    k0 = 17;
                    break;
                case 36:
                    k0 = 71;
                    break;
                case 37:
                    k0 = 69;
                    break;
                case 38:
                    k0 = 101;
                    break;
                case 39:
                    k0 = 114;
                    break;
                case 40:
                    k0 = 204;
                    break;
                case 41:
                    k0 = 22;
                    break;
                case 42:
                    k0 = 111;
                    break;
                case 43:
                    k0 = 174;
                    break;
                case 44:
                    k0 = 132;
                    break;
                case 45:
                    k0 = 5;
                    break;
                case 46:
                    k0 = 198;
                    break;
                case 47:
                    k0 = 166;
                    break;
                case 48:
                    k0 = 152;
                    break;
                case 49:
                    k0 = 222;
                    break;
                case 50:
                    k0 = 164;
                    break;
                case 51:
                    k0 = 46;
                    break;
                case 52:
                    k0 = 194;
                    break;
                case 53:
                    k0 = 70;
                    break;
                case 54:
                    k0 = 108;
                    break;
                case 55:
                    k0 = 123;
                    break;
                case 56:
                    k0 = 170;
                    break;
                case 57:
                    k0 = 7;
                    break;
                case 58:
                    k0 = 193;
                    break;
                case 59:
                    k0 = 168;
                    break;
                case 60:
                    k0 = 65;
                    break;
                case 61:
                    k0 = 163;
                    break;
                case 62:
                    k0 = 235;
                    break;
                case 63:
                    k0 = 218;
                    break;
                case 64:
                    k0 = 187;
                    break;
                case 65:
                    k0 = 4;
                    break;
                case 66:
                    k0 = 202;
                    break;
                case 67:
                    k0 = 189;
                    break;
                case 68:
                    k0 = 102;
                    break;
                case 69:
                    k0 = 212;
                    break;
                case 70:
                    k0 = 104;
                    break;
                case 71:
                    k0 = 16;
                    break;
                case 72:
                    k0 = 143;
                    break;
                case 73:
                    k0 = 32;
                    break;
                case 74:
                    k0 = 224;
                    break;
                case 75:
                    k0 = 208;
                    break;
                case 76:
                    k0 = 95;
                    break;
                case 77:
                    k0 = 240;
                    break;
                case 78:
                    k0 = 99;
                    break;
                case 79:
                    k0 = 134;
                    break;
                case 80:
                    k0 = 38;
                    break;
                case 81:
                    k0 = 122;
                    break;
                case 82:
                    k0 = 39;
                    break;
                case 83:
                    k0 = 60;
                    break;
                case 84:
                    k0 = 158;
                    break;
                case 85:
                    k0 = 232;
                    break;
                case 86:
                    k0 = 131;
                    break;
                case 87:
                    k0 = 206;
                    break;
                case 88:
                    k0 = 141;
                    break;
                case 89:
                    k0 = 236;
                    break;
                case 90:
                    k0 = 215;
                    break;
                case 91:
                    k0 = 10;
                    break;
                case 92:
                    k0 = 130;
                    break;
                case 93:
                    k0 = 182;
                    break;
                case 94:
                    k0 = 40;
                    break;
                case 95:
                    k0 = 91;
                    break;
                case 96:
                    k0 = 98;
                    break;
                case 97:
                    k0 = 44;
                    break;
                case 98:
                    k0 = 63;
                    break;
                case 99:
                    k0 = 181;
                    break;
                case 100:
                    k0 = 29;
                    break;
                case 101:
                    k0 = 209;
                    break;
                case 102:
                    k0 = 41;
                    break;
                case 103:
                    k0 = 53;
                    break;
                case 104:
                    k0 = 179;
                    break;
                case 105:
                    k0 = 180;
                    break;
                case 106:
                    k0 = 144;
                    break;
                case 107:
                    k0 = 165;
                    break;
                case 108:
                    k0 = 105;
                    break;
                case 109:
                    k0 = 90;
                    break;
                case 110:
                    k0 = 217;
                    break;
                case 111:
                    k0 = 178;
                    break;
                case 112:
                    k0 = 11;
                    break;
                case 113:
                    k0 = 75;
                    break;
                case 114:
                    k0 = 238;
                    break;
                case 115:
                    k0 = 8;
                    break;
                case 116:
                    k0 = 242;
                    break;
                case 117:
                    k0 = 86;
                    break;
                case 118:
                    k0 = 247;
                    break;
                case 119:
                    k0 = 183;
                    break;
                case 120:
                    k0 = 228;
                    break;
                case 121:
                    k0 = 195;
                    break;
                case 122:
                    k0 = 124;
                    break;
                case 123:
                    k0 = 150;
                    break;
                case 124:
                    k0 = 9;
                    break;
                case 125:
                    k0 = 133;
                    break;
                case 126:
                    k0 = 244;
                    break;
                case 127:
                    k0 = 23;
                    break;
                case 128:
                    k0 = 199;
                    break;
                case 129:
                    k0 = 223;
                    break;
                case 130:
                    k0 = 113;
                    break;
                case 131:
                    k0 = 136;
                    break;
                case 132:
                    k0 = 117;
                    break;
                case 133:
                    k0 = 175;
                    break;
                case 134:
                    k0 = 156;
                    break;
                case 135:
                    k0 = 34;
                    break;
                case 136:
                    k0 = 207;
                    break;
                case 137:
                    k0 = 52;
                    break;
                case 138:
                    k0 = 192;
                    break;
                case 139:
                    k0 = 161;
                    break;
                case 140:
                    k0 = 35;
                    break;
                case 141:
                    k0 = 25;
                    break;
                case 142:
                    k0 = 250;
                    break;
                case 143:
                    k0 = 231;
                    break;
                case 144:
                    k0 = 230;
                    break;
                case 145:
                    k0 = 109;
                    break;
                case 146:
                    k0 = 237;
                    break;
                case 147:
                    k0 = 155;
                    break;
                case 148:
                    k0 = 58;
                    break;
                case 149:
                    k0 = 66;
                    break;
                case 150:
                    k0 = 103;
                    break;
                case 151:
                    k0 = 140;
                    break;
                case 152:
                    k0 = 213;
                    break;
                case 153:
                    k0 = 171;
                    break;
                case 154:
                    k0 = 59;
                    break;
                case 155:
                    k0 = 225;
                    break;
                case 156:
                    k0 = 135;
                    break;
                case 157:
                    k0 = 45;
                    break;
                case 158:
                    k0 = 243;
                    break;
                case 159:
                    k0 = 151;
                    break;
                case 160:
                    k0 = 6;
                    break;
                case 161:
                    k0 = 85;
                    break;
                case 162:
                    k0 = 49;
                    break;
                case 163:
                    k0 = 146;
                    break;
                case 164:
                    k0 = 221;
                    break;
                case 165:
                    k0 = 233;
                    break;
                case 166:
                    k0 = 220;
                    break;
                case 167:
                    k0 = 36;
                    break;
                case 168:
                    k0 = 153;
                    break;
                case 169:
                    k0 = 118;
                    break;
                case 170:
                    k0 = 93;
                    break;
                case 171:
                    k0 = 107;
                    break;
                case 172:
                    k0 = 159;
                    break;
                case 173:
                    k0 = 216;
                    break;
                case 174:
                    k0 = 120;
                    break;
                case 175:
                    k0 = 176;
                    break;
                case 176:
                    k0 = 96;
                    break;
                case 177:
                    k0 = 169;
                    break;
                case 178:
                    k0 = 79;
                    break;
                case 179:
                    k0 = 12;
                    break;
                case 180:
                    k0 = 106;
                    break;
                case 181:
                    k0 = 0;
                    break;
                case 182:
                    k0 = 162;
                    break;
                case 183:
                    k0 = 226;
                    break;
                case 184:
                    k0 = 97;
                    break;
                case 185:
                    k0 = 177;
                    break;
                case 186:
                    k0 = 125;
                    break;
                case 187:
                    k0 = 127;
                    break;
                case 188:
                    k0 = 62;
                    break;
                case 189:
                    k0 = 110;
                    break;
                case 190:
                    k0 = 47;
                    break;
                case 191:
                    k0 = 24;
                    break;
                case 192:
                    k0 = 245;
                    break;
                case 193:
                    k0 = 234;
                    break;
                case 194:
                    k0 = 252;
                    break;
                case 195:
                    k0 = 219;
                    break;
                case 196:
                    k0 = 92;
                    break;
                case 197:
                    k0 = 87;
                    break;
                case 198:
                    k0 = 229;
                    break;
                case 199:
                    k0 = 241;
                    break;
                case 200:
                    k0 = 142;
                    break;
                case 201:
                    k0 = 56;
                    break;
                case 202:
                    k0 = 50;
                    break;
                case 203:
                    k0 = 172;
                    break;
                case 204:
                    k0 = 68;
                    break;
                case 205:
                    k0 = 48;
                    break;
                case 206:
                    k0 = 211;
                    break;
                case 207:
                    k0 = 173;
                    break;
                case 208:
                    k0 = 184;
                    break;
                case 209:
                    k0 = 139;
                    break;
                case 210:
                    k0 = 210;
                    break;
                case 211:
                    k0 = 160;
                    break;
                case 212:
                    k0 = 89;
                    break;
                case 213:
                    k0 = 26;
                    break;
                case 214:
                    k0 = 200;
                    break;
                case 215:
                    k0 = 94;
                    break;
                case 216:
                    k0 = 37;
                    break;
                case 217:
                    k0 = 3;
                    break;
                case 218:
                    k0 = 27;
                    break;
                case 219:
                    k0 = 1;
                    break;
                case 220:
                    k0 = 248;
                    break;
                case 221:
                    k0 = 201;
                    break;
                case 222:
                    k0 = 249;
                    break;
                case 223:
                    k0 = 43;
                    break;
                case 224:
                    k0 = 18;
                    break;
                case 225:
                    k0 = 81;
                    break;
                case 226:
                    k0 = 73;
                    break;
                case 227:
                    k0 = 149;
                    break;
                case 228:
                    k0 = 13;
                    break;
                case 229:
                    k0 = 214;
                    break;
                case 230:
                    k0 = 188;
                    break;
                case 231:
                    k0 = 80;
                    break;
                case 232:
                    k0 = 28;
                    break;
                case 233:
                    k0 = 227;
                    break;
                case 234:
                    k0 = 21;
                    break;
                case 235:
                    k0 = 119;
                    break;
                case 236:
                    k0 = 246;
                    break;
                case 237:
                    k0 = 186;
                    break;
                case 238:
                    k0 = 154;
                    break;
                case 239:
                    k0 = 129;
                    break;
                case 240:
                    k0 = 15;
                    break;
                case 241:
                    k0 = 72;
                    break;
                case 242:
                    k0 = 253;
                    break;
                case 243:
                    k0 = 137;
                    break;
                case 244:
                    k0 = 54;
                    break;
                case 245:
                    k0 = 19;
                    break;
                case 246:
                    k0 = 57;
                    break;
                case 247:
                    k0 = 157;
                    break;
                case 248:
                    k0 = 30;
                    break;
                case 249:
                    k0 = 115;
                    break;
                case 250:
                    k0 = 116;
                    break;
                case 251:
                    k0 = 84;
                    break;
                case 252:
                    k0 = 190;
                    break;
                case 253:
                    k0 = 148;
                    break;
                case 254:
                    k0 = 145;
                    break;
                default:
                    k0 = 191;
            }
            int k0f = k0;
            int evenKey = ((encInner ^ key) & 255) - k0f;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = (((encInner ^ key) & '\uffff') >>> 8) - k0f;
            if (oddKey < 0) {
                oddKey += 256;
            }

            for(int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char)(chars[i] ^ evenKey);
                    evenKey = ((evenKey << 5 | evenKey >>> 3) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char)(chars[i] ^ oddKey);
                    oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[i]) & 255;
                }
            }

            decodedStrings[index] = (new String(chars)).intern();
        }

        return decodedStrings[index];
    }
}
