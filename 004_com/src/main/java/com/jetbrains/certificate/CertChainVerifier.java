package com.jetbrains.certificate;

import com.intellij.ide.coroutines.Marker;
import com.intellij.licensing.guard.internal.GuardException;
import com.jetbrains.codeWithMe.model.ReflectionTable;
import com.jetbrains.beans.CrlSource;
import com.jetbrains.beans.CertificateStore;
import com.jetbrains.license.beans.crypto.rsa.keys.spec.RsaKey;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Verifies a certificate chain against the stored trust anchor and the stored revocation lists.
 */
public class CertChainVerifier {
    private final CertificateStore store;
    private static boolean testMode;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table.
    static {
        String[] strings = new String[8];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        setTestMode(false);
        char chunkLength = '\u0005';
        int offset = -1;
        outer: while (true) {
            int xorKey = 116;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int phase = -1;
            while (true) {
                int currentPhase = phase;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos = 0;
                int limit = charCount;
                char[] buffer = chars;
                int key = xorKey;
                int decoding;
                if (charCount <= 1) {
                    decoding = 0;
                } else {
                    decoding = 1;
                }
                while (true) {
                    if (decoding != 0) {
                        if (limit <= pos) {
                            String value = new String(buffer).intern();
                            switch (currentPhase) {
                                case 0:
                                    strings[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    encodedStrings = strings;
                                    decodedStrings = new String[8];
                                    break outer;
                                default:
                                    strings[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue outer;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = 'P';
                                    offset = -1;
                                    break;
                            }
                            xorKey = 3;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            phase = 0;
                            break;
                        }
                        decoding = 0;
                        continue;
                    }
                    int keyValue = key;
                    char[] target = buffer;
                    int index = pos;
                    while (true) {
                        char[] out = target;
                        int at = index;
                        int mixKey = keyValue;
                        char current = target[index];
                        int salt;
                        switch (pos % 7) {
                            case 0:
                                salt = 6;
                                break;
                            case 1:
                                salt = 20;
                                break;
                            case 2:
                                salt = 111;
                                break;
                            case 3:
                                salt = 103;
                                break;
                            case 4:
                                salt = 118;
                                break;
                            case 5:
                                salt = 99;
                                break;
                            default:
                                salt = 70;
                                break;
                        }
                        out[at] = (char) (current ^ (mixKey ^ salt));
                        pos++;
                        if (key != 0) {
                            decoding = 1;
                            break;
                        }
                        keyValue = key;
                        target = buffer;
                        index = key;
                    }
                }
            }
        }
    }

    public CertChainVerifier(CertificateStore store) {
        this.store = store;
    }

    @NotNull
    protected Object loadCertificate(long seed) throws Exception {
        try {
            Object[] factoryArgs = ReflectionTable.args(decodeString(-422962890 - 20866, -422962890 - 28372, (int) seed));
            Method getFactory = ReflectionTable.method(848817313824563090L, seed);
            Object factory;
            try {
                factory = getFactory.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object storeObject = ReflectionTable.field(847642295489726673L, seed).get(this);
            Object[] certArgs = ReflectionTable.args(new ByteArrayInputStream((byte[]) ReflectionTable.field(669656230666773043L, seed).get(storeObject)));
            Method readCertificate = ReflectionTable.method(847856240156053932L, seed);
            try {
                return (Certificate) readCertificate.invoke(factory, certArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NotNull
    public final Object verifyChain(byte[] certData, Collection certs, boolean useCurrentDate, long seed) throws Exception {
        try {
            long lv_seed1 = seed ^ 0x169ab79468dcL;
            long lv_seed2 = seed ^ 0x380857335ed5L;
            long seedHigh = lv_seed2 >>> 16;
            int seedLow = (int) (lv_seed2 << 48 >>> 48);
            long lv_seed3 = seed ^ 0x36c7826a8a35L;
            long lv_seed4 = seed ^ 0xd2a46d5c8cbL;
            long lv_seed5 = seed ^ 0x45fcf3bda7L;
            int production = isProduction() ? 1 : 0;
            Object[] factoryArgs = ReflectionTable.args(decodeString(1365094050 + 199, 1365094050 + 1990, (int) seed));
            Method getFactory = ReflectionTable.method(7141455854357886798L, seed);
            CertificateFactory factory;
            try {
                factory = (CertificateFactory) getFactory.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object storeObject = ReflectionTable.field(7142560263703060493L, seed).get(this);
            Object[] crlArgs = ReflectionTable.args(new ByteArrayInputStream((byte[]) ReflectionTable.field(7031388383097239613L, seed).get(storeObject)));
            Method readCrls = ReflectionTable.method(7140561658656208350L, seed);
            Collection crls;
            try {
                crls = (Collection) readCrls.invoke(factory, crlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int productionMode = production;
            Object[] certArgs = ReflectionTable.args(new ByteArrayInputStream(certData));
            Method readCertificate = ReflectionTable.method(7140499371422775664L, seed);
            Object generated;
            try {
                generated = readCertificate.invoke(factory, certArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            X509Certificate endCertificate = (X509Certificate) generated;
            Set set = new HashSet<>();
            set.add(endCertificate);
            int verified = 0;
            int failureCode = 0;
            Exception failure;
            rejected: {
                Exception stateError;
                stateFailed: {
                    int outcome;
                    resultReady: {
                        try {
                            Object[] anchorArgs = ReflectionTable.args(lv_seed1);
                            Method loadAnchor = ReflectionTable.method(7142494158246332200L, seed);
                            Object anchorObject;
                            try {
                                anchorObject = loadAnchor.invoke(this, anchorArgs);
                            } catch (InvocationTargetException stepError) {
                                throw stepError.getTargetException();
                            }
                            X509Certificate trustAnchor = (X509Certificate) anchorObject;
                            X509CertSelector selector = new X509CertSelector();
                            Object[] selectorArgs = ReflectionTable.args(endCertificate);
                            Method selectorCall = ReflectionTable.method(7140702060135955708L, seed);
                            try {
                                selectorCall.invoke(selector, selectorArgs);
                            } catch (InvocationTargetException stepError) {
                                throw stepError.getTargetException();
                            }
                            PKIXBuilderParameters params = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(trustAnchor,
                                    null)), selector);
                            dateSet: {
                                PKIXBuilderParameters paramsRef;
                                setDate: {
                                    Exception stepError;
                                    revocationFailed: {
                                        try {
                                            paramsRef = params;
                                            int state = productionMode;
                                            if (seed >= 0L) {
                                                if (state == 0) {
                                                    break setDate;
                                                }
                                                try {
                                                    state = 0;
                                                } catch (Exception callError) {
                                                    stepError = callError;
                                                    break revocationFailed;
                                                }
                                            }
                                            try {
                                                Object[] callArgs = ReflectionTable.args(state != 0);
                                                Method call = ReflectionTable.method(7140603640547314628L, seed);
                                                PKIXBuilderParameters paramsTarget = paramsRef;
                                                try {
                                                    call.invoke(paramsTarget, callArgs);
                                                } catch (InvocationTargetException callError) {
                                                    throw callError.getTargetException();
                                                }
                                                if (!useCurrentDate) {
                                                    paramsRef = params;
                                                    break setDate;
                                                }
                                                break dateSet;
                                            } catch (Exception callError) {
                                                stepError = callError;
                                            }
                                        } catch (Exception callError) {
                                            try {
                                                throw passThrough(callError);
                                            } catch (Exception checkError) {
                                                stepError = checkError;
                                            }
                                        }
                                    }
                                    throw passThrough(stepError);
                                }
                                Object[] callArgs = ReflectionTable.noArgs();
                                Method call = ReflectionTable.method(7140840132882417418L, seed);
                                Object result;
                                try {
                                    result = call.invoke(endCertificate, callArgs);
                                } catch (InvocationTargetException stepError) {
                                    throw stepError.getTargetException();
                                }
                                Object[] valueArgs = ReflectionTable.args(result);
                                Method apply = ReflectionTable.method(7140789203465065354L, seed);
                                PKIXBuilderParameters paramsTarget = paramsRef;
                                try {
                                    apply.invoke(paramsTarget, valueArgs);
                                } catch (InvocationTargetException stepError) {
                                    throw stepError.getTargetException();
                                }
                            }
                            Iterator certIterator = certs.iterator();
                            collectCertificates: while (true) {
                                int state;
                                buildPath: {
                                    addStore: {
                                        if (certIterator.hasNext()) {
                                            byte[] encoded = (byte[]) certIterator.next();
                                            do {
                                                try {
                                                    Object[] callArgs = ReflectionTable.args(new ByteArrayInputStream(encoded));
                                                    Method call = ReflectionTable.method(7140499371422775664L, seed);
                                                    Certificate parsed;
                                                    try {
                                                        parsed = (Certificate) call.invoke(factory, callArgs);
                                                    } catch (InvocationTargetException stepError) {
                                                        throw stepError.getTargetException();
                                                    }
                                                    set.add(parsed);
                                                    state = productionMode;
                                                    if (seed <= 0L) {
                                                        break buildPath;
                                                    }
                                                    if (state == 0) {
                                                        break addStore;
                                                    }
                                                    if (productionMode != 0) {
                                                        continue collectCertificates;
                                                    }
                                                } catch (Exception stepError) {
                                                    throw passThrough(stepError);
                                                }
                                            } while (seed <= 0L);
                                        }
                                        Object[] callArgs = ReflectionTable.args(decodeString(1365094050 + 200, 1365094050 + 15343, (int) seed),
                                                new CollectionCertStoreParameters(set));
                                        Method call = ReflectionTable.method(7142708631140363331L, seed);
                                        Object result;
                                        try {
                                            result = call.invoke(null, callArgs);
                                        } catch (InvocationTargetException stepError) {
                                            throw stepError.getTargetException();
                                        }
                                        Object[] valueArgs = ReflectionTable.args(result);
                                        Method apply = ReflectionTable.method(7140992477833885457L, seed);
                                        try {
                                            apply.invoke(params, valueArgs);
                                        } catch (InvocationTargetException stepError) {
                                            throw stepError.getTargetException();
                                        }
                                    }
                                    state = 1365094050 + 201;
                                }
                                Object[] callArgs = ReflectionTable.args(decodeString(state, 1365094050 + 20243, (int) seed));
                                Method call = ReflectionTable.method(7142585656855298812L, seed);
                                Object result;
                                try {
                                    result = call.invoke(null, callArgs);
                                } catch (InvocationTargetException stepError) {
                                    throw stepError.getTargetException();
                                }
                                Object[] valueArgs = ReflectionTable.args(params);
                                Method apply = ReflectionTable.method(7140926001153445148L, seed);
                                Object builderResult;
                                try {
                                    builderResult = apply.invoke(result, valueArgs);
                                } catch (InvocationTargetException stepError) {
                                    throw stepError.getTargetException();
                                }
                                Object[] pathArgs = ReflectionTable.noArgs();
                                Method pathCall = ReflectionTable.method(7142277145741021972L, seed);
                                CertPath certPath;
                                try {
                                    certPath = (CertPath) pathCall.invoke(builderResult, pathArgs);
                                } catch (InvocationTargetException stepError) {
                                    throw stepError.getTargetException();
                                }
                                Exception stepError;
                                validationFailed: {
                                    int validResult;
                                    try {
                                        Object current = certPath;
                                        if (seed >= 0L) {
                                            if (current == null) {
                                                break;
                                            }
                                            try {
                                                Object[] validateArgs = ReflectionTable.args(decodeString(1365094050 + 202, 1365094050 + 8910, (int) seed));
                                                Method validateCall = ReflectionTable.method(7141710717476826434L, seed);
                                                try {
                                                    current = validateCall.invoke(null, validateArgs);
                                                } catch (InvocationTargetException callError) {
                                                    throw callError.getTargetException();
                                                }
                                            } catch (Exception callError) {
                                                stepError = callError;
                                                break validationFailed;
                                            }
                                        }
                                        try {
                                            Object[] validateArgs = ReflectionTable.args(certPath, params);
                                            Method validateCall = ReflectionTable.method(7142179663770273391L, seed);
                                            Object validator = current;
                                            try {
                                                validResult = (CertPathValidatorResult) validateCall.invoke(validator, validateArgs) != null ? 1 : 0;
                                            } catch (InvocationTargetException callError) {
                                                throw callError.getTargetException();
                                            }
                                        } catch (Exception callError) {
                                            stepError = callError;
                                            break validationFailed;
                                        }
                                    } catch (Exception callError) {
                                        try {
                                            throw passThrough(callError);
                                        } catch (Exception checkError) {
                                            stepError = checkError;
                                            break validationFailed;
                                        }
                                    }
                                    verified = validResult;
                                    Object[] validateArgs = ReflectionTable.noArgs();
                                    Method validateCall = ReflectionTable.method(7142391851288455327L, seed);
                                    List certificates;
                                    try {
                                        certificates = (List) validateCall.invoke(certPath, validateArgs);
                                    } catch (InvocationTargetException callError) {
                                        throw callError.getTargetException();
                                    }
                                    List certificatesRef;
                                    try {
                                        certificatesRef = certificates;
                                        if (productionMode != 0) {
                                            if (certificatesRef == null) {
                                                break;
                                            }
                                            certificatesRef = certificates;
                                        }
                                    } catch (Exception callError) {
                                        throw passThrough(callError);
                                    }
                                    if (!certificatesRef.isEmpty()) {
                                        List lv_certs2 = new ArrayList<>(certificates);
                                        lv_certs2.add(trustAnchor);
                                        X509Certificate lv_x509Certificate = null;
                                        Iterator chainIterator = lv_certs2.iterator();
                                        int more;
                                        do {
                                            if (!chainIterator.hasNext()) {
                                                break;
                                            }
                                            Certificate next = (Certificate) chainIterator.next();
                                            X509Certificate cert = X509Certificate.class.cast(next);
                                            nextCertificate: {
                                                Object current;
                                                keyLoaded: {
                                                    loadKey: {
                                                        Exception checkError;
                                                        issuerKnown: {
                                                            firstCertificate: {
                                                                Exception keyError;
                                                                try {
                                                                    outcome = productionMode;
                                                                    if (seed < 0L) {
                                                                        break resultReady;
                                                                    }
                                                                    if (outcome == 0) {
                                                                        break;
                                                                    }
                                                                    try {
                                                                        current = lv_x509Certificate;
                                                                        if (seed > 0L) {
                                                                            if (productionMode != 0) {
                                                                                if (current == null) {
                                                                                    break firstCertificate;
                                                                                }
                                                                                break issuerKnown;
                                                                            }
                                                                            break loadKey;
                                                                        }
                                                                        break keyLoaded;
                                                                    } catch (Exception signatureError) {
                                                                        keyError = signatureError;
                                                                    }
                                                                } catch (Exception signatureError) {
                                                                    try {
                                                                        throw passThrough(signatureError);
                                                                    } catch (Exception verifyError) {
                                                                        keyError = verifyError;
                                                                    }
                                                                }
                                                                throw passThrough(keyError);
                                                            }
                                                            lv_x509Certificate = cert;
                                                            try {
                                                                more = productionMode;
                                                                if (seed <= 0L) {
                                                                    continue;
                                                                }
                                                                if (more != 0) {
                                                                    break nextCertificate;
                                                                }
                                                            } catch (Exception keyError) {
                                                                checkError = keyError;
                                                                throw passThrough(checkError);
                                                            }
                                                        }
                                                        try {
                                                            current = cert;
                                                            break loadKey;
                                                        } catch (Exception keyError) {
                                                            checkError = keyError;
                                                        }
                                                        throw passThrough(checkError);
                                                    }
                                                    Object[] keyArgs = ReflectionTable.noArgs();
                                                    Method keyCall = ReflectionTable.method(7123137298548767563L, seed);
                                                    Object target = current;
                                                    try {
                                                        current = keyCall.invoke(target, keyArgs);
                                                    } catch (InvocationTargetException checkError) {
                                                        throw checkError.getTargetException();
                                                    }
                                                }
                                                PublicKey publicKey = (PublicKey) current;
                                                X509Certificate subject = lv_x509Certificate;
                                                Object[] nameArgs = ReflectionTable.noArgs();
                                                Method nameCall = ReflectionTable.method(7141637072881168907L, seed);
                                                String algorithmName;
                                                try {
                                                    algorithmName = (String) nameCall.invoke(subject, nameArgs);
                                                } catch (InvocationTargetException checkError) {
                                                    throw checkError.getTargetException();
                                                }
                                                Object[] algorithmArgs = ReflectionTable.args(seedHigh, algorithmName, (char) seedLow);
                                                Method algorithmCall = ReflectionTable.method(7137362147054498209L, seed);
                                                CertificateStore algorithmStore;
                                                try {
                                                    algorithmStore = (CertificateStore) algorithmCall.invoke(null, algorithmArgs);
                                                } catch (InvocationTargetException checkError) {
                                                    throw checkError.getTargetException();
                                                }
                                                Exception checkError;
                                                checkFailed: {
                                                    Exception keyError;
                                                    rsaFailed: {
                                                        Exception signatureError;
                                                        keyTypeFailed: {
                                                            Exception verifyError;
                                                            resultFailed: {
                                                                Exception resultError;
                                                                verifyStepFailed: {
                                                                    int check;
                                                                    signatureChecked: {
                                                                        plainVerified: {
                                                                            Object instance;
                                                                            signatureLoaded: {
                                                                                plainSignature: {
                                                                                    rsaSkipped: {
                                                                                        rsaChecked: {
                                                                                            Exception rsaError;
                                                                                            rsaCheckFailed: {
                                                                                                Exception storeError;
                                                                                                try {
                                                                                                    instance = algorithmStore;
                                                                                                    if (seed < 0L) {
                                                                                                        break signatureLoaded;
                                                                                                    }
                                                                                                    if (instance == null) {
                                                                                                        break plainSignature;
                                                                                                    }
                                                                                                    try {
                                                                                                        check = publicKey instanceof RSAPublicKey ? 1 : 0;
                                                                                                        if (seed > 0L) {
                                                                                                            if (productionMode != 0) {
                                                                                                                try {
                                                                                                                    if (check != 0) {
                                                                                                                        RSAPublicKey rsaKey = RSAPublicKey.class
                                                                                                                                .cast(publicKey);
                                                                                                                        Object[] rsaArgs = ReflectionTable.noArgs();
                                                                                                                        Method rsaCall = ReflectionTable.method(7137517040973362863L, seed);
                                                                                                                        BigInteger modulus;
                                                                                                                        try {
                                                                                                                            modulus = (BigInteger) rsaCall.invoke(rsaKey,
                                                                                                                                    rsaArgs);
                                                                                                                        } catch (InvocationTargetException cause) {
                                                                                                                            throw cause.getTargetException();
                                                                                                                        }
                                                                                                                        RSAPublicKey rsaKeyCopy = RSAPublicKey.class
                                                                                                                                .cast(publicKey);
                                                                                                                        Object[] secondArgs = ReflectionTable.noArgs();
                                                                                                                        Method secondCall = ReflectionTable.method(7138856895519526507L, seed);
                                                                                                                        BigInteger exponent;
                                                                                                                        try {
                                                                                                                            exponent = (BigInteger) secondCall.invoke(rsaKeyCopy,
                                                                                                                                    secondArgs);
                                                                                                                        } catch (InvocationTargetException cause) {
                                                                                                                            throw cause.getTargetException();
                                                                                                                        }
                                                                                                                        RsaKey signKey = new RsaKey(false,
                                                                                                                                modulus, lv_seed3, exponent);
                                                                                                                        X509Certificate tbsSource = lv_x509Certificate;
                                                                                                                        Object[] thirdArgs = ReflectionTable.noArgs();
                                                                                                                        Method thirdCall = ReflectionTable.method(7141823522432612674L, seed);
                                                                                                                        byte[] tbsCertificate;
                                                                                                                        try {
                                                                                                                            tbsCertificate = (byte[]) thirdCall.invoke(tbsSource,
                                                                                                                                    thirdArgs);
                                                                                                                        } catch (InvocationTargetException cause) {
                                                                                                                            throw cause.getTargetException();
                                                                                                                        }
                                                                                                                        X509Certificate signatureSource = lv_x509Certificate;
                                                                                                                        Object[] fourthArgs = ReflectionTable.noArgs();
                                                                                                                        Method fourthCall = ReflectionTable.method(7141789088568482752L, seed);
                                                                                                                        byte[] signatureBytes;
                                                                                                                        try {
                                                                                                                            signatureBytes = (byte[]) fourthCall.invoke(signatureSource,
                                                                                                                                    fourthArgs);
                                                                                                                        } catch (InvocationTargetException cause) {
                                                                                                                            throw cause.getTargetException();
                                                                                                                        }
                                                                                                                        Object[] fifthArgs = ReflectionTable.args(lv_seed4, algorithmStore, signKey, tbsCertificate, signatureBytes);
                                                                                                                        Method fifthCall = ReflectionTable.method(7138834117811690967L, seed);
                                                                                                                        try {
                                                                                                                            check = ((Boolean) fifthCall.invoke(null, fifthArgs))
                                                                                                                                    .booleanValue() ? 1 : 0;
                                                                                                                            break rsaChecked;
                                                                                                                        } catch (InvocationTargetException cause) {
                                                                                                                            throw cause.getTargetException();
                                                                                                                        }
                                                                                                                    }
                                                                                                                    break plainSignature;
                                                                                                                } catch (Exception cause) {
                                                                                                                    rsaError = cause;
                                                                                                                    break rsaCheckFailed;
                                                                                                                }
                                                                                                            }
                                                                                                            break rsaChecked;
                                                                                                        }
                                                                                                        break rsaSkipped;
                                                                                                    } catch (Exception cause) {
                                                                                                        storeError = cause;
                                                                                                    }
                                                                                                } catch (Exception cause) {
                                                                                                    try {
                                                                                                        throw passThrough(cause);
                                                                                                    } catch (Exception rethrown) {
                                                                                                        storeError = rethrown;
                                                                                                    }
                                                                                                }
                                                                                                try {
                                                                                                    throw passThrough(storeError);
                                                                                                } catch (Exception cause) {
                                                                                                    rsaError = cause;
                                                                                                }
                                                                                            }
                                                                                            throw passThrough(rsaError);
                                                                                        }
                                                                                        verified = check;
                                                                                        check = productionMode;
                                                                                    }
                                                                                    if (seed <= 0L) {
                                                                                        break signatureChecked;
                                                                                    }
                                                                                    if (check != 0) {
                                                                                        break plainVerified;
                                                                                    }
                                                                                }
                                                                                Object[] rsaArgs = ReflectionTable.args(algorithmName);
                                                                                Method rsaCall = ReflectionTable.method(7103415266921286730L, seed);
                                                                                try {
                                                                                    instance = rsaCall.invoke(null, rsaArgs);
                                                                                } catch (InvocationTargetException rsaError) {
                                                                                    throw rsaError.getTargetException();
                                                                                }
                                                                            }
                                                                            Signature verifier = (Signature) instance;
                                                                            Object[] rsaArgs = ReflectionTable.args(publicKey);
                                                                            Method rsaCall = ReflectionTable.method(7141994191552774976L, seed);
                                                                            try {
                                                                                rsaCall.invoke(verifier, rsaArgs);
                                                                            } catch (InvocationTargetException rsaError) {
                                                                                throw rsaError.getTargetException();
                                                                            }
                                                                            X509Certificate tbsSource = lv_x509Certificate;
                                                                            Object[] secondArgs = ReflectionTable.noArgs();
                                                                            Method secondCall = ReflectionTable.method(7141823522432612674L, seed);
                                                                            byte[] tbsCertificate;
                                                                            try {
                                                                                tbsCertificate = (byte[]) secondCall.invoke(tbsSource,
                                                                                        secondArgs);
                                                                            } catch (InvocationTargetException rsaError) {
                                                                                throw rsaError.getTargetException();
                                                                            }
                                                                            Object[] thirdArgs = ReflectionTable.args(tbsCertificate);
                                                                            Method thirdCall = ReflectionTable.method(7103865001805924327L, seed);
                                                                            try {
                                                                                thirdCall.invoke(verifier, thirdArgs);
                                                                            } catch (InvocationTargetException rsaError) {
                                                                                throw rsaError.getTargetException();
                                                                            }
                                                                            X509Certificate signatureSource = lv_x509Certificate;
                                                                            Object[] fourthArgs = ReflectionTable.noArgs();
                                                                            Method fourthCall = ReflectionTable.method(7141789088568482752L, seed);
                                                                            byte[] signatureBytes;
                                                                            try {
                                                                                signatureBytes = (byte[]) fourthCall.invoke(signatureSource,
                                                                                        fourthArgs);
                                                                            } catch (InvocationTargetException rsaError) {
                                                                                throw rsaError.getTargetException();
                                                                            }
                                                                            Object[] fifthArgs = ReflectionTable.args(signatureBytes);
                                                                            Method fifthCall = ReflectionTable.method(7103731260922661731L, seed);
                                                                            try {
                                                                                verified = ((Boolean) fifthCall.invoke(verifier,
                                                                                        fifthArgs)).booleanValue() ? 1 : 0;
                                                                            } catch (InvocationTargetException rsaError) {
                                                                                throw rsaError.getTargetException();
                                                                            }
                                                                        }
                                                                        try {
                                                                            check = verified;
                                                                        } catch (Exception invokeError) {
                                                                            resultError = invokeError;
                                                                            break verifyStepFailed;
                                                                        }
                                                                    }
                                                                    try {
                                                                        if (productionMode != 0) {
                                                                            try {
                                                                                if (check == 0) {
                                                                                    check = verified;
                                                                                } else {
                                                                                    try {
                                                                                        check = publicKey instanceof RSAPublicKey ? 1 : 0;
                                                                                        if (productionMode != 0) {
                                                                                            try {
                                                                                                if (check == 0) {
                                                                                                    check = verified;
                                                                                                } else {
                                                                                                    try {
                                                                                                        RSAPublicKey rsaKey = RSAPublicKey.class
                                                                                                                .cast(publicKey);
                                                                                                        Object[] rsaArgs = ReflectionTable.noArgs();
                                                                                                        Method rsaCall = ReflectionTable.method(7138856895519526507L, seed);
                                                                                                        Object exponentValue;
                                                                                                        try {
                                                                                                            exponentValue = rsaCall.invoke(rsaKey, rsaArgs);
                                                                                                        } catch (InvocationTargetException invokeError) {
                                                                                                            throw invokeError.getTargetException();
                                                                                                        }
                                                                                                        RSAPublicKey rsaKeyCopy = RSAPublicKey.class
                                                                                                                .cast(publicKey);
                                                                                                        Object[] secondArgs = ReflectionTable.noArgs();
                                                                                                        Method secondCall = ReflectionTable.method(7137517040973362863L, seed);
                                                                                                        Object modulusValue;
                                                                                                        try {
                                                                                                            modulusValue = secondCall.invoke(rsaKeyCopy, secondArgs);
                                                                                                        } catch (InvocationTargetException invokeError) {
                                                                                                            throw invokeError.getTargetException();
                                                                                                        }
                                                                                                        Object[] thirdArgs = ReflectionTable.args(exponentValue, modulusValue);
                                                                                                        Method thirdCall = ReflectionTable.method(7141873077411512988L, seed);
                                                                                                        Supplier supplier;
                                                                                                        try {
                                                                                                            supplier = (Supplier) thirdCall.invoke(null,
                                                                                                                    thirdArgs);
                                                                                                        } catch (InvocationTargetException invokeError) {
                                                                                                            throw invokeError.getTargetException();
                                                                                                        }
                                                                                                        check = ((Boolean) supplier.get()).booleanValue()
                                                                                                                ? 1 : 0;
                                                                                                        if (productionMode != 0) {
                                                                                                            if (check == 0) {
                                                                                                                verified = 0;
                                                                                                                failureCode = 1;
                                                                                                            }
                                                                                                            check = verified;
                                                                                                        }
                                                                                                    } catch (Exception invokeError) {
                                                                                                        checkError = invokeError;
                                                                                                        break checkFailed;
                                                                                                    }
                                                                                                }
                                                                                            } catch (Exception invokeError) {
                                                                                                keyError = invokeError;
                                                                                                break rsaFailed;
                                                                                            }
                                                                                        }
                                                                                    } catch (Exception invokeError) {
                                                                                        signatureError = invokeError;
                                                                                        break keyTypeFailed;
                                                                                    }
                                                                                }
                                                                            } catch (Exception invokeError) {
                                                                                verifyError = invokeError;
                                                                                break resultFailed;
                                                                            }
                                                                        }
                                                                    } catch (Exception invokeError) {
                                                                        resultError = invokeError;
                                                                        break verifyStepFailed;
                                                                    }
                                                                    if (check != 0) {
                                                                        lv_x509Certificate = cert;
                                                                        break nextCertificate;
                                                                    }
                                                                    break;
                                                                }
                                                                try {
                                                                    throw passThrough(resultError);
                                                                } catch (Exception invokeError) {
                                                                    verifyError = invokeError;
                                                                }
                                                            }
                                                            try {
                                                                throw passThrough(verifyError);
                                                            } catch (Exception resultError) {
                                                                signatureError = resultError;
                                                            }
                                                        }
                                                        try {
                                                            throw passThrough(signatureError);
                                                        } catch (Exception verifyError) {
                                                            keyError = verifyError;
                                                        }
                                                    }
                                                    try {
                                                        throw passThrough(keyError);
                                                    } catch (Exception signatureError) {
                                                        checkError = signatureError;
                                                    }
                                                }
                                                throw passThrough(checkError);
                                            }
                                            more = productionMode;
                                        } while (more != 0);
                                    }
                                    break;
                                }
                                throw passThrough(stepError);
                            }
                        } catch (Exception stepError) {
                            verified = 0;
                            failureCode = 2;
                        }
                        try {
                            if (seed <= 0L) {
                                break rejected;
                            }
                            outcome = verified;
                        } catch (Exception stepError) {
                            stateError = stepError;
                            break stateFailed;
                        }
                    }
                    try {
                        if (outcome == 0) {
                            break rejected;
                        }
                    } catch (Exception stepError) {
                        stateError = stepError;
                        break stateFailed;
                    }
                    Iterator crlIterator = crls.iterator();
                    nextCrl: while (true) {
                        int hasNext = crlIterator.hasNext() ? 1 : 0;
                        crlStep: while (true) {
                            Object item = null;
                            int state;
                            if (hasNext != 0) {
                                item = crlIterator.next();
                                state = 0;
                            } else {
                                state = 1;
                            }
                            crlCheck: while (true) {
                                if (state != 0) {
                                    try {
                                        Object[] sourceArgs = ReflectionTable.args(lv_seed5, endCertificate);
                                        Method sourceCall = ReflectionTable.method(7068136578516579747L, seed);
                                        try {
                                            item = (CrlSource) sourceCall.invoke(null, sourceArgs);
                                        } catch (InvocationTargetException stepError) {
                                            throw stepError.getTargetException();
                                        }
                                        if (seed < 0L) {
                                            state = 0;
                                            continue;
                                        }
                                        if (Marker.current() == null) {
                                            return item;
                                        }
                                    } catch (Exception stepError) {
                                        try {
                                            throw passThrough(stepError);
                                        } catch (Exception callError) {
                                            throw passThrough(callError);
                                        }
                                    }
                                    setTestMode(productionMode == 0);
                                    return item;
                                }
                                CRL crl = (CRL) item;
                                Iterator setIterator = set.iterator();
                                while (true) {
                                    hasNext = setIterator.hasNext() ? 1 : 0;
                                    while (true) {
                                        if (hasNext != 0) {
                                            Object[] revokedArgs = ReflectionTable.args((Certificate) setIterator.next());
                                            Method revokedCall = ReflectionTable.method(7142300398885346939L, seed);
                                            try {
                                                hasNext = ((Boolean) revokedCall.invoke(crl, revokedArgs)).booleanValue() ? 1 : 0;
                                            } catch (InvocationTargetException stepError) {
                                                throw stepError.getTargetException();
                                            }
                                            if (productionMode == 0) {
                                                continue crlStep;
                                            }
                                            try {
                                                if (seed < 0L) {
                                                    continue;
                                                }
                                                if (hasNext != 0) {
                                                    throw new CertValidationException(this, decodeString(1365094050 + 205, 1365094050 + 1758, (int) seed));
                                                }
                                            } catch (Exception stepError) {
                                                throw passThrough(stepError);
                                            }
                                            if (productionMode != 0) {
                                                break;
                                            }
                                        }
                                        hasNext = productionMode;
                                        if (seed > 0L) {
                                            if (hasNext == 0) {
                                                state = 1;
                                                continue crlCheck;
                                            }
                                            continue nextCrl;
                                        }
                                        continue crlStep;
                                    }
                                }
                            }
                        }
                    }
                }
                try {
                    throw passThrough(stateError);
                } catch (Exception stepError) {
                    failure = stepError;
                    throw passThrough(failure);
                }
            }
            String suffix;
            try {
                suffix = failureCode > 0 ? decodeString(1365094050 + 203, -1365094050 - 12778, (int) seed) + failureCode + "" : "";
            } catch (Exception stateError) {
                failure = stateError;
                throw passThrough(failure);
            }
            throw new CertChainException(this, decodeString(1365094050 + 204, 1365094050 + 18992, (int) seed) + suffix);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static Supplier<Boolean> primalityTest(BigInteger initialCandidate, BigInteger divisor) {
        return () -> {
            try {
                long seed = 106607468154111L;
                long derivedSeed = seed ^ 0x60f2c042d683L;
                boolean testing = isTestMode();
                Object[] lengthArgs = ReflectionTable.noArgs();
                Method lengthCall = ReflectionTable.method(1134595316878919039L, seed);
                int bitLength;
                try {
                    bitLength = (Integer) lengthCall.invoke(divisor, lengthArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                BigInteger candidate = new BigInteger(Math.max(bitLength >> 1, 128), new Random());
                boolean skip = testing;
                boolean passed;
                done: {
                    failed: {
                        compared: {
                            GuardException guard;
                            try {
                                Object[] firstArgs = ReflectionTable.args(candidate);
                                Method firstCall = ReflectionTable.method(1134509792406814510L, seed);
                                Object product;
                                try {
                                    product = firstCall.invoke(divisor, firstArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] secondArgs = ReflectionTable.args(divisor);
                                Method secondCall = ReflectionTable.method(1134668825722065839L, seed);
                                Object reduced;
                                try {
                                    reduced = secondCall.invoke(product, secondArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] compareArgs = ReflectionTable.args(reduced);
                                Method compareCall = ReflectionTable.method(1135062033060691201L, seed);
                                try {
                                    passed = (Boolean) compareCall.invoke(candidate, compareArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (skip) {
                                    break compared;
                                }
                                if (!passed) {
                                    break failed;
                                }
                            } catch (GuardException caught) {
                                try {
                                    throw passThrough(caught);
                                } catch (GuardException rethrown) {
                                    guard = rethrown;
                                    throw passThrough(guard);
                                }
                            }
                            try {
                                Object[] firstArgs = ReflectionTable.args(initialCandidate, divisor);
                                Method firstCall = ReflectionTable.method(1134149840526584746L, seed);
                                Object product;
                                try {
                                    product = firstCall.invoke(candidate, firstArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] secondArgs = ReflectionTable.args(candidate, initialCandidate, divisor, derivedSeed);
                                Method secondCall = ReflectionTable.method(1134064343788563453L, seed);
                                Object reduced;
                                try {
                                    reduced = secondCall.invoke(null, secondArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] compareArgs = ReflectionTable.args(reduced);
                                Method compareCall = ReflectionTable.method(1135062033060691201L, seed);
                                try {
                                    passed = (Boolean) compareCall.invoke(product, compareArgs);
                                    break compared;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (GuardException caught) {
                                guard = caught;
                            }
                            throw passThrough(guard);
                        }
                        try {
                            if (skip) {
                                break done;
                            }
                            if (passed) {
                                passed = true;
                                break done;
                            }
                        } catch (GuardException guard) {
                            throw passThrough(guard);
                        }
                    }
                    passed = false;
                }
                return passed;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        };
    }

    private static Object modularExponent(BigInteger base, BigInteger base2, BigInteger mod, long seed) {
        try {
            int production = isProduction() ? 1 : 0;
            Object value;
            reduced: {
                useOne: {
                    GuardException guard;
                    try {
                        value = (BigInteger) ReflectionTable.field(-2791181048150395858L, seed).get(null);
                        if (seed > 0L) {
                            if (production == 0) {
                                break reduced;
                            }
                            Object[] testArgs = ReflectionTable.args(mod);
                            Method testCall = ReflectionTable.method(-2791127766972519550L, seed);
                            Object receiver = value;
                            try {
                                value = testCall.invoke(receiver, testArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        boolean matches = (Boolean) value;
                        if (!matches) {
                            break useOne;
                        }
                    } catch (GuardException caught) {
                        try {
                            throw passThrough(caught);
                        } catch (GuardException rethrown) {
                            guard = rethrown;
                            throw passThrough(guard);
                        }
                    }
                    try {
                        return (BigInteger) ReflectionTable.field(-2793355668445639511L, seed).get(null);
                    } catch (GuardException caught) {
                        guard = caught;
                    }
                    throw passThrough(guard);
                }
                value = (BigInteger) ReflectionTable.field(-2791181048150395858L, seed).get(null);
            }
            Object result = value;
            Object[] modArgs = ReflectionTable.args(mod);
            Method modCall = ReflectionTable.method(-2793278797059898068L, seed);
            BigInteger square;
            try {
                square = (BigInteger) modCall.invoke(base, modArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            while (true) {
                BigInteger remaining = base2;
                Object[] compareArgs = ReflectionTable.args(ReflectionTable.field(-2793355668445639511L, seed).get(null));
                Method compareCall = ReflectionTable.method(-2793166382223543411L, seed);
                int comparison;
                try {
                    comparison = (Integer) compareCall.invoke(remaining, compareArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                int finished;
                if (comparison > 0) {
                    finished = 0;
                } else {
                    finished = 1;
                }
                while (true) {
                    Object current;
                    if (finished == 0) {
                        int bit;
                        shift: {
                            GuardException guard;
                            try {
                                current = base2;
                                bit = production;
                                if (seed >= 0L) {
                                    if (bit == 0) {
                                        return current;
                                    }
                                    bit = 0;
                                }
                                if (production == 0) {
                                    break shift;
                                }
                            } catch (GuardException caught) {
                                try {
                                    throw passThrough(caught);
                                } catch (GuardException rethrown) {
                                    guard = rethrown;
                                    throw passThrough(guard);
                                }
                            }
                            multiply: {
                                try {
                                    Object[] bitArgs = ReflectionTable.args(bit);
                                    Method bitCall = ReflectionTable.method(-2793144663701157764L, seed);
                                    Object receiver = current;
                                    boolean bitSet;
                                    try {
                                        bitSet = (Boolean) bitCall.invoke(receiver, bitArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (!bitSet) {
                                        break multiply;
                                    }
                                } catch (GuardException caught) {
                                    guard = caught;
                                    throw passThrough(guard);
                                }
                                Object receiver = result;
                                Object[] factorArgs = ReflectionTable.args(square);
                                Method multiplyCall = ReflectionTable.method(-2793048788379551571L, seed);
                                Object product;
                                try {
                                    product = multiplyCall.invoke(receiver, factorArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] reduceArgs = ReflectionTable.args(mod);
                                Method reduceCall = ReflectionTable.method(-2793278797059898068L, seed);
                                try {
                                    result = (BigInteger) reduceCall.invoke(product, reduceArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            current = base2;
                            bit = 1;
                        }
                        Object[] shiftArgs = ReflectionTable.args(bit);
                        Method shiftCall = ReflectionTable.method(-2792968306130942780L, seed);
                        Object receiver = current;
                        BigInteger shifted;
                        try {
                            shifted = (BigInteger) shiftCall.invoke(receiver, shiftArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        base2 = shifted;
                        BigInteger squareBase = square;
                        Object[] squareArgs = ReflectionTable.args(square);
                        Method squareCall = ReflectionTable.method(-2793048788379551571L, seed);
                        Object product;
                        try {
                            product = squareCall.invoke(squareBase, squareArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] reduceArgs = ReflectionTable.args(mod);
                        Method reduceCall = ReflectionTable.method(-2793278797059898068L, seed);
                        BigInteger squared;
                        try {
                            squared = (BigInteger) reduceCall.invoke(product, reduceArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        square = squared;
                        if (production == 0) {
                            finished = 1;
                            continue;
                        }
                        break;
                    }
                    if (seed >= 0L) {
                        current = result;
                        return current;
                    }
                    finished = 0;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void setTestMode(boolean testMode) {
        CertChainVerifier.testMode = testMode;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isProduction() {
        try {
            boolean testing = isTestMode();
            try {
                if (!testing) {
                    return true;
                }
                return false;
            } catch (GuardException guard) {
                throw passThrough(guard);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static Exception passThrough(Exception e) {
        return e;
    }

    // Decodes and caches an entry of the encoded string table.
    private static String decodeString(int i, int j, int seed) {
        int index = (i ^ seed ^ 0xffffcf4a) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] charArray = encodedStrings[index].toCharArray();
            int key;
            switch (charArray[0] & 0xff) {
                case 0:
                    key = 91;
                    break;
                case 1:
                    key = 27;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 113;
                    break;
                case 4:
                    key = 75;
                    break;
                case 5:
                    key = 105;
                    break;
                case 6:
                    key = 176;
                    break;
                case 7:
                    key = 241;
                    break;
                case 8:
                    key = 67;
                    break;
                case 9:
                    key = 8;
                    break;
                case 10:
                    key = 134;
                    break;
                case 11:
                    key = 207;
                    break;
                case 12:
                    key = 49;
                    break;
                case 13:
                    key = 185;
                    break;
                case 14:
                    key = 40;
                    break;
                case 15:
                    key = 206;
                    break;
                case 16:
                    key = 214;
                    break;
                case 17:
                    key = 163;
                    break;
                case 18:
                    key = 182;
                    break;
                case 19:
                    key = 232;
                    break;
                case 20:
                    key = 88;
                    break;
                case 21:
                    key = 71;
                    break;
                case 22:
                    key = 0;
                    break;
                case 23:
                    key = 154;
                    break;
                case 24:
                    key = 164;
                    break;
                case 25:
                    key = 2;
                    break;
                case 26:
                    key = 84;
                    break;
                case 27:
                    key = 45;
                    break;
                case 28:
                    key = 5;
                    break;
                case 29:
                    key = 60;
                    break;
                case 30:
                    key = 81;
                    break;
                case 31:
                    key = 148;
                    break;
                case 32:
                    key = 106;
                    break;
                case 33:
                    key = 125;
                    break;
                case 34:
                    key = 177;
                    break;
                case 35:
                    key = 208;
                    break;
                case 36:
                    key = 59;
                    break;
                case 37:
                    key = 95;
                    break;
                case 38:
                    key = 128;
                    break;
                case 39:
                    key = 156;
                    break;
                case 40:
                    key = 83;
                    break;
                case 41:
                    key = 11;
                    break;
                case 42:
                    key = 17;
                    break;
                case 43:
                    key = 131;
                    break;
                case 44:
                    key = 132;
                    break;
                case 45:
                    key = 66;
                    break;
                case 46:
                    key = 136;
                    break;
                case 47:
                    key = 30;
                    break;
                case 48:
                    key = 41;
                    break;
                case 49:
                    key = 15;
                    break;
                case 50:
                    key = 133;
                    break;
                case 51:
                    key = 34;
                    break;
                case 52:
                    key = 10;
                    break;
                case 53:
                    key = 223;
                    break;
                case 54:
                    key = 184;
                    break;
                case 55:
                    key = 127;
                    break;
                case 56:
                    key = 129;
                    break;
                case 57:
                    key = 248;
                    break;
                case 58:
                    key = 58;
                    break;
                case 59:
                    key = 24;
                    break;
                case 60:
                    key = 26;
                    break;
                case 61:
                    key = 142;
                    break;
                case 62:
                    key = 235;
                    break;
                case 63:
                    key = 245;
                    break;
                case 64:
                    key = 19;
                    break;
                case 65:
                    key = 224;
                    break;
                case 66:
                    key = 124;
                    break;
                case 67:
                    key = 73;
                    break;
                case 68:
                    key = 68;
                    break;
                case 69:
                    key = 194;
                    break;
                case 70:
                    key = 173;
                    break;
                case 71:
                    key = 77;
                    break;
                case 72:
                    key = 218;
                    break;
                case 73:
                    key = 114;
                    break;
                case 74:
                    key = 86;
                    break;
                case 75:
                    key = 44;
                    break;
                case 76:
                    key = 37;
                    break;
                case 77:
                    key = 170;
                    break;
                case 78:
                    key = 33;
                    break;
                case 79:
                    key = 253;
                    break;
                case 80:
                    key = 189;
                    break;
                case 81:
                    key = 159;
                    break;
                case 82:
                    key = 16;
                    break;
                case 83:
                    key = 121;
                    break;
                case 84:
                    key = 204;
                    break;
                case 85:
                    key = 161;
                    break;
                case 86:
                    key = 196;
                    break;
                case 87:
                    key = 247;
                    break;
                case 88:
                    key = 101;
                    break;
                case 89:
                    key = 103;
                    break;
                case 90:
                    key = 93;
                    break;
                case 91:
                    key = 65;
                    break;
                case 92:
                    key = 9;
                    break;
                case 93:
                    key = 246;
                    break;
                case 94:
                    key = 231;
                    break;
                case 95:
                    key = 193;
                    break;
                case 96:
                    key = 181;
                    break;
                case 97:
                    key = 80;
                    break;
                case 98:
                    key = 146;
                    break;
                case 99:
                    key = 140;
                    break;
                case 100:
                    key = 158;
                    break;
                case 101:
                    key = 123;
                    break;
                case 102:
                    key = 52;
                    break;
                case 103:
                    key = 162;
                    break;
                case 104:
                    key = 202;
                    break;
                case 105:
                    key = 122;
                    break;
                case 106:
                    key = 35;
                    break;
                case 107:
                    key = 79;
                    break;
                case 108:
                    key = 23;
                    break;
                case 109:
                    key = 190;
                    break;
                case 110:
                    key = 135;
                    break;
                case 111:
                    key = 233;
                    break;
                case 112:
                    key = 220;
                    break;
                case 113:
                    key = 1;
                    break;
                case 114:
                    key = 51;
                    break;
                case 115:
                    key = 205;
                    break;
                case 116:
                    key = 198;
                    break;
                case 117:
                    key = 174;
                    break;
                case 118:
                    key = 98;
                    break;
                case 119:
                    key = 180;
                    break;
                case 120:
                    key = 42;
                    break;
                case 121:
                    key = 229;
                    break;
                case 122:
                    key = 226;
                    break;
                case 123:
                    key = 104;
                    break;
                case 124:
                    key = 50;
                    break;
                case 125:
                    key = 6;
                    break;
                case 126:
                    key = 225;
                    break;
                case 127:
                    key = 216;
                    break;
                case 128:
                    key = 89;
                    break;
                case 129:
                    key = 94;
                    break;
                case 130:
                    key = 239;
                    break;
                case 131:
                    key = 254;
                    break;
                case 132:
                    key = 111;
                    break;
                case 133:
                    key = 192;
                    break;
                case 134:
                    key = 54;
                    break;
                case 135:
                    key = 72;
                    break;
                case 136:
                    key = 150;
                    break;
                case 137:
                    key = 28;
                    break;
                case 138:
                    key = 172;
                    break;
                case 139:
                    key = 53;
                    break;
                case 140:
                    key = 110;
                    break;
                case 141:
                    key = 242;
                    break;
                case 142:
                    key = 39;
                    break;
                case 143:
                    key = 47;
                    break;
                case 144:
                    key = 108;
                    break;
                case 145:
                    key = 186;
                    break;
                case 146:
                    key = 249;
                    break;
                case 147:
                    key = 43;
                    break;
                case 148:
                    key = 69;
                    break;
                case 149:
                    key = 36;
                    break;
                case 150:
                    key = 215;
                    break;
                case 151:
                    key = 46;
                    break;
                case 152:
                    key = 90;
                    break;
                case 153:
                    key = 227;
                    break;
                case 154:
                    key = 252;
                    break;
                case 155:
                    key = 203;
                    break;
                case 156:
                    key = 171;
                    break;
                case 157:
                    key = 219;
                    break;
                case 158:
                    key = 221;
                    break;
                case 159:
                    key = 244;
                    break;
                case 160:
                    key = 191;
                    break;
                case 161:
                    key = 168;
                    break;
                case 162:
                    key = 12;
                    break;
                case 163:
                    key = 217;
                    break;
                case 164:
                    key = 126;
                    break;
                case 165:
                    key = 57;
                    break;
                case 166:
                    key = 18;
                    break;
                case 167:
                    key = 143;
                    break;
                case 168:
                    key = 222;
                    break;
                case 169:
                    key = 55;
                    break;
                case 170:
                    key = 200;
                    break;
                case 171:
                    key = 178;
                    break;
                case 172:
                    key = 64;
                    break;
                case 173:
                    key = 152;
                    break;
                case 174:
                    key = 149;
                    break;
                case 175:
                    key = 116;
                    break;
                case 176:
                    key = 63;
                    break;
                case 177:
                    key = 237;
                    break;
                case 178:
                    key = 255;
                    break;
                case 179:
                    key = 169;
                    break;
                case 180:
                    key = 130;
                    break;
                case 181:
                    key = 22;
                    break;
                case 182:
                    key = 118;
                    break;
                case 183:
                    key = 62;
                    break;
                case 184:
                    key = 4;
                    break;
                case 185:
                    key = 151;
                    break;
                case 186:
                    key = 183;
                    break;
                case 187:
                    key = 7;
                    break;
                case 188:
                    key = 210;
                    break;
                case 189:
                    key = 139;
                    break;
                case 190:
                    key = 29;
                    break;
                case 191:
                    key = 144;
                    break;
                case 192:
                    key = 188;
                    break;
                case 193:
                    key = 20;
                    break;
                case 194:
                    key = 212;
                    break;
                case 195:
                    key = 141;
                    break;
                case 196:
                    key = 250;
                    break;
                case 197:
                    key = 251;
                    break;
                case 198:
                    key = 166;
                    break;
                case 199:
                    key = 92;
                    break;
                case 200:
                    key = 61;
                    break;
                case 201:
                    key = 157;
                    break;
                case 202:
                    key = 197;
                    break;
                case 203:
                    key = 85;
                    break;
                case 204:
                    key = 195;
                    break;
                case 205:
                    key = 48;
                    break;
                case 206:
                    key = 209;
                    break;
                case 207:
                    key = 99;
                    break;
                case 208:
                    key = 167;
                    break;
                case 209:
                    key = 155;
                    break;
                case 210:
                    key = 100;
                    break;
                case 211:
                    key = 137;
                    break;
                case 212:
                    key = 138;
                    break;
                case 213:
                    key = 3;
                    break;
                case 214:
                    key = 32;
                    break;
                case 215:
                    key = 187;
                    break;
                case 216:
                    key = 109;
                    break;
                case 217:
                    key = 14;
                    break;
                case 218:
                    key = 102;
                    break;
                case 219:
                    key = 179;
                    break;
                case 220:
                    key = 153;
                    break;
                case 221:
                    key = 82;
                    break;
                case 222:
                    key = 107;
                    break;
                case 223:
                    key = 199;
                    break;
                case 224:
                    key = 175;
                    break;
                case 225:
                    key = 211;
                    break;
                case 226:
                    key = 38;
                    break;
                case 227:
                    key = 238;
                    break;
                case 228:
                    key = 120;
                    break;
                case 229:
                    key = 31;
                    break;
                case 230:
                    key = 147;
                    break;
                case 231:
                    key = 76;
                    break;
                case 232:
                    key = 56;
                    break;
                case 233:
                    key = 201;
                    break;
                case 234:
                    key = 112;
                    break;
                case 235:
                    key = 234;
                    break;
                case 236:
                    key = 87;
                    break;
                case 237:
                    key = 96;
                    break;
                case 238:
                    key = 74;
                    break;
                case 239:
                    key = 70;
                    break;
                case 240:
                    key = 25;
                    break;
                case 241:
                    key = 145;
                    break;
                case 242:
                    key = 213;
                    break;
                case 243:
                    key = 160;
                    break;
                case 244:
                    key = 119;
                    break;
                case 245:
                    key = 97;
                    break;
                case 246:
                    key = 165;
                    break;
                case 247:
                    key = 240;
                    break;
                case 248:
                    key = 243;
                    break;
                case 249:
                    key = 228;
                    break;
                case 250:
                    key = 117;
                    break;
                case 251:
                    key = 21;
                    break;
                case 252:
                    key = 78;
                    break;
                case 253:
                    key = 115;
                    break;
                case 254:
                    key = 236;
                    break;
                default:
                    key = 230;
                    break;
            }
            int mixed = j ^ seed;
            int evenKey = (mixed & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < charArray.length; pos++) {
                char c = charArray[pos];
                if (pos % 2 == 0) {
                    charArray[pos] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[pos]) & 0xff;
                } else {
                    charArray[pos] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[pos]) & 0xff;
                }
            }
            decodedStrings[index] = new String(charArray).intern();
        }
        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
