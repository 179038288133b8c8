package com.intellij.guest.auth;

import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.codewithme.Session;
import com.intellij.ide.codewithme.auth.AuthSession;
import com.intellij.ide.codewithme.auth.AccessTokenFuture;
import com.intellij.ide.codewithme.ui.JbaLoginService;
import com.intellij.openapi.extensions.PluginDescriptor;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.ReflectionUtilRt;
import com.jetbrains.codeWithMe.model.MethodTable;
import com.jetbrains.thinclient.CodeWithMeGuestBundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An implementation of {@link JBAccountInfoService} that provides auth data
 * (user data, id token and access token) and the JBA login.
 * <p>
 * Every call is made through a method that {@link MethodTable} resolves from
 * a method id and a seed.
 */
public final class GuestAuthInfoProvider implements JBAccountInfoService {
    private static final String[] strings = new String[10];
    private static final String[] decodedStrings = new String[10];

    private static void throwInitError(final int hashCode) throws IllegalStateException {
        long seed = 9097332654147L;

        final String format = decodeString(591912120 + 9697, 591912120 + (char) -32451, (int) seed);
        final String firstArg = decodeString(591912120 + 9694, 591912120 + 19548, (int) seed);
        final String secondArg = decodeString(591912120 + 9695, 591912120 + 23371, (int) seed);

        throw new IllegalStateException(String.format(format, firstArg, secondArg));
    }

    private static CodeWithMeGuestBundle[] bundles;

    public static void setBundles(CodeWithMeGuestBundle[] value) {
        bundles = value;
    }

    public static CodeWithMeGuestBundle[] getBundles() {
        return bundles;
    }

    public @Nullable JBAData getUserData() {
        try {
            long seed = 86800067731633L;
            long checkSeed = seed ^ 0x77c04ce83d6L;
            long serviceSeed = seed ^ 0x5677de902b49L;
            long idSeed = seed ^ 0x42713511f63dL;
            long loginNameSeed = seed ^ 0x14a4536c1a46L;
            int loginNameHigh = (int) (loginNameSeed >>> 32);
            long loginNameLow = loginNameSeed << 32 >>> 32;
            long emailSeed = seed ^ 0x3848f4240231L;
            Object[] checkArgs = MethodTable.args(checkSeed);
            Method check = MethodTable.lookup(2474367413801570006L, seed);
            boolean allowed;
            try {
                allowed = (Boolean) check.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (allowed) {
                Object[] serviceArgs = MethodTable.args(serviceSeed);
                Method getService = MethodTable.lookup(2489014709602842039L, seed);
                final JbaLoginService jbaLoginService;
                try {
                    jbaLoginService = (JbaLoginService) getService.invoke(null, serviceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] idArgs = MethodTable.args(idSeed);
                Method getId = MethodTable.lookup(2419120641624817963L, seed);
                final String userId;
                try {
                    userId = (String) getId.invoke(jbaLoginService, idArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (userId != null) {
                    Object[] loginNameArgs = MethodTable.args(loginNameHigh, loginNameLow);
                    Method getLoginName = MethodTable.lookup(2419005682924821689L, seed);
                    final String loginName;
                    try {
                        loginName = (String) getLoginName.invoke(jbaLoginService, loginNameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] emailArgs = MethodTable.args(emailSeed);
                    Method getEmail = MethodTable.lookup(2436552413093714679L, seed);
                    final String email;
                    try {
                        email = (String) getEmail.invoke(jbaLoginService, emailArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return new JBAData(userId, loginName, email);
                }
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public @Nullable String getIdToken() {
        try {
            long seed = 63437338223144L;
            long checkSeed = seed ^ 0x703f9bf8014fL;
            long serviceSeed = seed ^ 0x213441a6a9d0L;
            long tokenSeed = seed ^ 0x1ce6ecd73079L;
            Object[] checkArgs = MethodTable.args(checkSeed);
            Method check = MethodTable.lookup(-6859035773408687025L, seed);
            boolean allowed;
            try {
                allowed = (Boolean) check.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (allowed) {
                Object[] serviceArgs = MethodTable.args(serviceSeed);
                Method getService = MethodTable.lookup(-6911979846248696018L, seed);
                final Object jbaLoginService;
                try {
                    jbaLoginService = getService.invoke(null, serviceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] tokenArgs = MethodTable.args(tokenSeed);
                Method getToken = MethodTable.lookup(-6912781987100576528L, seed);
                try {
                    return (String) getToken.invoke(jbaLoginService, tokenArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public @NotNull Future<String> getAccessToken() {
        try {
            long seed = 123664776419359L;
            long checkSeed = seed ^ 0x39f540eb7b78L;
            long secondCheckSeed = seed ^ 0x5d581467057bL;
            long sessionSeed = seed ^ 0x626196f15cb6L;
            long authSeed = seed ^ 0x778cb491bd75L;
            long tokenSeed = seed ^ 0x3fa61c884b15L;
            CodeWithMeGuestBundle[] bundles = getBundles();
            Object[] checkArgs = MethodTable.args(checkSeed);
            Method check = MethodTable.lookup(-2668234874177702280L, seed);
            boolean allowed;
            try {
                allowed = (Boolean) check.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            fromSession:
            {
                if (bundles != null) {
                    if (!allowed) {
                        break fromSession;
                    }
                    Object[] secondCheckArgs = MethodTable.args(secondCheckSeed);
                    Method secondCheck = MethodTable.lookup(-2698175602193792505L, seed);
                    try {
                        allowed = (Boolean) secondCheck.invoke(null, secondCheckArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (allowed) {
                    Object[] sessionArgs = MethodTable.args(sessionSeed);
                    Method getSession = MethodTable.lookup(-2774442487478187445L, seed);
                    final Session session;
                    try {
                        session = (Session) getSession.invoke(null, sessionArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (bundles != null && !(session instanceof AuthSession)) {
                        break fromSession;
                    }
                    final AuthSession authSession = (AuthSession) session;
                    Object[] authArgs = MethodTable.args(authSeed);
                    Method getAuth = MethodTable.lookup(-2794280314371876882L, seed);
                    final Object auth;
                    try {
                        auth = getAuth.invoke(authSession, authArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] tokenArgs = MethodTable.args(tokenSeed);
                    Method getToken = MethodTable.lookup(-2668570564757078738L, seed);
                    final AccessTokenFuture service;
                    try {
                        service = (AccessTokenFuture) getToken.invoke(auth, tokenArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (service == null) {
                        Object[] errorArgs = MethodTable.args(0);
                        Method reportNull = MethodTable.lookup(-2668605630346027955L, seed);
                        try {
                            reportNull.invoke(null, errorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return service;
                }
            }
            Object[] fallbackArgs = MethodTable.args(null);
            Method getFallback = MethodTable.lookup(-2779399676424363609L, seed);
            final AccessTokenFuture fallback;
            try {
                fallback = (AccessTokenFuture) getFallback.invoke(null, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (fallback == null) {
                Object[] errorArgs = MethodTable.args(1);
                Method reportNull = MethodTable.lookup(-2668605630346027955L, seed);
                try {
                    reportNull.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (bundles == null) {
                CodeWithMeGuestBundle.setKeys(new int[4]);
            }
            return fallback;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void invokeJBALogin(@Nullable final Consumer<? super String> idTokenConsumer, @Nullable final Runnable callback) {
        try {
            long seed = 84266969367958L;
            long checkSeed = seed ^ 0x52e5d3c26f1L;
            long loginSeed = seed ^ 0x20cc1cbdc957L;
            CodeWithMeGuestBundle[] bundles = getBundles();
            Object[] checkArgs = MethodTable.args(checkSeed);
            Method check = MethodTable.lookup(-8686957285571597327L, seed);
            boolean allowed;
            try {
                allowed = (Boolean) check.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (allowed) {
                Consumer idTokenConsumer1 = idTokenConsumer;
                if (bundles != null) {
                    // the login result is turned into its id token before it reaches the caller
                    idTokenConsumer1 = idTokenConsumer1 != null ? (result -> {
                        try {
                            long lambdaSeed = 1076938464942L;
                            Object[] tokenArgs = MethodTable.args(lambdaSeed ^ 0xc7a3cad0822L);
                            Method getToken = MethodTable.lookup(-2338142936675369164L, lambdaSeed);
                            String idToken;
                            try {
                                idToken = (String) getToken.invoke(result, tokenArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            idTokenConsumer.accept(idToken);
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }) : null;
                }
                Object[] loginArgs = MethodTable.args(idTokenConsumer1, callback, loginSeed);
                Method login = MethodTable.lookup(-8683221760317833917L, seed);
                try {
                    login.invoke(null, loginArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (bundles != null) {
                    return;
                }
            }
            if (bundles != null && callback == null) {
                return;
            }
            callback.run();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Compares the id of the calling class's plugin with a fixed set of plugin ids
    private static boolean isAllowedCaller(long seed) {
        final CodeWithMeGuestBundle[] bundles = getBundles();
        final Class<?> firstExternalCaller = ReflectionUtilRt.findCallerClass(3);
        if (bundles != null && firstExternalCaller == null) {
            return false;
        }
        final PluginDescriptor pluginDescriptor = PluginManager.getPluginByClass(firstExternalCaller);
        if (bundles != null && pluginDescriptor == null) {
            return false;
        }
        final String calledFromPlugin = pluginDescriptor.getPluginId().getIdString();
        if (bundles == null) {
            return decodeString(-1275442170 - (-21940), 1275442170 - 17755, (int) seed).equals(calledFromPlugin);
        }
        return
                decodeString(-1275442170 - (-21940), 1275442170 - 17755, (int) seed).equals(calledFromPlugin) ||
                decodeString(-1275442170 - (-21941), 1275442170 - (char) -28653, (int) seed).equals(calledFromPlugin) ||
                decodeString(-1275442170 - (-21938), 1275442170 - (char) -23974, (int) seed).equals(calledFromPlugin) ||
                decodeString(-1275442170 - (-21939), 1275442170 - (char) -23427, (int) seed).equals(calledFromPlugin) ||
                decodeString(-1275442170 - (-21944), -1275442170 - (-(char) -30806), (int) seed).equals(calledFromPlugin) ||
                decodeString(-1275442170 - (-21945), 1275442170 - (char) -24926, (int) seed).equals(calledFromPlugin) ||
                decodeString(-1275442170 - (-21942), -1275442170 - (-28065), (int) seed).equals(calledFromPlugin);
    }

    static {
        setBundles(new CodeWithMeGuestBundle[1]);
        int count = 0;
        String s = "";
        int length = "".length();
        char c = '\u0019';
        int endIndex = -1;
        int key = 88;
        boolean lastBlock = false;
        while (true) {
            ++endIndex;
            final char[] charArray = s.substring(endIndex, endIndex + c).toCharArray();
            int i = 0;
            // the first character is decoded before the length is checked
            do {
                final int mask;
                switch (i % 7) {
                    case 0:
                        mask = 101;
                        break;
                    case 1:
                        mask = 98;
                        break;
                    case 2:
                        mask = 75;
                        break;
                    case 3:
                        mask = 69;
                        break;
                    case 4:
                        mask = 115;
                        break;
                    case 5:
                        mask = 74;
                        break;
                    default:
                        mask = 70;
                        break;
                }
                charArray[i] = (char) (charArray[i] ^ (key ^ mask));
                i++;
            } while (i < charArray.length);
            strings[count++] = new String(charArray).intern();
            endIndex += c;
            if (endIndex < length) {
                c = s.charAt(endIndex);
                continue;
            }
            if (lastBlock) {
                break;
            }
            lastBlock = true;
            s = "";
            length = "".length();
            c = '\u0010';
            endIndex = -1;
            key = 60;
        }
    }

    private static String decodeString(final int id, final int key, final int seed) {
        final int slot = (id ^ seed ^ 0x2DD) & 65535;
        if (decodedStrings[slot] != null) {
            return decodedStrings[slot];
        }
        final String s = strings[slot];
        final char[] charArray = s.toCharArray();
        final int shift = shiftFor(charArray[0]);
        int evenKey = (key ^ seed) & 255;
        evenKey -= shift;
        if (evenKey < 0) {
            evenKey += 256;
        }
        final int mixed = ((key ^ seed) & 65535);
        int oddKey = (mixed >>> 8) - shift;
        if (oddKey < 0) {
            oddKey += 256;
        }

        for (int i = 0; i < charArray.length; ++i) {
            if (i % 2 == 0) {
                charArray[i] ^= (char)evenKey;
                evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 255;
            }
            else {
                charArray[i] ^= (char)oddKey;
                oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 255;
            }
        }
        return decodedStrings[slot] = new String(charArray).intern();
    }

    private static int shiftFor(char c) {
        switch (c = (char)(c & '\u00ff')) {
            case '\u0000':
                return 9;
            case '\u0001':
                return 53;
            case '\u0002':
                return 36;
            case '\u0003':
                return 205;
            case '\u0004':
                return 184;
            case '\u0005':
                return 197;
            case '\u0006':
                return 247;
            case '\u0007':
                return 111;
            case '\b':
                return 133;
            case '\t':
                return 159;
            case '\n':
                return 5;
            case '\u000b':
                return 50;
            case '\f':
                return 118;
            case '\r':
                return 231;
            case '\u000e':
                return 35;
            case '\u000f':
                return 192;
            case '\u0010':
                return 84;
            case '\u0011':
                return 51;
            case '\u0012':
                return 244;
            case '\u0013':
                return 45;
            case '\u0014':
                return 253;
            case '\u0015':
                return 150;
            case '\u0016':
                return 92;
            case '\u0017':
                return 115;
            case '\u0018':
                return 148;
            case '\u0019':
                return 13;
            case '\u001a':
                return 245;
            case '\u001b':
                return 221;
            case '\u001c':
                return 194;
            case '\u001d':
                return 224;
            case '\u001e':
                return 25;
            case '\u001f':
                return 219;
            case ' ':
                return 207;
            case '!':
                return 153;
            case '\"':
                return 90;
            case '#':
                return 97;
            case '$':
                return 71;
            case '%':
                return 181;
            case '&':
                return 239;
            case '\'':
                return 214;
            case '(':
                return 110;
            case ')':
                return 58;
            case '*':
                return 156;
            case '+':
                return 154;
            case ',':
                return 158;
            case '-':
                return 79;
            case '.':
                return 63;
            case '/':
                return 176;
            case '0':
                return 222;
            case '1':
                return 210;
            case '2':
                return 102;
            case '3':
                return 169;
            case '4':
                return 157;
            case '5':
                return 74;
            case '6':
                return 64;
            case '7':
                return 162;
            case '8':
                return 187;
            case '9':
                return 186;
            case ':':
                return 103;
            case ';':
                return 59;
            case '<':
                return 204;
            case '=':
                return 149;
            case '>':
                return 44;
            case '?':
                return 78;
            case '@':
                return 242;
            case 'A':
                return 24;
            case 'B':
                return 190;
            case 'C':
                return 47;
            case 'D':
                return 12;
            case 'E':
                return 243;
            case 'F':
                return 227;
            case 'G':
                return 56;
            case 'H':
                return 57;
            case 'I':
                return 188;
            case 'J':
                return 203;
            case 'K':
                return 34;
            case 'L':
                return 106;
            case 'M':
                return 61;
            case 'N':
                return 134;
            case 'O':
                return 145;
            case 'P':
                return 198;
            case 'Q':
                return 18;
            case 'R':
                return 166;
            case 'S':
                return 183;
            case 'T':
                return 216;
            case 'U':
                return 208;
            case 'V':
                return 6;
            case 'W':
                return 107;
            case 'X':
                return 182;
            case 'Y':
                return 105;
            case 'Z':
                return 88;
            case '[':
                return 195;
            case '\\':
                return 202;
            case ']':
                return 40;
            case '^':
                return 113;
            case '_':
                return 241;
            case '`':
                return 100;
            case 'a':
                return 226;
            case 'b':
                return 143;
            case 'c':
                return 217;
            case 'd':
                return 236;
            case 'e':
                return 191;
            case 'f':
                return 101;
            case 'g':
                return 249;
            case 'h':
                return 201;
            case 'i':
                return 235;
            case 'j':
                return 122;
            case 'k':
                return 228;
            case 'l':
                return 172;
            case 'm':
                return 117;
            case 'n':
                return 10;
            case 'o':
                return 89;
            case 'p':
                return 68;
            case 'q':
                return 179;
            case 'r':
                return 141;
            case 's':
                return 233;
            case 't':
                return 108;
            case 'u':
                return 94;
            case 'v':
                return 30;
            case 'w':
                return 80;
            case 'x':
                return 14;
            case 'y':
                return 180;
            case 'z':
                return 211;
            case '{':
                return 240;
            case '|':
                return 206;
            case '}':
                return 16;
            case '~':
                return 38;
            case '\u007f':
                return 104;
            case '\u0080':
                return 223;
            case '\u0081':
                return 213;
            case '\u0082':
                return 238;
            case '\u0083':
                return 170;
            case '\u0084':
                return 62;
            case '\u0085':
                return 87;
            case '\u0086':
                return 46;
            case '\u0087':
                return 81;
            case '\u0088':
                return 142;
            case '\u0089':
                return 98;
            case '\u008a':
                return 126;
            case '\u008b':
                return 29;
            case '\u008c':
                return 85;
            case '\u008d':
                return 146;
            case '\u008e':
                return 109;
            case '\u008f':
                return 123;
            case '\u0090':
                return 127;
            case '\u0091':
                return 22;
            case '\u0092':
                return 212;
            case '\u0093':
                return 69;
            case '\u0094':
                return 218;
            case '\u0095':
                return 49;
            case '\u0096':
                return 152;
            case '\u0097':
                return 116;
            case '\u0098':
                return 27;
            case '\u0099':
                return 155;
            case '\u009a':
                return 75;
            case '\u009b':
                return 147;
            case '\u009c':
                return 76;
            case '\u009d':
                return 3;
            case '\u009e':
                return 177;
            case '\u009f':
                return 138;
            case '\u00a0':
                return 17;
            case '\u00a1':
                return 19;
            case '\u00a2':
                return 232;
            case '\u00a3':
                return 136;
            case '\u00a4':
                return 121;
            case '\u00a5':
                return 32;
            case '\u00a6':
                return 199;
            case '\u00a7':
                return 163;
            case '\u00a8':
                return 124;
            case '\u00a9':
                return 255;
            case '\u00aa':
                return 248;
            case '\u00ab':
                return 96;
            case '\u00ac':
                return 120;
            case '\u00ad':
                return 72;
            case '\u00ae':
                return 129;
            case '\u00af':
                return 234;
            case '\u00b0':
                return 93;
            case '\u00b1':
                return 164;
            case '\u00b2':
                return 196;
            case '\u00b3':
                return 165;
            case '\u00b4':
                return 200;
            case '\u00b5':
                return 131;
            case '\u00b6':
                return 33;
            case '\u00b7':
                return 52;
            case '\u00b8':
                return 215;
            case '\u00b9':
                return 160;
            case '\u00ba':
                return 168;
            case '\u00bb':
                return 125;
            case '\u00bc':
                return 43;
            case '\u00bd':
                return 99;
            case '\u00be':
                return 0;
            case '\u00bf':
                return 252;
            case '\u00c0':
                return 11;
            case '\u00c1':
                return 112;
            case '\u00c2':
                return 28;
            case '\u00c3':
                return 139;
            case '\u00c4':
                return 70;
            case '\u00c5':
                return 128;
            case '\u00c6':
                return 251;
            case '\u00c7':
                return 237;
            case '\u00c8':
                return 225;
            case '\u00c9':
                return 193;
            case '\u00ca':
                return 178;
            case '\u00cb':
                return 151;
            case '\u00cc':
                return 173;
            case '\u00cd':
                return 220;
            case '\u00ce':
                return 41;
            case '\u00cf':
                return 114;
            case '\u00d0':
                return 171;
            case '\u00d1':
                return 83;
            case '\u00d2':
                return 144;
            case '\u00d3':
                return 209;
            case '\u00d4':
                return 54;
            case '\u00d5':
                return 66;
            case '\u00d6':
                return 67;
            case '\u00d7':
                return 91;
            case '\u00d8':
                return 95;
            case '\u00d9':
                return 48;
            case '\u00da':
                return 189;
            case '\u00db':
                return 137;
            case '\u00dc':
                return 86;
            case '\u00dd':
                return 1;
            case '\u00de':
                return 82;
            case '\u00df':
                return 7;
            case '\u00e0':
                return 2;
            case '\u00e1':
                return 55;
            case '\u00e2':
                return 31;
            case '\u00e3':
                return 135;
            case '\u00e4':
                return 161;
            case '\u00e5':
                return 185;
            case '\u00e6':
                return 132;
            case '\u00e7':
                return 119;
            case '\u00e8':
                return 42;
            case '\u00e9':
                return 8;
            case '\u00ea':
                return 254;
            case '\u00eb':
                return 23;
            case '\u00ec':
                return 229;
            case '\u00ed':
                return 167;
            case '\u00ee':
                return 4;
            case '\u00ef':
                return 246;
            case '\u00f0':
                return 65;
            case '\u00f1':
                return 140;
            case '\u00f2':
                return 174;
            case '\u00f3':
                return 73;
            case '\u00f4':
                return 230;
            case '\u00f5':
                return 60;
            case '\u00f6':
                return 77;
            case '\u00f7':
                return 250;
            case '\u00f8':
                return 39;
            case '\u00f9':
                return 130;
            case '\u00fa':
                return 21;
            case '\u00fb':
                return 20;
            case '\u00fc':
                return 37;
            case '\u00fd':
                return 175;
            case '\u00fe':
                return 26;
            default:
                return 15;
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
