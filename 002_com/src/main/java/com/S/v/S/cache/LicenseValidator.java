package com.S.v.S.cache;

import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.DateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

public final class LicenseValidator {
    public static final String PRIMARY_CODE;
    public static final String SECONDARY_CODE;
    private static final int DEFAULT_LEVEL = 3;
    private final Object wrapped;
    private static final String[] encodedTable;
    private static final String[] decodedTable;

    // Builds the encoded string table that decode() reads from.
    static {
        long key = 37829190193172L;
        String[] strings = new String[32];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u000b';
        int offset = -1;
        decoding: while (true) {
            int salt = 5;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int stageCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int mask = salt;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int savedLimit = limit;
                        char[] savedBuffer = buffer;
                        int savedMask = mask;
                        limit = savedLimit;
                        if (savedLimit <= position) {
                            String decoded = new String(buffer).intern();
                            int finalLimit = limit;
                            switch (currentStage) {
                                case 0:
                                    strings[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    encodedTable = strings;
                                    decodedTable = new String[32];
                                    PRIMARY_CODE = decode(-881734853, 881747684, (int) key);
                                    SECONDARY_CODE = decode(-881734854, -881735727, (int) key);
                                    break decoding;
                                default:
                                    strings[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue decoding;
                                    }
                                    data = "";
                                    dataLength = "".length();
                                    chunkLength = '\u0006';
                                    offset = -1;
                                    break;
                            }
                            salt = 101;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int mixMask = mask;
                    char[] target = buffer;
                    int index = position;
                    while (true) {
                        char[] out = target;
                        int slot = index;
                        int maskValue = mixMask;
                        char original = target[index];
                        int shift;
                        switch (position % 7) {
                            case 0:
                                shift = 24;
                                break;
                            case 1:
                                shift = 97;
                                break;
                            case 2:
                                shift = 17;
                                break;
                            case 3:
                                shift = 110;
                                break;
                            case 4:
                                shift = 110;
                                break;
                            case 5:
                                shift = 36;
                                break;
                            default:
                                shift = 89;
                                break;
                        }
                        out[slot] = (char) (original ^ (maskValue ^ shift));
                        position++;
                        if (mask != 0) {
                            pending = 1;
                            break;
                        }
                        mixMask = mask;
                        target = buffer;
                        index = mask;
                    }
                }
            }
        }
    }

    public LicenseValidator(Object value) {
        this.wrapped = new com.jetbrains.v.v.vp<Object>(value);
    }

    // Verifies the signed license data and answers the given query from it.
    public Object evaluate(Object query) {
        long seed = 116595905403733L;
        long decoderSeed = seed ^ 0x37bbc55e56a9L;
        long decoderKey = decoderSeed >>> 16;
        int decoderChar = (int) (decoderSeed << 48 >>> 48);
        long decodeKey = seed ^ 0x604ad3ca7547L;
        long parserKey = seed ^ 0x19368b849ae6L;
        long loadKey = seed ^ 0xfa03441edc5L;
        long lookupKey = seed ^ 0xe93e9127f4aL;
        long paramsSeed = seed ^ 0x73eccbf4b311L;
        long paramsKey = paramsSeed >>> 16;
        int paramsChar = (int) (paramsSeed << 48 >>> 48);
        long verifyKey = seed ^ 0x67638220245eL;
        int[] flags = CacheManager.controlFlags();
        try {
            Object[] payloadArgs = MemberResolver.args((com.jetbrains.v.v.vp) wrapped);
            Method payloadMethod = MemberResolver.resolve(1962345362425175369L, seed);
            Object payload;
            try {
                payload = payloadMethod.invoke(null, payloadArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object source;
            converted: {
                try {
                    source = query;
                    if (flags != null) {
                        break converted;
                    }
                    if (source instanceof VersionMarker) {
                        return payload;
                    }
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                Object[] factoryArgs = MemberResolver.args(null, new Class[]{Function.class}, FunctionHolder.HANDLER);
                Method factoryMethod = MemberResolver.resolve(1961228040827865081L, seed);
                Object converterObject;
                try {
                    converterObject = factoryMethod.invoke(null, factoryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Function converter = (Function) converterObject;
                Object[] applyArgs = MemberResolver.args(payload);
                Method applyMethod = MemberResolver.resolve(1951942180952084106L, seed);
                try {
                    source = applyMethod.invoke(converter, applyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object fields = source;
            Object[] dataArgs = MemberResolver.args(fields, 1);
            Method dataFieldMethod = MemberResolver.resolve(1962020241490376641L, seed);
            Object dataField;
            try {
                dataField = dataFieldMethod.invoke(null, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] dataDecodeArgs = MemberResolver.args(String.valueOf(dataField).getBytes(StandardCharsets.UTF_8));
            Method dataDecodeMethod = MemberResolver.resolve(1961934082518858996L, seed);
            byte[] decodedData;
            try {
                decodedData = (byte[]) dataDecodeMethod.invoke(null, dataDecodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            byte[] licenseData = decodedData;
            Object[] signatureArgs = MemberResolver.args(fields, 2);
            Method signatureFieldMethod = MemberResolver.resolve(1962020241490376641L, seed);
            Object signatureField;
            try {
                signatureField = signatureFieldMethod.invoke(null, signatureArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] signatureDecodeArgs = MemberResolver.args(String.valueOf(signatureField).getBytes(StandardCharsets.UTF_8));
            Method signatureDecodeMethod = MemberResolver.resolve(1961934082518858996L, seed);
            byte[] decodedSignature;
            try {
                decodedSignature = (byte[]) signatureDecodeMethod.invoke(null, signatureDecodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            byte[] signatureBytes = decodedSignature;
            com.jetbrains.v.S.U parser = com.jetbrains.v.S.U.v(parserKey,
                    (String) com.product.core.util.NumberDecoder.of(decoderKey, (char) decoderChar).decode(decodeKey));
            Class certificateClass = Certificate.class;
            Class wrapperClass = com.jetbrains.v.v.vp.class;
            Object[] certificateArgs = MemberResolver.args(fields, 3);
            Method certificateFieldMethod = MemberResolver.resolve(1962020241490376641L, seed);
            Object certificateField;
            try {
                certificateField = certificateFieldMethod.invoke(null, certificateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] certificateDecodeArgs = MemberResolver.args(String.valueOf(certificateField).getBytes(StandardCharsets.UTF_8));
            Method certificateDecodeMethod = MemberResolver.resolve(1961934082518858996L, seed);
            byte[] certificateBytes;
            try {
                certificateBytes = (byte[]) certificateDecodeMethod.invoke(null, certificateDecodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] trustArgs = MemberResolver.noArgs();
            Method trustMethod = MemberResolver.resolve(1954040015516453951L, seed);
            Set trustedSet;
            try {
                trustedSet = (Set) trustMethod.invoke(null, trustArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] loadArgs = MemberResolver.args(
                    (com.jetbrains.v.v.vp) wrapperClass.cast(parser.v(loadKey, certificateBytes, trustedSet, false)));
            Method loadMethod = MemberResolver.resolve(1962345362425175369L, seed);
            Object certificateObject;
            try {
                certificateObject = loadMethod.invoke(null, loadArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Certificate certificate = (Certificate) certificateClass.cast(certificateObject);
            Object[] verifierArgs = MemberResolver.args(lookupKey, decode(428205690 + 23018, -428205690 - 29343, (int) seed));
            Method verifierMethod = MemberResolver.resolve(1962136761149075582L, seed);
            com.jetbrains.v.v.t verifier;
            try {
                verifier = (com.jetbrains.v.v.t) verifierMethod.invoke(null, verifierArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object current;
            boolean valid;
            verified: {
                signatureCheck: {
                    Object publicKey;
                    rsaKeyReady: {
                        Throwable failure;
                        failed: {
                            Throwable error;
                            try {
                                if (verifier == null) {
                                    break signatureCheck;
                                }
                                try {
                                    Object[] keyArgs = MemberResolver.noArgs();
                                    Method keyMethod = MemberResolver.resolve(1962078668336837713L, seed);
                                    try {
                                        publicKey = (PublicKey) keyMethod.invoke(certificate, keyArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (flags == null) {
                                        try {
                                            if (!(publicKey instanceof RSAPublicKey)) {
                                                break signatureCheck;
                                            }
                                            Class rsaKeyClass = RSAPublicKey.class;
                                            Object[] rsaKeyArgs = MemberResolver.noArgs();
                                            Method rsaKeyMethod = MemberResolver.resolve(1962078668336837713L, seed);
                                            PublicKey rsaKey;
                                            try {
                                                rsaKey = (PublicKey) rsaKeyMethod.invoke(certificate, rsaKeyArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            publicKey = rsaKeyClass.cast(rsaKey);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break failed;
                                        }
                                    }
                                    break rsaKeyReady;
                                } catch (Throwable e) {
                                    error = e;
                                }
                            } catch (Throwable e) {
                                try {
                                    throw unwrap(e);
                                } catch (Throwable rethrown) {
                                    error = rethrown;
                                }
                            }
                            try {
                                throw unwrap(error);
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                        throw unwrap(failure);
                    }
                    current = (RSAPublicKey) publicKey;
                    Object modulusTarget = current;
                    Object[] modulusArgs = MemberResolver.noArgs();
                    Method modulusMethod = MemberResolver.resolve(1956093107206484744L, seed);
                    BigInteger modulus;
                    try {
                        modulus = (BigInteger) modulusMethod.invoke(modulusTarget, modulusArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object exponentTarget = current;
                    Object[] exponentArgs = MemberResolver.noArgs();
                    Method exponentMethod = MemberResolver.resolve(1956009784189604082L, seed);
                    BigInteger exponent;
                    try {
                        exponent = (BigInteger) exponentMethod.invoke(exponentTarget, exponentArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] verifyArgs = MemberResolver.args(verifyKey, verifier,
                            new com.jetbrains.v.v.v.v.v.S.K(false, modulus, exponent, paramsKey, (char) paramsChar),
                            licenseData, signatureBytes);
                    Method verifyMethod = MemberResolver.resolve(1956209438843440380L, seed);
                    boolean rsaValid;
                    try {
                        rsaValid = (Boolean) verifyMethod.invoke(null, verifyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    valid = rsaValid;
                    if (flags == null) {
                        break verified;
                    }
                }
                Object[] signatureInstanceArgs = MemberResolver.args(decode(428205690 + 23019, -428205690 - 27396, (int) seed));
                Method signatureInstanceMethod = MemberResolver.resolve(1956135787212284206L, seed);
                Signature signature;
                try {
                    signature = (Signature) signatureInstanceMethod.invoke(null, signatureInstanceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                current = signature;
                Object initTarget = current;
                Object[] initArgs = MemberResolver.args(certificate);
                Method initMethod = MemberResolver.resolve(1955779966975983039L, seed);
                try {
                    initMethod.invoke(initTarget, initArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object updateTarget = current;
                Object[] updateArgs = MemberResolver.args(licenseData);
                Method updateMethod = MemberResolver.resolve(1955745454198819188L, seed);
                try {
                    updateMethod.invoke(updateTarget, updateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object verifyTarget = current;
                Object[] checkArgs = MemberResolver.args(signatureBytes);
                Method checkMethod = MemberResolver.resolve(1955903919138100674L, seed);
                try {
                    valid = (Boolean) checkMethod.invoke(verifyTarget, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            boolean matches;
            bound: {
                try {
                    matches = valid;
                    if (flags != null) {
                        break bound;
                    }
                    if (!matches) {
                        return null;
                    }
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                current = MessageFormatterHelper.hash(licenseData,
                        ObjectMatcher.matcherFor(decode(428205690 + 23020, -428205690 - 29071, (int) seed)));
                Object[] idArgs = MemberResolver.args(fields, 0);
                Method idMethod = MemberResolver.resolve(1962020241490376641L, seed);
                Object idField;
                try {
                    idField = idMethod.invoke(null, idArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                matches = idField.equals(current);
            }
            if (matches) {
                Object none = null;
                int matched;
                presence: {
                    notPresence: {
                        try {
                            matched = query instanceof PresenceMarker ? 1 : 0;
                            if (flags != null) {
                                break presence;
                            }
                            if (matched == 0) {
                                break notPresence;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return Boolean.TRUE;
                    }
                    matched = query instanceof ValueMarker ? 1 : 0;
                }
                valueCheck: {
                    try {
                        if (flags != null) {
                            break valueCheck;
                        }
                        if (matched != 0) {
                            return current;
                        }
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    matched = query instanceof TooltipKey ? 1 : 0;
                }
                tooltipCheck: {
                    notTooltip: {
                        try {
                            if (flags != null) {
                                break tooltipCheck;
                            }
                            if (matched == 0) {
                                break notTooltip;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return MessageFormatterHelper.hash(licenseData,
                                ObjectMatcher.matcherFor(decode(428205690 + 23021, 428205690 + 28506, (int) seed)));
                    }
                    matched = query instanceof RetryDefaults ? 1 : 0;
                }
                retryDefaultsCheck: {
                    notRetryDefaults: {
                        try {
                            if (flags != null) {
                                break retryDefaultsCheck;
                            }
                            if (matched == 0) {
                                break notRetryDefaults;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return MessageFormatterHelper.hash(licenseData,
                                ObjectMatcher.matcherFor(decode(428205690 + 23014, 428205690 + 14102, (int) seed)));
                    }
                    matched = query instanceof RetryOptions ? 1 : 0;
                }
                retryOptionsCheck: {
                    notRetryOptions: {
                        try {
                            if (flags != null) {
                                break retryOptionsCheck;
                            }
                            if (matched == 0) {
                                break notRetryOptions;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return MessageFormatterHelper.hash(licenseData,
                                ObjectMatcher.matcherFor(decode(428205690 + 23015, -428205690 - 28075, (int) seed)));
                    }
                    matched = query instanceof TextMarker ? 1 : 0;
                }
                textCheck: {
                    notText: {
                        try {
                            if (flags != null) {
                                break textCheck;
                            }
                            if (matched == 0) {
                                break notText;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return MessageFormatterHelper.hash(licenseData,
                                ObjectMatcher.matcherFor(decode(428205690 + 23016, -428205690 - 18285, (int) seed)));
                    }
                    matched = query instanceof BooleanMarker ? 1 : 0;
                }
                booleanCheck: {
                    notBoolean: {
                        try {
                            if (flags != null) {
                                break booleanCheck;
                            }
                            if (matched == 0) {
                                break notBoolean;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return Boolean.valueOf(String.valueOf(MessageFormatterHelper.hash(licenseData,
                                ObjectMatcher.matcherFor(decode(428205690 + 23017, 428205690 + 15598, (int) seed)))));
                    }
                    matched = query instanceof SubjectMarker ? 1 : 0;
                }
                subjectCheck: {
                    notSubject: {
                        try {
                            if (flags != null) {
                                break subjectCheck;
                            }
                            if (matched == 0) {
                                break notSubject;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return MessageFormatterHelper.hash(licenseData,
                                ObjectMatcher.matcherFor(decode(428205690 + 23026, 428205690 + 19334, (int) seed)));
                    }
                    matched = query instanceof LabelMarker ? 1 : 0;
                }
                labelCheck: {
                    notLabel: {
                        try {
                            if (flags != null) {
                                break labelCheck;
                            }
                            if (matched == 0) {
                                break notLabel;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return MessageFormatterHelper.hash(licenseData,
                                ObjectMatcher.matcherFor(decode(428205690 + 23027, -428205690 - 21284, (int) seed)));
                    }
                    matched = query instanceof FlagQuery ? 1 : 0;
                }
                flagQueryCheck: {
                    notFlagQuery: {
                        try {
                            if (flags != null) {
                                break flagQueryCheck;
                            }
                            if (matched == 0) {
                                break notFlagQuery;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return Boolean.parseBoolean(String.valueOf(MessageFormatterHelper.hash(licenseData,
                                ObjectMatcher.matcherFor(decode(428205690 + 23028, 428205690 + 16840, (int) seed)),
                                ((FlagQuery) query).key())));
                    }
                    matched = Boolean.parseBoolean(String.valueOf(MessageFormatterHelper.hash(licenseData,
                            ObjectMatcher.matcherFor(decode(428205690 + 23029, -428205690 + -(char) -30017, (int) seed))))) ? 1 : 0;
                }
                int flagEnabled = matched;
                Object rawCount;
                countResolved: {
                    boolean isFlag;
                    prefixCheck: {
                        notFlag: {
                            try {
                                isFlag = query instanceof FlagMarker;
                                if (flags != null) {
                                    break prefixCheck;
                                }
                                if (!isFlag) {
                                    break notFlag;
                                }
                            } catch (Throwable e) {
                                throw unwrap(e);
                            }
                            return flagEnabled != 0;
                        }
                        try {
                            rawCount = query;
                            if (flags != null) {
                                break countResolved;
                            }
                            isFlag = rawCount instanceof PrefixMarker;
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                    }
                    if (isFlag) {
                        return hasPrefix(licenseData);
                    }
                    rawCount = MessageFormatterHelper.hash(licenseData,
                            ObjectMatcher.matcherFor(decode(428205690 + 23022, 428205690 + 19479, (int) seed)));
                }
                Object countSource = rawCount;
                int parsedCount;
                countParsed: {
                    Object countText;
                    countReady: {
                        countPresent: {
                            Throwable failure;
                            try {
                                countText = countSource;
                                if (flags != null) {
                                    break countReady;
                                }
                                try {
                                    if (countText == null) {
                                        parsedCount = 0;
                                        break countParsed;
                                    }
                                    break countPresent;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            } catch (Throwable e) {
                                try {
                                    throw unwrap(e);
                                } catch (Throwable rethrown) {
                                    failure = rethrown;
                                }
                            }
                            throw unwrap(failure);
                        }
                        countText = countSource;
                    }
                    parsedCount = (int) Float.parseFloat(String.valueOf(countText));
                }
                int dayCount = parsedCount;
                boolean isKind;
                countCheck: {
                    notCount: {
                        try {
                            isKind = query instanceof CountMarker;
                            if (flags != null) {
                                break countCheck;
                            }
                            if (!isKind) {
                                break notCount;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return dayCount;
                    }
                    isKind = query instanceof DateMarker;
                }
                dateCheck: {
                    notDate: {
                        try {
                            if (flags != null) {
                                break dateCheck;
                            }
                            if (!isKind) {
                                break notDate;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return parseDate(MessageFormatterHelper.hash(licenseData, ObjectMatcher.matcherFor(((DateMarker) query).key()),
                                ObjectMatcher.matcherFor(decode(428205690 + 23023, 428205690 + 26459, (int) seed))));
                    }
                    isKind = query instanceof NextDateMarker;
                }
                nextDateCheck: {
                    notNextDate: {
                        try {
                            if (flags != null) {
                                break nextDateCheck;
                            }
                            if (!isKind) {
                                break notNextDate;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        Object nextDate = parseDate(MessageFormatterHelper.hash(licenseData,
                                ObjectMatcher.matcherFor(((NextDateMarker) query).key()),
                                ObjectMatcher.matcherFor(decode(428205690 + 23024, -428205690 - 30282, (int) seed))));
                        Object baseDate;
                        nextDateReady: {
                            nextDatePresent: {
                                Throwable failure;
                                try {
                                    baseDate = nextDate;
                                    if (flags != null) {
                                        break nextDateReady;
                                    }
                                    try {
                                        if (baseDate == null) {
                                            return null;
                                        }
                                        break nextDatePresent;
                                    } catch (Throwable e) {
                                        failure = e;
                                    }
                                } catch (Throwable e) {
                                    try {
                                        throw unwrap(e);
                                    } catch (Throwable rethrown) {
                                        failure = rethrown;
                                    }
                                }
                                throw unwrap(failure);
                            }
                            baseDate = nextDate;
                        }
                        return addDays(baseDate, 1);
                    }
                    isKind = query instanceof ExpiryMarker;
                }
                expiryCheck: {
                    notExpiry: {
                        try {
                            if (flags != null) {
                                break expiryCheck;
                            }
                            if (!isKind) {
                                break notExpiry;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        return parseDate(MessageFormatterHelper.hash(licenseData, ObjectMatcher.matcherFor(((ExpiryMarker) query).key()),
                                ObjectMatcher.matcherFor(decode(428205690 + 23025, 428205690 + 12266, (int) seed))));
                    }
                    isKind = query instanceof DateCheck;
                }
                dateCheckBranch: {
                    notDateCheck: {
                        try {
                            if (flags != null) {
                                break dateCheckBranch;
                            }
                            if (!isKind) {
                                break notDateCheck;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        DateCheck check = (DateCheck) query;
                        return checkValue(MessageFormatterHelper.hash(licenseData, ObjectMatcher.matcherFor(check.key()),
                                ObjectMatcher.matcherFor(decode(428205690 + 23034, 428205690 + 27451, (int) seed))),
                                check.date());
                    }
                    isKind = query instanceof ConvertedMarker;
                }
                convertedCheck: {
                    notConverted: {
                        try {
                            if (flags != null) {
                                break convertedCheck;
                            }
                            if (!isKind) {
                                break notConverted;
                            }
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        ObjectMatcher matcher = ObjectMatcher.matcherFor(((ConvertedMarker) query).key());
                        return matcher.convert(MessageFormatterHelper.hash(licenseData, matcher,
                                ObjectMatcher.matcherFor(decode(428205690 + 23035, 428205690 + 18508, (int) seed))));
                    }
                    isKind = query instanceof DateRangeCheck;
                }
                Object target;
                durationBranch: {
                    rangeSkipped: {
                        notRange: {
                            try {
                                if (flags != null) {
                                    break rangeSkipped;
                                }
                                if (!isKind) {
                                    break notRange;
                                }
                            } catch (Throwable e) {
                                throw unwrap(e);
                            }
                            DateRangeCheck rangeCheck = (DateRangeCheck) query;
                            Object entry = MessageFormatterHelper.hash(licenseData, ObjectMatcher.matcherFor(rangeCheck.key()),
                                    ObjectMatcher.matcherFor(decode(428205690 + 23036, 428205690 + (char) -27644, (int) seed)),
                                    ObjectMatcher.matcherFor(decode(428205690 + 23024, -428205690 - 30282, (int) seed)),
                                    ObjectMatcher.matcherFor(decode(428205690 + 23034, 428205690 + 27451, (int) seed)));
                            rangeRejected: {
                                Object parsed;
                                entryParsed: {
                                    entryMatches: {
                                        Throwable failure;
                                        try {
                                            if (entry == null) {
                                                break rangeRejected;
                                            }
                                            try {
                                                parsed = rangeCheck.key();
                                                if (flags == null) {
                                                    if (!((String) parsed).equals(((Object[]) Object[].class.cast(entry))[0])) {
                                                        break rangeRejected;
                                                    }
                                                    break entryMatches;
                                                }
                                                break entryParsed;
                                            } catch (Throwable e) {
                                                failure = e;
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                throw unwrap(e);
                                            } catch (Throwable rethrown) {
                                                failure = rethrown;
                                            }
                                        }
                                        throw unwrap(failure);
                                    }
                                    parsed = parseDate(((Object[]) Object[].class.cast(entry))[1]);
                                }
                                Object entryDate = parsed;
                                Object candidate;
                                candidateReady: {
                                    hasEntryDate: {
                                        try {
                                            candidate = entryDate;
                                            if (flags != null) {
                                                break candidateReady;
                                            }
                                            if (candidate != null) {
                                                break hasEntryDate;
                                            }
                                        } catch (Throwable e) {
                                            throw unwrap(e);
                                        }
                                        return true;
                                    }
                                    candidate = addDays(entryDate, 1);
                                }
                                Object nextDay = candidate;
                                int state;
                                stateReady: {
                                    notActive: {
                                        Date limitDate;
                                        dateChosen: {
                                            DateRangeCheck selected;
                                            selectedReady: {
                                                useSecondary: {
                                                    Throwable failure;
                                                    innerFailed: {
                                                        Throwable error;
                                                        middleFailed: {
                                                            Throwable cause;
                                                            try {
                                                                Predicate todayMatcher = dateMatcher(new Date());
                                                                Object[] todayArgs = MemberResolver.args(nextDay);
                                                                Method todayMethod = MemberResolver.resolve(1952144941544346551L, seed);
                                                                try {
                                                                    state = ((Boolean) todayMethod.invoke(todayMatcher,
                                                                            todayArgs)).booleanValue() ? 1 : 0;
                                                                } catch (InvocationTargetException e) {
                                                                    throw e.getTargetException();
                                                                }
                                                                if (flags != null) {
                                                                    break stateReady;
                                                                }
                                                                try {
                                                                    if (state != 0) {
                                                                        try {
                                                                            selected = rangeCheck;
                                                                            if (flags == null) {
                                                                                try {
                                                                                    Predicate rangeMatcher = dateMatcher(selected.primaryDate());
                                                                                    Object[] rangeArgs = MemberResolver.args(rangeCheck.secondaryDate());
                                                                                    Method rangeMethod = MemberResolver.resolve(1952144941544346551L, seed);
                                                                                    boolean primaryMatches;
                                                                                    try {
                                                                                        primaryMatches = (Boolean) rangeMethod.invoke(rangeMatcher,
                                                                                                rangeArgs);
                                                                                    } catch (InvocationTargetException e) {
                                                                                        throw e.getTargetException();
                                                                                    }
                                                                                    if (primaryMatches) {
                                                                                        limitDate = rangeCheck.primaryDate();
                                                                                        break dateChosen;
                                                                                    }
                                                                                    break useSecondary;
                                                                                } catch (Throwable e) {
                                                                                    failure = e;
                                                                                    break innerFailed;
                                                                                }
                                                                            }
                                                                            break selectedReady;
                                                                        } catch (Throwable e) {
                                                                            error = e;
                                                                            break middleFailed;
                                                                        }
                                                                    }
                                                                    break notActive;
                                                                } catch (Throwable e) {
                                                                    cause = e;
                                                                }
                                                            } catch (Throwable e) {
                                                                try {
                                                                    throw unwrap(e);
                                                                } catch (Throwable rethrown) {
                                                                    cause = rethrown;
                                                                }
                                                            }
                                                            try {
                                                                throw unwrap(cause);
                                                            } catch (Throwable e) {
                                                                error = e;
                                                            }
                                                        }
                                                        try {
                                                            throw unwrap(error);
                                                        } catch (Throwable e) {
                                                            failure = e;
                                                        }
                                                    }
                                                    throw unwrap(failure);
                                                }
                                                selected = rangeCheck;
                                            }
                                            limitDate = selected.secondaryDate();
                                        }
                                        Predicate limitMatcher;
                                        Object shifted;
                                        try {
                                            limitMatcher = dateMatcher(limitDate);
                                            shifted = dayCount > 0 ? addDays(nextDay, dayCount) : nextDay;
                                        } catch (Throwable e) {
                                            throw unwrap(e);
                                        }
                                        Object[] limitArgs = MemberResolver.args(shifted);
                                        Method limitMethod = MemberResolver.resolve(1952144941544346551L, seed);
                                        boolean result;
                                        try {
                                            result = (Boolean) limitMethod.invoke(limitMatcher, limitArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        return result;
                                    }
                                    state = dayCount;
                                }
                                stateComputed: {
                                    compareStored: {
                                        extended: {
                                            Throwable failure;
                                            extendedFailed: {
                                                Throwable error;
                                                try {
                                                    if (flags != null) {
                                                        break stateComputed;
                                                    }
                                                    try {
                                                        if (state > 0) {
                                                            try {
                                                                state = rangeCheck.isExtended() ? 1 : 0;
                                                                if (flags != null) {
                                                                    break stateComputed;
                                                                }
                                                                if (state != 0) {
                                                                    break extended;
                                                                }
                                                            } catch (Throwable e) {
                                                                failure = e;
                                                                break extendedFailed;
                                                            }
                                                        }
                                                        break compareStored;
                                                    } catch (Throwable e) {
                                                        error = e;
                                                    }
                                                } catch (Throwable e) {
                                                    try {
                                                        throw unwrap(e);
                                                    } catch (Throwable rethrown) {
                                                        error = rethrown;
                                                    }
                                                }
                                                try {
                                                    throw unwrap(error);
                                                } catch (Throwable e) {
                                                    failure = e;
                                                }
                                            }
                                            throw unwrap(failure);
                                        }
                                        Object graceStart = addDays(new Date(), -dayCount);
                                        try {
                                            Predicate graceMatcher = dateMatcher(graceStart);
                                            Object[] graceArgs = MemberResolver.args(nextDay);
                                            Method graceMethod = MemberResolver.resolve(1952144941544346551L, seed);
                                            try {
                                                state = ((Boolean) graceMethod.invoke(graceMatcher, graceArgs))
                                                        .booleanValue() ? 1 : 0;
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (flags != null) {
                                                break stateComputed;
                                            }
                                            if (state == 0) {
                                                break compareStored;
                                            }
                                        } catch (Throwable e) {
                                            throw unwrap(e);
                                        }
                                        Predicate secondaryMatcher = dateMatcher(rangeCheck.secondaryDate());
                                        Object[] extendedArgs = MemberResolver.args(addDays(nextDay, dayCount));
                                        Method extendedMethod = MemberResolver.resolve(1952144941544346551L, seed);
                                        boolean result;
                                        try {
                                            result = (Boolean) extendedMethod.invoke(secondaryMatcher, extendedArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        return result;
                                    }
                                    state = checkValue(((Object[]) Object[].class.cast(entry))[2], rangeCheck.secondaryDate()) ? 1 : 0;
                                }
                                return state != 0;
                            }
                            return false;
                        }
                        try {
                            target = query;
                            if (flags != null) {
                                break durationBranch;
                            }
                            isKind = target instanceof DurationMarker;
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                    }
                    if (!isKind) {
                        return none;
                    }
                    target = query;
                }
                DurationMarker duration = (DurationMarker) target;
                Object entry = MessageFormatterHelper.hash(licenseData, ObjectMatcher.matcherFor(duration.key()),
                        ObjectMatcher.matcherFor(decode(428205690 + 23036, 428205690 + (char) -27644, (int) seed)),
                        ObjectMatcher.matcherFor(decode(428205690 + 23034, 428205690 + 27451, (int) seed)),
                        ObjectMatcher.matcherFor(decode(428205690 + 23024, -428205690 - 30282, (int) seed)));
                Object stored;
                storedResolved: {
                    boolean same;
                    storedCompared: {
                        keyMatches: {
                            Throwable failure;
                            try {
                                if (entry == null) {
                                    return null;
                                }
                                try {
                                    same = duration.key().equals(((Object[]) Object[].class.cast(entry))[0]);
                                    if (flags == null) {
                                        if (!same) {
                                            return null;
                                        }
                                        break keyMatches;
                                    }
                                    break storedCompared;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            } catch (Throwable e) {
                                try {
                                    throw unwrap(e);
                                } catch (Throwable rethrown) {
                                    failure = rethrown;
                                }
                            }
                            throw unwrap(failure);
                        }
                        try {
                            stored = ((Object[]) Object[].class.cast(entry))[1];
                            if (flags != null) {
                                break storedResolved;
                            }
                            same = checkValue(stored, duration.referenceDate());
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                    }
                    if (same) {
                        return null;
                    }
                    stored = parseDate(((Object[]) Object[].class.cast(entry))[2]);
                }
                Object expiry = stored;
                Object candidate;
                nextDayReady: {
                    try {
                        candidate = expiry;
                        if (flags != null) {
                            break nextDayReady;
                        }
                        if (candidate == null) {
                            return null;
                        }
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    candidate = addDays(expiry, 1);
                }
                Object deadline = candidate;
                Date now = new Date();
                Predicate nowMatcher = dateMatcher(now);
                int state;
                stateSet: {
                    activeWindow: {
                        notifyWindow: {
                            Throwable failure;
                            try {
                                Object[] nowArgs = MemberResolver.args(deadline);
                                Method nowMethod = MemberResolver.resolve(1952144941544346551L, seed);
                                try {
                                    state = ((Boolean) nowMethod.invoke(nowMatcher, nowArgs)).booleanValue() ? 1 : 0;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (flags != null) {
                                    break stateSet;
                                }
                                try {
                                    if (state != 0) {
                                        if (flagEnabled != 0) {
                                            return null;
                                        }
                                        break notifyWindow;
                                    }
                                    break activeWindow;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            } catch (Throwable e) {
                                try {
                                    throw unwrap(e);
                                } catch (Throwable rethrown) {
                                    failure = rethrown;
                                }
                            }
                            throw unwrap(failure);
                        }
                        Object twoWeeksBefore = addDays(expiry, -14);
                        Object pending;
                        twelveDayCheck: {
                            try {
                                pending = nowMatcher;
                                if (flags != null) {
                                    break twelveDayCheck;
                                }
                                Object[] earlyArgs = MemberResolver.args(twoWeeksBefore);
                                Method earlyMethod = MemberResolver.resolve(1952144941544346551L, seed);
                                Object matcherTarget = pending;
                                boolean early;
                                try {
                                    early = (Boolean) earlyMethod.invoke(matcherTarget, earlyArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (early) {
                                    return null;
                                }
                            } catch (Throwable e) {
                                throw unwrap(e);
                            }
                            pending = addDays(expiry, -12);
                        }
                        Object twelveDaysBefore = pending;
                        Object nextPending;
                        weekResolved: {
                            notWarning: {
                                infoWarning: {
                                    Throwable failure;
                                    warningFailed: {
                                        Throwable error;
                                        try {
                                            nextPending = nowMatcher;
                                            if (flags != null) {
                                                break weekResolved;
                                            }
                                            try {
                                                Object[] twelveArgs = MemberResolver.args(twelveDaysBefore);
                                                Method twelveMethod = MemberResolver.resolve(1952144941544346551L, seed);
                                                Object matcherObject = nextPending;
                                                boolean reached;
                                                try {
                                                    reached = (Boolean) twelveMethod.invoke(matcherObject, twelveArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                if (reached) {
                                                    try {
                                                        if (hasPrefix(licenseData)) {
                                                            return null;
                                                        }
                                                        break infoWarning;
                                                    } catch (Throwable e) {
                                                        failure = e;
                                                        break warningFailed;
                                                    }
                                                }
                                                break notWarning;
                                            } catch (Throwable e) {
                                                error = e;
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                throw unwrap(e);
                                            } catch (Throwable rethrown) {
                                                error = rethrown;
                                            }
                                        }
                                        try {
                                            throw unwrap(error);
                                        } catch (Throwable e) {
                                            failure = e;
                                        }
                                    }
                                    throw unwrap(failure);
                                }
                                NotificationSeverity severity = NotificationSeverity.INFO;
                                int days = daysBetween(now, deadline);
                                String template = decode(428205690 + 23037, 428205690 + 20060, (int) seed);
                                Object[] formatArgs = new Object[2];
                                formatArgs[0] = duration.displayName();
                                Class functionClass = Function.class;
                                Object[] factoryArgs = MemberResolver.args(null, new Class[]{Function.class}, FunctionFactory.HANDLER);
                                Method factoryMethod = MemberResolver.resolve(1961228040827865081L, seed);
                                Object formatterObject;
                                try {
                                    formatterObject = factoryMethod.invoke(null, factoryArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Function formatter = (Function) functionClass.cast(formatterObject);
                                Object[] applyArgs = MemberResolver.args(expiry);
                                Method applyMethod = MemberResolver.resolve(1951942180952084106L, seed);
                                Object formatted;
                                try {
                                    formatted = applyMethod.invoke(formatter, applyArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                formatArgs[1] = formatted;
                                return newNotification(severity, days,
                                        com.intellij.ide.plugins.startup.MessageFormatter.format(template, formatArgs));
                            }
                            nextPending = addDays(expiry, -7);
                        }
                        Object weekBefore = nextPending;
                        boolean outcome;
                        weekChecked: {
                            try {
                                Object[] weekArgs = MemberResolver.args(weekBefore);
                                Method weekMethod = MemberResolver.resolve(1952144941544346551L, seed);
                                try {
                                    outcome = (Boolean) weekMethod.invoke(nowMatcher, weekArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (flags != null) {
                                    break weekChecked;
                                }
                                if (outcome) {
                                    return null;
                                }
                            } catch (Throwable e) {
                                throw unwrap(e);
                            }
                            outcome = hasPrefix(licenseData);
                        }
                        if (outcome) {
                            return newCountdownNotification(duration, daysBetween(now, deadline));
                        }
                        NotificationSeverity severity = NotificationSeverity.WARN;
                        int days = daysBetween(now, deadline);
                        String template = decode(428205690 + 23030, -428205690 - 13158, (int) seed);
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = duration.displayName();
                        Class functionClass = Function.class;
                        Object[] factoryArgs = MemberResolver.args(null, new Class[]{Function.class}, FunctionFactory.HANDLER);
                        Method factoryMethod = MemberResolver.resolve(1961228040827865081L, seed);
                        Object formatterObject;
                        try {
                            formatterObject = factoryMethod.invoke(null, factoryArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Function formatter = (Function) functionClass.cast(formatterObject);
                        Object[] applyArgs = MemberResolver.args(expiry);
                        Method applyMethod = MemberResolver.resolve(1951942180952084106L, seed);
                        Object formatted;
                        try {
                            formatted = applyMethod.invoke(formatter, applyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        formatArgs[1] = formatted;
                        return newNotification(severity, days,
                                com.intellij.ide.plugins.startup.MessageFormatter.format(template, formatArgs));
                    }
                    state = dayCount;
                }
                if (state > 0) {
                    Object graceStart = addDays(now, -dayCount);
                    Object pending;
                    graceResolved: {
                        Throwable failure;
                        try {
                            pending = dateMatcher(graceStart);
                            if (flags != null) {
                                break graceResolved;
                            }
                            try {
                                Object[] graceArgs = MemberResolver.args(deadline);
                                Method graceMethod = MemberResolver.resolve(1952144941544346551L, seed);
                                Object matcherTarget = pending;
                                boolean inGrace;
                                try {
                                    inGrace = (Boolean) graceMethod.invoke(matcherTarget, graceArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (inGrace) {
                                    pending = addDays(expiry, dayCount);
                                    break graceResolved;
                                }
                                return null;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        } catch (Throwable e) {
                            try {
                                throw unwrap(e);
                            } catch (Throwable rethrown) {
                                failure = rethrown;
                            }
                        }
                        throw unwrap(failure);
                    }
                    Object extendedExpiry = pending;
                    int margin;
                    marginResolved: {
                        noPrefix: {
                            try {
                                margin = hasPrefix(licenseData) ? 1 : 0;
                                if (flags != null) {
                                    break marginResolved;
                                }
                                if (margin == 0) {
                                    break noPrefix;
                                }
                            } catch (Throwable e) {
                                throw unwrap(e);
                            }
                            return newDateNotification(duration, extendedExpiry);
                        }
                        margin = flagEnabled;
                    }
                    marginChecked: {
                        marginReady: {
                            Throwable failure;
                            try {
                                if (flags != null) {
                                    break marginReady;
                                }
                                try {
                                    if (margin != 0) {
                                        margin = Math.max(0, Math.min(3, dayCount - 3));
                                        break marginReady;
                                    }
                                    break marginChecked;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            } catch (Throwable e) {
                                try {
                                    throw unwrap(e);
                                } catch (Throwable rethrown) {
                                    failure = rethrown;
                                }
                            }
                            throw unwrap(failure);
                        }
                        int offsetDays = margin;
                        Object[] marginArgs = MemberResolver.args(addDays(deadline, offsetDays));
                        Method marginMethod = MemberResolver.resolve(1952144941544346551L, seed);
                        boolean withinMargin;
                        try {
                            withinMargin = (Boolean) marginMethod.invoke(nowMatcher, marginArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!withinMargin) {
                            String template = decode(428205690 + 23031, -428205690 - 16270, (int) seed);
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = duration.displayName();
                            Object[] factoryArgs = MemberResolver.args(null, new Class[]{Function.class}, FunctionFactory.HANDLER);
                            Method factoryMethod = MemberResolver.resolve(1961228040827865081L, seed);
                            Object formatterObject;
                            try {
                                formatterObject = factoryMethod.invoke(null, factoryArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Function formatter = (Function) formatterObject;
                            Object[] applyArgs = MemberResolver.args(extendedExpiry);
                            Method applyMethod = MemberResolver.resolve(1951942180952084106L, seed);
                            Object formatted;
                            try {
                                formatted = applyMethod.invoke(formatter, applyArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            formatArgs[1] = formatted;
                            return newSimpleNotification(com.intellij.ide.plugins.startup.MessageFormatter.format(template, formatArgs));
                        }
                        if (flags == null) {
                            return null;
                        }
                    }
                    String template = decode(428205690 + 23032, 428205690 + 27304, (int) seed);
                    Object[] formatArgs = new Object[3];
                    formatArgs[0] = duration.displayName();
                    Object[] factoryArgs = MemberResolver.args(null, new Class[]{Function.class}, FunctionFactory.HANDLER);
                    Method factoryMethod = MemberResolver.resolve(1961228040827865081L, seed);
                    Object formatterObject;
                    try {
                        formatterObject = factoryMethod.invoke(null, factoryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Function formatter = (Function) formatterObject;
                    Object[] applyArgs = MemberResolver.args(expiry);
                    Method applyMethod = MemberResolver.resolve(1951942180952084106L, seed);
                    Object formatted;
                    try {
                        formatted = applyMethod.invoke(formatter, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    formatArgs[1] = formatted;
                    Object[] secondFactoryArgs = MemberResolver.args(null, new Class[]{Function.class}, FunctionFactory.HANDLER);
                    Method secondFactoryMethod = MemberResolver.resolve(1961228040827865081L, seed);
                    Object secondFormatterObject;
                    try {
                        secondFormatterObject = secondFactoryMethod.invoke(null, secondFactoryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Function secondFormatter = (Function) secondFormatterObject;
                    Object[] secondApplyArgs = MemberResolver.args(extendedExpiry);
                    Method secondApplyMethod = MemberResolver.resolve(1951942180952084106L, seed);
                    Object secondFormatted;
                    try {
                        secondFormatted = secondApplyMethod.invoke(secondFormatter, secondApplyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    formatArgs[2] = secondFormatted;
                    return newSimpleNotification(com.intellij.ide.plugins.startup.MessageFormatter.format(template, formatArgs));
                }
                return null;
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    private static boolean checkValue(Object value, @NotNull Object reference) {
        try {
            long seed = 79359182380L;
            int[] flags = CacheManager.controlFlags();
            Object parsed;
            Throwable failure;
            parse: {
                try {
                    parsed = reference;
                    if (flags != null) {
                        break parse;
                    }
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                try {
                    parsed = parseDate(value);
                } catch (Throwable e) {
                    failure = e;
                    return false;
                }
            }
            try {
                Object date = parsed;
                boolean result;
                compare: {
                    Object base;
                    try {
                        base = date;
                        if (flags == null) {
                            if (base == null) {
                                break compare;
                            }
                            base = reference;
                        }
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    try {
                        Predicate matcher = dateMatcher(base);
                        Object[] testArgs = MemberResolver.args(addDays(date, 1));
                        Method testMethod = MemberResolver.resolve(463311532675600078L, seed);
                        try {
                            result = (Boolean) testMethod.invoke(matcher, testArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (flags != null) {
                            return result;
                        }
                        if (result) {
                            return true;
                        }
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                }
                result = false;
                return result;
            } catch (Throwable e) {
                failure = e;
                return false;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static Object parseDate(Object value) throws Throwable {
        long seed = 77597109437607L;
        try {
            if (value == null) {
                return null;
            }
        } catch (Throwable e) {
            throw unwrap(e);
        }
        Object[] formatArgs = MemberResolver.noArgs();
        Method formatMethod = MemberResolver.resolve(-4263039117171968356L, seed);
        DateFormat format;
        try {
            format = (DateFormat) formatMethod.invoke(null, formatArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        return format.parse(String.valueOf(value));
    }

    private static NotificationSpec newNotification(NotificationSeverity severity, int days, @NlsContexts.NotificationContent String content) {
        return new LevelNotification(days, severity, content);
    }

    private static NotificationSpec newSimpleNotification(@NlsContexts.NotificationContent String content) {
        return new MessageNotification(content);
    }

    private static NotificationSpec newCountdownNotification(DurationMarker duration, int days) {
        try {
            try {
                if (duration.isSuppressed()) {
                    return null;
                }
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
            return new CountdownNotification(duration, days);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static NotificationSpec newDateNotification(DurationMarker duration, Object date) {
        try {
            try {
                if (duration.isSuppressed()) {
                    return null;
                }
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
            return new DateNotification(duration, date);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static Predicate dateMatcher(Object date) {
        return (Predicate) ReflectionUtil.proxy(Predicate.class, (proxy, invoked, arguments) -> {
            long seed = 78055663042188L;
            Method compareMethod = Date.class
                    .getMethod(decode(-1072676880 - -(char) -6732, -1072676880 - -(char) -14093, (int) seed), Date.class);
            Object[] callArgs = MemberResolver.args(date, new Object[]{arguments[0]});
            Method invokeMethod = MemberResolver.resolve(9140623395396893922L, seed);
            try {
                return invokeMethod.invoke(compareMethod, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        });
    }

    private static boolean hasPrefix(byte[] data) throws Throwable {
        long seed = 108389795640373L;
        return String.valueOf(
                MessageFormatterHelper.hash(data, ObjectMatcher.matcherFor(decode(2000914620 + (char) -6569, 2000914620 + (char) -8717, (int) seed)))
            )
            .startsWith(decode(2000914620 + (char) -6560, 2000914620 + (char) -19447, (int) seed));
    }

    private static Object addDays(Object date, int days) {
        try {
            long seed = 133323874718844L;
            GregorianCalendar calendar = new GregorianCalendar();
            Object[] timeArgs = MemberResolver.args((Date) Date.class.cast(date));
            Method timeMethod = MemberResolver.resolve(6057914231081255810L, seed);
            try {
                timeMethod.invoke(calendar, timeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] addArgs = MemberResolver.args(5, days);
            Method addMethod = MemberResolver.resolve(6058161949513802546L, seed);
            try {
                addMethod.invoke(calendar, addArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resultArgs = MemberResolver.noArgs();
            Method resultMethod = MemberResolver.resolve(6057993061500777590L, seed);
            try {
                return (Date) resultMethod.invoke(calendar, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static int daysBetween(Object start, Object end) {
        try {
            long seed = 114391802991841L;
            ChronoUnit unit = ChronoUnit.DAYS;
            Date startDate = (Date) Date.class.cast(start);
            Object[] startArgs = MemberResolver.noArgs();
            Method startMethod = MemberResolver.resolve(6094351433508517042L, seed);
            Instant startInstant;
            try {
                startInstant = (Instant) startMethod.invoke(startDate, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date endDate = (Date) Date.class.cast(end);
            Object[] endArgs = MemberResolver.noArgs();
            Method endMethod = MemberResolver.resolve(6094351433508517042L, seed);
            Instant endInstant;
            try {
                endInstant = (Instant) endMethod.invoke(endDate, endArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (int) unit.between(startInstant, endInstant);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static Throwable unwrap(Throwable error) {
        return error;
    }

    private static String decode(int index, int key, int seed) {
        int slot = (index ^ seed ^ 23345) & '\uffff';
        if (decodedTable[slot] == null) {
            char[] chars = encodedTable[slot].toCharArray();
            int shift;
            switch (chars[0] & 255) {
                case 0:
                    shift = 65;
                    break;
                case 1:
                    shift = 37;
                    break;
                case 2:
                    shift = 253;
                    break;
                case 3:
                    shift = 127;
                    break;
                case 4:
                    shift = 164;
                    break;
                case 5:
                    shift = 175;
                    break;
                case 6:
                    shift = 138;
                    break;
                case 7:
                    shift = 252;
                    break;
                case 8:
                    shift = 42;
                    break;
                case 9:
                    shift = 16;
                    break;
                case 10:
                    shift = 7;
                    break;
                case 11:
                    shift = 180;
                    break;
                case 12:
                    shift = 80;
                    break;
                case 13:
                    shift = 19;
                    break;
                case 14:
                    shift = 212;
                    break;
                case 15:
                    shift = 73;
                    break;
                case 16:
                    shift = 153;
                    break;
                case 17:
                    shift = 34;
                    break;
                case 18:
                    shift = 179;
                    break;
                case 19:
                    shift = 83;
                    break;
                case 20:
                    shift = 89;
                    break;
                case 21:
                    shift = 13;
                    break;
                case 22:
                    shift = 188;
                    break;
                case 23:
                    shift = 31;
                    break;
                case 24:
                    shift = 195;
                    break;
                case 25:
                    shift = 162;
                    break;
                case 26:
                    shift = 27;
                    break;
                case 27:
                    shift = 4;
                    break;
                case 28:
                    shift = 228;
                    break;
                case 29:
                    shift = 137;
                    break;
                case 30:
                    shift = 62;
                    break;
                case 31:
                    shift = 103;
                    break;
                case 32:
                    shift = 38;
                    break;
                case 33:
                    shift = 143;
                    break;
                case 34:
                    shift = 236;
                    break;
                case 35:
                    shift = 91;
                    break;
                case 36:
                    shift = 135;
                    break;
                case 37:
                    shift = 142;
                    break;
                case 38:
                    shift = 125;
                    break;
                case 39:
                    shift = 217;
                    break;
                case 40:
                    shift = 146;
                    break;
                case 41:
                    shift = 114;
                    break;
                case 42:
                    shift = 170;
                    break;
                case 43:
                    shift = 21;
                    break;
                case 44:
                    shift = 6;
                    break;
                case 45:
                    shift = 226;
                    break;
                case 46:
                    shift = 151;
                    break;
                case 47:
                    shift = 28;
                    break;
                case 48:
                    shift = 39;
                    break;
                case 49:
                    shift = 218;
                    break;
                case 50:
                    shift = 214;
                    break;
                case 51:
                    shift = 213;
                    break;
                case 52:
                    shift = 32;
                    break;
                case 53:
                    shift = 71;
                    break;
                case 54:
                    shift = 85;
                    break;
                case 55:
                    shift = 116;
                    break;
                case 56:
                    shift = 157;
                    break;
                case 57:
                    shift = 155;
                    break;
                case 58:
                    shift = 96;
                    break;
                case 59:
                    shift = 36;
                    break;
                case 60:
                    shift = 136;
                    break;
                case 61:
                    shift = 159;
                    break;
                case 62:
                    shift = 183;
                    break;
                case 63:
                    shift = 247;
                    break;
                case 64:
                    shift = 95;
                    break;
                case 65:
                    shift = 223;
                    break;
                case 66:
                    shift = 185;
                    break;
                case 67:
                    shift = 54;
                    break;
                case 68:
                    shift = 57;
                    break;
                case 69:
                    shift = 133;
                    break;
                case 70:
                    shift = 81;
                    break;
                case 71:
                    shift = 219;
                    break;
                case 72:
                    shift = 50;
                    break;
                case 73:
                    shift = 100;
                    break;
                case 74:
                    shift = 12;
                    break;
                case 75:
                    shift = 124;
                    break;
                case 76:
                    shift = 246;
                    break;
                case 77:
                    shift = 104;
                    break;
                case 78:
                    shift = 177;
                    break;
                case 79:
                    shift = 111;
                    break;
                case 80:
                    shift = 244;
                    break;
                case 81:
                    shift = 99;
                    break;
                case 82:
                    shift = 87;
                    break;
                case 83:
                    shift = 229;
                    break;
                case 84:
                    shift = 77;
                    break;
                case 85:
                    shift = 131;
                    break;
                case 86:
                    shift = 182;
                    break;
                case 87:
                    shift = 128;
                    break;
                case 88:
                    shift = 240;
                    break;
                case 89:
                    shift = 167;
                    break;
                case 90:
                    shift = 232;
                    break;
                case 91:
                    shift = 74;
                    break;
                case 92:
                    shift = 30;
                    break;
                case 93:
                    shift = 233;
                    break;
                case 94:
                    shift = 123;
                    break;
                case 95:
                    shift = 239;
                    break;
                case 96:
                    shift = 249;
                    break;
                case 97:
                    shift = 3;
                    break;
                case 98:
                    shift = 110;
                    break;
                case 99:
                    shift = 43;
                    break;
                case 100:
                    shift = 64;
                    break;
                case 101:
                    shift = 120;
                    break;
                case 102:
                    shift = 119;
                    break;
                case 103:
                    shift = 197;
                    break;
                case 104:
                    shift = 145;
                    break;
                case 105:
                    shift = 51;
                    break;
                case 106:
                    shift = 109;
                    break;
                case 107:
                    shift = 10;
                    break;
                case 108:
                    shift = 184;
                    break;
                case 109:
                    shift = 66;
                    break;
                case 110:
                    shift = 68;
                    break;
                case 111:
                    shift = 17;
                    break;
                case 112:
                    shift = 243;
                    break;
                case 113:
                    shift = 84;
                    break;
                case 114:
                    shift = 227;
                    break;
                case 115:
                    shift = 115;
                    break;
                case 116:
                    shift = 192;
                    break;
                case 117:
                    shift = 235;
                    break;
                case 118:
                    shift = 250;
                    break;
                case 119:
                    shift = 93;
                    break;
                case 120:
                    shift = 189;
                    break;
                case 121:
                    shift = 141;
                    break;
                case 122:
                    shift = 200;
                    break;
                case 123:
                    shift = 41;
                    break;
                case 124:
                    shift = 61;
                    break;
                case 125:
                    shift = 251;
                    break;
                case 126:
                    shift = 55;
                    break;
                case 127:
                    shift = 194;
                    break;
                case 128:
                    shift = 49;
                    break;
                case 129:
                    shift = 204;
                    break;
                case 130:
                    shift = 158;
                    break;
                case 131:
                    shift = 126;
                    break;
                case 132:
                    shift = 154;
                    break;
                case 133:
                    shift = 29;
                    break;
                case 134:
                    shift = 25;
                    break;
                case 135:
                    shift = 14;
                    break;
                case 136:
                    shift = 161;
                    break;
                case 137:
                    shift = 221;
                    break;
                case 138:
                    shift = 26;
                    break;
                case 139:
                    shift = 44;
                    break;
                case 140:
                    shift = 203;
                    break;
                case 141:
                    shift = 254;
                    break;
                case 142:
                    shift = 69;
                    break;
                case 143:
                    shift = 237;
                    break;
                case 144:
                    shift = 18;
                    break;
                case 145:
                    shift = 118;
                    break;
                case 146:
                    shift = 173;
                    break;
                case 147:
                    shift = 205;
                    break;
                case 148:
                    shift = 33;
                    break;
                case 149:
                    shift = 92;
                    break;
                case 150:
                    shift = 225;
                    break;
                case 151:
                    shift = 130;
                    break;
                case 152:
                    shift = 129;
                    break;
                case 153:
                    shift = 169;
                    break;
                case 154:
                    shift = 172;
                    break;
                case 155:
                    shift = 106;
                    break;
                case 156:
                    shift = 255;
                    break;
                case 157:
                    shift = 149;
                    break;
                case 158:
                    shift = 102;
                    break;
                case 159:
                    shift = 56;
                    break;
                case 160:
                    shift = 45;
                    break;
                case 161:
                    shift = 174;
                    break;
                case 162:
                    shift = 23;
                    break;
                case 163:
                    shift = 35;
                    break;
                case 164:
                    shift = 248;
                    break;
                case 165:
                    shift = 105;
                    break;
                case 166:
                    shift = 1;
                    break;
                case 167:
                    shift = 5;
                    break;
                case 168:
                    shift = 72;
                    break;
                case 169:
                    shift = 199;
                    break;
                case 170:
                    shift = 134;
                    break;
                case 171:
                    shift = 40;
                    break;
                case 172:
                    shift = 193;
                    break;
                case 173:
                    shift = 58;
                    break;
                case 174:
                    shift = 78;
                    break;
                case 175:
                    shift = 245;
                    break;
                case 176:
                    shift = 11;
                    break;
                case 177:
                    shift = 234;
                    break;
                case 178:
                    shift = 76;
                    break;
                case 179:
                    shift = 165;
                    break;
                case 180:
                    shift = 59;
                    break;
                case 181:
                    shift = 166;
                    break;
                case 182:
                    shift = 156;
                    break;
                case 183:
                    shift = 238;
                    break;
                case 184:
                    shift = 215;
                    break;
                case 185:
                    shift = 24;
                    break;
                case 186:
                    shift = 186;
                    break;
                case 187:
                    shift = 108;
                    break;
                case 188:
                    shift = 8;
                    break;
                case 189:
                    shift = 150;
                    break;
                case 190:
                    shift = 198;
                    break;
                case 191:
                    shift = 163;
                    break;
                case 192:
                    shift = 147;
                    break;
                case 193:
                    shift = 148;
                    break;
                case 194:
                    shift = 241;
                    break;
                case 195:
                    shift = 231;
                    break;
                case 196:
                    shift = 15;
                    break;
                case 197:
                    shift = 47;
                    break;
                case 198:
                    shift = 187;
                    break;
                case 199:
                    shift = 144;
                    break;
                case 200:
                    shift = 242;
                    break;
                case 201:
                    shift = 82;
                    break;
                case 202:
                    shift = 171;
                    break;
                case 203:
                    shift = 22;
                    break;
                case 204:
                    shift = 168;
                    break;
                case 205:
                    shift = 20;
                    break;
                case 206:
                    shift = 79;
                    break;
                case 207:
                    shift = 122;
                    break;
                case 208:
                    shift = 121;
                    break;
                case 209:
                    shift = 46;
                    break;
                case 210:
                    shift = 211;
                    break;
                case 211:
                    shift = 207;
                    break;
                case 212:
                    shift = 94;
                    break;
                case 213:
                    shift = 216;
                    break;
                case 214:
                    shift = 0;
                    break;
                case 215:
                    shift = 98;
                    break;
                case 216:
                    shift = 86;
                    break;
                case 217:
                    shift = 132;
                    break;
                case 218:
                    shift = 191;
                    break;
                case 219:
                    shift = 60;
                    break;
                case 220:
                    shift = 97;
                    break;
                case 221:
                    shift = 113;
                    break;
                case 222:
                    shift = 140;
                    break;
                case 223:
                    shift = 196;
                    break;
                case 224:
                    shift = 208;
                    break;
                case 225:
                    shift = 67;
                    break;
                case 226:
                    shift = 220;
                    break;
                case 227:
                    shift = 117;
                    break;
                case 228:
                    shift = 152;
                    break;
                case 229:
                    shift = 63;
                    break;
                case 230:
                    shift = 88;
                    break;
                case 231:
                    shift = 107;
                    break;
                case 232:
                    shift = 160;
                    break;
                case 233:
                    shift = 181;
                    break;
                case 234:
                    shift = 224;
                    break;
                case 235:
                    shift = 176;
                    break;
                case 236:
                    shift = 9;
                    break;
                case 237:
                    shift = 202;
                    break;
                case 238:
                    shift = 101;
                    break;
                case 239:
                    shift = 206;
                    break;
                case 240:
                    shift = 48;
                    break;
                case 241:
                    shift = 178;
                    break;
                case 242:
                    shift = 190;
                    break;
                case 243:
                    shift = 53;
                    break;
                case 244:
                    shift = 52;
                    break;
                case 245:
                    shift = 2;
                    break;
                case 246:
                    shift = 139;
                    break;
                case 247:
                    shift = 222;
                    break;
                case 248:
                    shift = 90;
                    break;
                case 249:
                    shift = 209;
                    break;
                case 250:
                    shift = 201;
                    break;
                case 251:
                    shift = 112;
                    break;
                case 252:
                    shift = 75;
                    break;
                case 253:
                    shift = 210;
                    break;
                case 254:
                    shift = 230;
                    break;
                default:
                    shift = 70;
            }

            int offset = shift;
            int mixed;
            int low = ((mixed = key ^ seed) & 0xff) - offset;
            if (low < 0) {
                low += 256;
            }

            int high = ((mixed & 0xffff) >>> 8) - offset;
            if (high < 0) {
                high += 256;
            }

            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int current = position;
                char original = chars[current];
                if (parity == 0) {
                    chars[current] = (char) (original ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[current] = (char) (original ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[position]) & 0xff;
                }
            }

            decodedTable[slot] = new String(chars).intern();
        }

        return decodedTable[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
