package com.S.v.S.v.survey;

import com.intellij.ide.plugins.startup.ActivityRegistry;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.CacheResult;
import com.app.core.platform.cache.ReflectionHelper;
import com.S.v.S.eventlog.AppSettings;
import com.belrivio.helper.Cache;
import com.belrivio.helper.ViewContext;
import com.app.common.model.Value;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SessionProxy extends BaseViewModel {

    protected final Cache context;
    // Set when the combined submit action was taken from the cancel action.
    private boolean targetOk;
    private static final String[] stringTable;
    private static final String[] stringCache;

    static {
        // Unpacks the encoded string table in two passes with different keys.
        String[] decoded = new String[13];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '>';
        int position = -1;
        int chunkKey = 57;
        boolean secondPass = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int charIndex = 0;
            do {
                int mask;
                switch (charIndex % 7) {
                    case 0:
                        mask = 62;
                        break;
                    case 1:
                        mask = 93;
                        break;
                    case 2:
                        mask = 4;
                        break;
                    case 3:
                        mask = 78;
                        break;
                    case 4:
                        mask = 5;
                        break;
                    case 5:
                        mask = 50;
                        break;
                    default:
                        mask = 119;
                        break;
                }
                chars[charIndex] = (char) (chars[charIndex] ^ (chunkKey ^ mask));
                charIndex++;
            } while (charIndex < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondPass) {
                break;
            }
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = '\u0007';
            position = -1;
            chunkKey = 52;
            secondPass = true;
        }
        stringTable = decoded;
        stringCache = new String[13];
    }

    protected SessionProxy(@NotNull CacheKey contextId, @NotNull Cache databaseContext, @NotNull ViewContext context, long linkId) {
        super(context);
        long assignKey = linkId ^ 0x112132fb593cL;
        long assignKeyHigh = assignKey >>> 16;
        int assignKeyLow = (int) (assignKey << 48 >>> 48);
        long putKey = linkId ^ 0x5f9317a12dfcL;
        long combineKey = linkId ^ 0x57feb7b6058L;
        long observeKey = linkId ^ 0x1f20e3998a66L;
        long deriveKey = linkId ^ 0x14c22fa163fcL;
        if (contextId == null) {
            reportNull(0);
        }
        if (databaseContext == null) {
            reportNull(1);
        }
        if (context == null) {
            reportNull(2);
        }
        this.context = databaseContext;

        assignProperty(LoginProperties.cancelActionProperty, null, assignKeyHigh, (char) assignKeyLow);
        assignProperty(LoginProperties.secondaryActionProperty, null, assignKeyHigh, (char) assignKeyLow);
        putProperty(putKey, LoginProperties.primaryActionProperty, (Object) null);
        combineProperties(LoginProperties.submitActionProperty, combineKey, LoginProperties.secondaryActionProperty, LoginProperties.cancelActionProperty, (BiFunction<ActionEvent, ActionEvent, ActionEvent>) (submitEvent, onOtherEvent) -> {
            if (onOtherEvent == null) {
                targetOk = false;
            } else {
                targetOk = true;
                return onOtherEvent;
            }
            return submitEvent;
        });
        observeProperty(observeKey, LoginProperties.submitActionProperty, (Consumer<ActionEvent>) (onSubmitEvent) -> {
            long lambdaKey = 0x37a0e723691eL ^ 0x27c3d40afb5fL;
            long lambdaKeyHigh = lambdaKey >>> 16;
            int lambdaKeyLow = (int) (lambdaKey << 48 >>> 48);
            Property cancelOrSecondary;
            if (onSubmitEvent == null) {
                if (targetOk) {
                    cancelOrSecondary = LoginProperties.cancelActionProperty;
                } else {
                    cancelOrSecondary = LoginProperties.secondaryActionProperty;
                }

                this.assignProperty(cancelOrSecondary, null, lambdaKeyHigh, (char) lambdaKeyLow);
            }

        });
        this.deriveProperty(deriveKey, LoginProperties.credentialsProvider, LoginProperties.themeProperty,
                (Function<CacheKey, ValueHolder>) this::createHandle
        );

        putProperty(putKey, LoginProperties.identityProperty, (Object) null);
        observeProperty(observeKey, LoginProperties.credentialsProvider, (Consumer<ValueHolder>) (credsProvider) -> {
            long lambdaKey = 0x6ddbfa345644L ^ 0x330aec47b0c5L;
            if (!credsProvider.isPresent()) {
                Object existingId = credsProvider.getValue();
                if (existingId != null) {
                    putProperty(lambdaKey, LoginProperties.identityProperty, (Object) null);
                }
            }

        });
        deriveProperty(deriveKey, LoginProperties.onCloseProperty, LoginProperties.identityProperty,
                (Function<Value, Runnable>) (authenticatedId) -> {
                     return authenticatedId != null ? () -> {
                        this.resetState(0x518e81f37228L ^ 0x4a565c763b55L);
                    } : null;
                }
        );
        putProperty(putKey, LoginProperties.themeProperty, contextId);
        deriveProperty(deriveKey, LoginProperties.titleProperty, LoginProperties.themeProperty,
            (Function<CacheKey, String>) (id) -> {
                return lookupName(id, databaseContext);
            }
        );
    }

    protected final ValueHolder<Value> createHandle(@NotNull CacheKey id) {
        long handleKey = 0x5300b7a1abbbL ^ 0x45525becd904L;
        long handleKeyHigh = handleKey >>> 16;
        int handleKeyLow = (int) (handleKey << 48 >>> 48);
        if (id == null) {
            reportNull(3);
        }
        Cache cache = context;
        return ValueHolders.wrap(invokeReflective(handleKeyHigh, id, (char) handleKeyLow, cache));
    }

    @Nullable
    public static Value invokeReflective(@NotNull long linkId, @NotNull CacheKey id, char mode, @NotNull Cache context) {
        try {
            long contextId = linkId << 16 | (long) mode << 48 >>> 48;
            if (id == null) {
                reportNull(4);
            }
            if (context == null) {
                reportNull(5);
            }
            Object[] lookupArguments = ReflectionHelper.packArguments(context.get(id));
            Method lookupMethod = ReflectionHelper.resolveMethod(8278545512671897672L, contextId);

            Object lookupResult;
            try {
                lookupResult = lookupMethod.invoke(null, lookupArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] mapArguments = ReflectionHelper.packArguments((Function<CacheResult, Value>) cacheResult -> cacheResult.getValue());
            Method mapMethod = ReflectionHelper.resolveMethod(8278617247500858156L, contextId);

            Object mapResult;
            try {
                mapResult = mapMethod.invoke(lookupResult, mapArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fallbackArguments = ReflectionHelper.packArguments(null);
            Method fallbackMethod = ReflectionHelper.resolveMethod(8275320703367646182L, contextId);

            Object result;
            try {
                result = fallbackMethod.invoke(mapResult, fallbackArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            return (Value) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected static String lookupName(CacheKey id, @NotNull Cache cache) {
        if (cache == null) {
            reportNull(6);
        }
        return cache.resolve(id);
    }

    private void resetState(long linkId) {
        long getKey = linkId ^ 0x16c74a6d15f3L;
        long putKey = linkId ^ 0x4509cbf6affcL;
        putProperty(putKey, LoginProperties.credentialsProvider, ValueHolders.wrap((Value) getProperty(getKey, LoginProperties.identityProperty)));
        putProperty(putKey, LoginProperties.identityProperty, (Object) null);
    }

    boolean checkOwner(long linkId, char state) {
        return ((CacheKey) getProperty((linkId << 16 | (long) state << 48 >>> 48) ^ 0x4fb72a80ecfeL, LoginProperties.themeProperty)).equals(context.currentKey());
    }

    public boolean verify(long linkId, char state) {
        long ownerKey = (linkId << 16 | (long) state << 48 >>> 48) ^ 0x36724dd44809L;
        long ownerKeyHigh = ownerKey >>> 16;
        int ownerKeyLow = (int) (ownerKey << 48 >>> 48);
        return this.checkOwner(ownerKeyHigh, (char) ownerKeyLow) && ActivityRegistry.current().isActive();
    }

    void setTarget(@NotNull long linkId, @NotNull AppSettings metadata) {
        long ownerKey = linkId ^ 0x5e05af24341dL;
        long ownerKeyHigh = ownerKey >>> 16;
        int ownerKeyLow = (int) (ownerKey << 48 >>> 48);
        long putKey = linkId ^ 0x427c043f62ecL;
        if (metadata == null) {
            reportNull(7);
        }
        if (this.checkOwner(ownerKeyHigh, (char) ownerKeyLow)) {
            this.putProperty(putKey, LoginProperties.settingsProperty, metadata);
        }
    }

    // Throws the error for a @NotNull parameter that was given null.
    private static void reportNull(int argumentIndex) {
        long key = 110708610919122L;
        String format = decodeString(-1533912210 - -30070, -1533912210 - -22013, (int) key);
        Object[] formatArguments = new Object[3];
        switch (argumentIndex) {
            case 1:
                formatArguments[0] = decodeString(-1533912210 - -30072, 1533912210 - 24459, (int) key);
                break;
            case 2:
                formatArguments[0] = decodeString(-1533912210 - -30073, -1533912210 - -18763, (int) key);
                break;
            case 3:
            case 4:
                formatArguments[0] = decodeString(-1533912210 - -30066, -1533912210 - -10162, (int) key);
                break;
            case 5:
            case 6:
                formatArguments[0] = decodeString(-1533912210 - -30067, 1533912210 - 12930, (int) key);
                break;
            case 7:
                formatArguments[0] = decodeString(-1533912210 - -30068, -1533912210 - -(char) -26417, (int) key);
                break;
            default:
                formatArguments[0] = decodeString(-1533912210 - -30071, -1533912210 - -14406, (int) key);
                break;
        }
        formatArguments[1] = decodeString(-1533912210 - -30069, 1533912210 - (char) -27440, (int) key);
        switch (argumentIndex) {
            case 3:
                formatArguments[2] = decodeString(-1533912210 - -30079, -1533912210 - -(char) -31267, (int) key);
                break;
            case 4:
            case 5:
                formatArguments[2] = decodeString(-1533912210 - -30080, -1533912210 - -22364, (int) key);
                break;
            case 6:
                formatArguments[2] = decodeString(-1533912210 - -30081, -1533912210 - -(char) -25282, (int) key);
                break;
            case 7:
                formatArguments[2] = decodeString(-1533912210 - -30074, -1533912210 - -(char) -28379, (int) key);
                break;
            default:
                formatArguments[2] = decodeString(-1533912210 - -30078, -1533912210 - -(char) -27551, (int) key);
                break;
        }
        String message = String.format(format, formatArguments);
        throw new IllegalArgumentException(message);
    }

    private static String decodeString(int index, int verify, int adx) {
        int sourceCnt = (index ^ adx ^ 0xffffba36) & 0xffff;
        if (stringCache[sourceCnt] == null) {
            char[] temp1 = stringTable[sourceCnt].toCharArray();
            int temp2;
            switch (temp1[0] & 0xff) {
                case 0:
                    temp2 = 252;
                    break;
                case 1:
                    temp2 = 2;
                    break;
                case 2:
                    temp2 = 251;
                    break;
                case 3:
                    temp2 = 139;
                    break;
                case 4:
                    temp2 = 134;
                    break;
                case 5:
                    temp2 = 245;
                    break;
                case 6:
                    temp2 = 103;
                    break;
                case 7:
                    temp2 = 254;
                    break;
                case 8:
                    temp2 = 152;
                    break;
                case 9:
                    temp2 = 149;
                    break;
                case 10:
                    temp2 = 200;
                    break;
                case 11:
                    temp2 = 92;
                    break;
                case 12:
                    temp2 = 119;
                    break;
                case 13:
                    temp2 = 137;
                    break;
                case 14:
                    temp2 = 15;
                    break;
                case 15:
                    temp2 = 25;
                    break;
                case 16:
                    temp2 = 185;
                    break;
                case 17:
                    temp2 = 162;
                    break;
                case 18:
                    temp2 = 160;
                    break;
                case 19:
                    temp2 = 158;
                    break;
                case 20:
                    temp2 = 71;
                    break;
                case 21:
                    temp2 = 173;
                    break;
                case 22:
                    temp2 = 228;
                    break;
                case 23:
                    temp2 = 227;
                    break;
                case 24:
                    temp2 = 159;
                    break;
                case 25:
                    temp2 = 242;
                    break;
                case 26:
                    temp2 = 121;
                    break;
                case 27:
                    temp2 = 9;
                    break;
                case 28:
                    temp2 = 125;
                    break;
                case 29:
                    temp2 = 197;
                    break;
                case 30:
                    temp2 = 238;
                    break;
                case 31:
                    temp2 = 135;
                    break;
                case 32:
                    temp2 = 8;
                    break;
                case 33:
                    temp2 = 234;
                    break;
                case 34:
                    temp2 = 176;
                    break;
                case 35:
                    temp2 = 105;
                    break;
                case 36:
                    temp2 = 87;
                    break;
                case 37:
                    temp2 = 215;
                    break;
                case 38:
                    temp2 = 240;
                    break;
                case 39:
                    temp2 = 113;
                    break;
                case 40:
                    temp2 = 107;
                    break;
                case 41:
                    temp2 = 110;
                    break;
                case 42:
                    temp2 = 233;
                    break;
                case 43:
                    temp2 = 151;
                    break;
                case 44:
                    temp2 = 248;
                    break;
                case 45:
                    temp2 = 164;
                    break;
                case 46:
                    temp2 = 36;
                    break;
                case 47:
                    temp2 = 89;
                    break;
                case 48:
                    temp2 = 211;
                    break;
                case 49:
                    temp2 = 4;
                    break;
                case 50:
                    temp2 = 199;
                    break;
                case 51:
                    temp2 = 47;
                    break;
                case 52:
                    temp2 = 3;
                    break;
                case 53:
                    temp2 = 163;
                    break;
                case 54:
                    temp2 = 196;
                    break;
                case 55:
                    temp2 = 208;
                    break;
                case 56:
                    temp2 = 154;
                    break;
                case 57:
                    temp2 = 14;
                    break;
                case 58:
                    temp2 = 180;
                    break;
                case 59:
                    temp2 = 39;
                    break;
                case 60:
                    temp2 = 189;
                    break;
                case 61:
                    temp2 = 132;
                    break;
                case 62:
                    temp2 = 88;
                    break;
                case 63:
                    temp2 = 202;
                    break;
                case 64:
                    temp2 = 77;
                    break;
                case 65:
                    temp2 = 205;
                    break;
                case 66:
                    temp2 = 53;
                    break;
                case 67:
                    temp2 = 206;
                    break;
                case 68:
                    temp2 = 56;
                    break;
                case 69:
                    temp2 = 115;
                    break;
                case 70:
                    temp2 = 198;
                    break;
                case 71:
                    temp2 = 150;
                    break;
                case 72:
                    temp2 = 61;
                    break;
                case 73:
                    temp2 = 167;
                    break;
                case 74:
                    temp2 = 34;
                    break;
                case 75:
                    temp2 = 84;
                    break;
                case 76:
                    temp2 = 236;
                    break;
                case 77:
                    temp2 = 174;
                    break;
                case 78:
                    temp2 = 230;
                    break;
                case 79:
                    temp2 = 192;
                    break;
                case 80:
                    temp2 = 239;
                    break;
                case 81:
                    temp2 = 72;
                    break;
                case 82:
                    temp2 = 67;
                    break;
                case 83:
                    temp2 = 213;
                    break;
                case 84:
                    temp2 = 226;
                    break;
                case 85:
                    temp2 = 33;
                    break;
                case 86:
                    temp2 = 94;
                    break;
                case 87:
                    temp2 = 55;
                    break;
                case 88:
                    temp2 = 127;
                    break;
                case 89:
                    temp2 = 122;
                    break;
                case 90:
                    temp2 = 182;
                    break;
                case 91:
                    temp2 = 214;
                    break;
                case 92:
                    temp2 = 59;
                    break;
                case 93:
                    temp2 = 117;
                    break;
                case 94:
                    temp2 = 171;
                    break;
                case 95:
                    temp2 = 21;
                    break;
                case 96:
                    temp2 = 229;
                    break;
                case 97:
                    temp2 = 83;
                    break;
                case 98:
                    temp2 = 63;
                    break;
                case 99:
                    temp2 = 153;
                    break;
                case 100:
                    temp2 = 190;
                    break;
                case 101:
                    temp2 = 209;
                    break;
                case 102:
                    temp2 = 24;
                    break;
                case 103:
                    temp2 = 170;
                    break;
                case 104:
                    temp2 = 142;
                    break;
                case 105:
                    temp2 = 217;
                    break;
                case 106:
                    temp2 = 10;
                    break;
                case 107:
                    temp2 = 141;
                    break;
                case 108:
                    temp2 = 255;
                    break;
                case 109:
                    temp2 = 222;
                    break;
                case 110:
                    temp2 = 18;
                    break;
                case 111:
                    temp2 = 97;
                    break;
                case 112:
                    temp2 = 57;
                    break;
                case 113:
                    temp2 = 223;
                    break;
                case 114:
                    temp2 = 11;
                    break;
                case 115:
                    temp2 = 224;
                    break;
                case 116:
                    temp2 = 66;
                    break;
                case 117:
                    temp2 = 7;
                    break;
                case 118:
                    temp2 = 187;
                    break;
                case 119:
                    temp2 = 17;
                    break;
                case 120:
                    temp2 = 41;
                    break;
                case 121:
                    temp2 = 147;
                    break;
                case 122:
                    temp2 = 155;
                    break;
                case 123:
                    temp2 = 140;
                    break;
                case 124:
                    temp2 = 126;
                    break;
                case 125:
                    temp2 = 86;
                    break;
                case 126:
                    temp2 = 243;
                    break;
                case 127:
                    temp2 = 98;
                    break;
                case 128:
                    temp2 = 27;
                    break;
                case 129:
                    temp2 = 104;
                    break;
                case 130:
                    temp2 = 91;
                    break;
                case 131:
                    temp2 = 102;
                    break;
                case 132:
                    temp2 = 108;
                    break;
                case 133:
                    temp2 = 178;
                    break;
                case 134:
                    temp2 = 118;
                    break;
                case 135:
                    temp2 = 29;
                    break;
                case 136:
                    temp2 = 177;
                    break;
                case 137:
                    temp2 = 78;
                    break;
                case 138:
                    temp2 = 76;
                    break;
                case 139:
                    temp2 = 179;
                    break;
                case 140:
                    temp2 = 123;
                    break;
                case 141:
                    temp2 = 195;
                    break;
                case 142:
                    temp2 = 138;
                    break;
                case 143:
                    temp2 = 221;
                    break;
                case 144:
                    temp2 = 5;
                    break;
                case 145:
                    temp2 = 80;
                    break;
                case 146:
                    temp2 = 201;
                    break;
                case 147:
                    temp2 = 85;
                    break;
                case 148:
                    temp2 = 168;
                    break;
                case 149:
                    temp2 = 70;
                    break;
                case 150:
                    temp2 = 62;
                    break;
                case 151:
                    temp2 = 16;
                    break;
                case 152:
                    temp2 = 12;
                    break;
                case 153:
                    temp2 = 235;
                    break;
                case 154:
                    temp2 = 144;
                    break;
                case 155:
                    temp2 = 82;
                    break;
                case 156:
                    temp2 = 241;
                    break;
                case 157:
                    temp2 = 249;
                    break;
                case 158:
                    temp2 = 90;
                    break;
                case 159:
                    temp2 = 28;
                    break;
                case 160:
                    temp2 = 95;
                    break;
                case 161:
                    temp2 = 246;
                    break;
                case 162:
                    temp2 = 58;
                    break;
                case 163:
                    temp2 = 1;
                    break;
                case 164:
                    temp2 = 128;
                    break;
                case 165:
                    temp2 = 48;
                    break;
                case 166:
                    temp2 = 106;
                    break;
                case 167:
                    temp2 = 40;
                    break;
                case 168:
                    temp2 = 250;
                    break;
                case 169:
                    temp2 = 96;
                    break;
                case 170:
                    temp2 = 22;
                    break;
                case 171:
                    temp2 = 13;
                    break;
                case 172:
                    temp2 = 99;
                    break;
                case 173:
                    temp2 = 165;
                    break;
                case 174:
                    temp2 = 231;
                    break;
                case 175:
                    temp2 = 116;
                    break;
                case 176:
                    temp2 = 45;
                    break;
                case 177:
                    temp2 = 143;
                    break;
                case 178:
                    temp2 = 193;
                    break;
                case 179:
                    temp2 = 130;
                    break;
                case 180:
                    temp2 = 161;
                    break;
                case 181:
                    temp2 = 35;
                    break;
                case 182:
                    temp2 = 220;
                    break;
                case 183:
                    temp2 = 49;
                    break;
                case 184:
                    temp2 = 181;
                    break;
                case 185:
                    temp2 = 38;
                    break;
                case 186:
                    temp2 = 51;
                    break;
                case 187:
                    temp2 = 20;
                    break;
                case 188:
                    temp2 = 129;
                    break;
                case 189:
                    temp2 = 204;
                    break;
                case 190:
                    temp2 = 188;
                    break;
                case 191:
                    temp2 = 44;
                    break;
                case 192:
                    temp2 = 109;
                    break;
                case 193:
                    temp2 = 232;
                    break;
                case 194:
                    temp2 = 169;
                    break;
                case 195:
                    temp2 = 194;
                    break;
                case 196:
                    temp2 = 112;
                    break;
                case 197:
                    temp2 = 73;
                    break;
                case 198:
                    temp2 = 50;
                    break;
                case 199:
                    temp2 = 146;
                    break;
                case 200:
                    temp2 = 81;
                    break;
                case 201:
                    temp2 = 69;
                    break;
                case 202:
                    temp2 = 46;
                    break;
                case 203:
                    temp2 = 60;
                    break;
                case 204:
                    temp2 = 131;
                    break;
                case 205:
                    temp2 = 43;
                    break;
                case 206:
                    temp2 = 120;
                    break;
                case 207:
                    temp2 = 42;
                    break;
                case 208:
                    temp2 = 93;
                    break;
                case 209:
                    temp2 = 145;
                    break;
                case 210:
                    temp2 = 37;
                    break;
                case 211:
                    temp2 = 19;
                    break;
                case 212:
                    temp2 = 219;
                    break;
                case 213:
                    temp2 = 172;
                    break;
                case 214:
                    temp2 = 64;
                    break;
                case 215:
                    temp2 = 23;
                    break;
                case 216:
                    temp2 = 68;
                    break;
                case 217:
                    temp2 = 203;
                    break;
                case 218:
                    temp2 = 54;
                    break;
                case 219:
                    temp2 = 156;
                    break;
                case 220:
                    temp2 = 79;
                    break;
                case 221:
                    temp2 = 111;
                    break;
                case 222:
                    temp2 = 30;
                    break;
                case 223:
                    temp2 = 148;
                    break;
                case 224:
                    temp2 = 210;
                    break;
                case 225:
                    temp2 = 124;
                    break;
                case 226:
                    temp2 = 136;
                    break;
                case 227:
                    temp2 = 237;
                    break;
                case 228:
                    temp2 = 175;
                    break;
                case 229:
                    temp2 = 253;
                    break;
                case 230:
                    temp2 = 244;
                    break;
                case 231:
                    temp2 = 207;
                    break;
                case 232:
                    temp2 = 216;
                    break;
                case 233:
                    temp2 = 247;
                    break;
                case 234:
                    temp2 = 6;
                    break;
                case 235:
                    temp2 = 52;
                    break;
                case 236:
                    temp2 = 65;
                    break;
                case 237:
                    temp2 = 225;
                    break;
                case 238:
                    temp2 = 218;
                    break;
                case 239:
                    temp2 = 31;
                    break;
                case 240:
                    temp2 = 26;
                    break;
                case 241:
                    temp2 = 74;
                    break;
                case 242:
                    temp2 = 101;
                    break;
                case 243:
                    temp2 = 75;
                    break;
                case 244:
                    temp2 = 114;
                    break;
                case 245:
                    temp2 = 32;
                    break;
                case 246:
                    temp2 = 0;
                    break;
                case 247:
                    temp2 = 183;
                    break;
                case 248:
                    temp2 = 166;
                    break;
                case 249:
                    temp2 = 133;
                    break;
                case 250:
                    temp2 = 212;
                    break;
                case 251:
                    temp2 = 191;
                    break;
                case 252:
                    temp2 = 184;
                    break;
                case 253:
                    temp2 = 100;
                    break;
                case 254:
                    temp2 = 157;
                    break;
                default:
                    temp2 = 186;
                    break;
            }

            int seed = temp2;
            int mixedKey = verify ^ adx;
            int evenKey = (mixedKey & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixedKey & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate rolling keys.
            for (int position = 0; position < temp1.length; position++) {
                char encoded = temp1[position];
                if (position % 2 == 0) {
                    temp1[position] = (char) (encoded ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ temp1[position]) & 0xff;
                } else {
                    temp1[position] = (char) (encoded ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ temp1[position]) & 0xff;
                }
            }
            stringCache[sourceCnt] = new String(temp1).intern();
        }
        return stringCache[sourceCnt];
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
