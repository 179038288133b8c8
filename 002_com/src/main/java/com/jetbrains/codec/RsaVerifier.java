/*
 * Signature verifier built from an algorithm name, a numeric id and a key object. The constructor
 * always sets a fallback delegate that runs a JCA Signature over the data. When
 * TokenSupport.loadKey returns a key block and the key is an RSAPublicKey, it also stores that
 * block together with an RsaSignedBlock built from the key's modulus and public exponent. verify
 * calls TokenSupport.verifyToken with the stored pair when one is present, and otherwise falls
 * back to the delegate.
 */
package com.jetbrains.codec;

import com.jetbrains.client.codec.crypto.keys.rsa.KeyMaterial;
import com.jetbrains.security.codec.crypto.engine.keys.rsa.RsaSignedBlock;
import com.jetbrains.client.codec.crypto.keys.spec.KeyParameters;
import com.app.core.platform.cache.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;

public final class RsaVerifier implements Verifier {
    private final Verifier delegate;
    /**
     * Stays null when no key block was loaded or the key is not RSA, which sends verify to the
     * delegate.
     */
    private Pair2<Pair2<KeyMaterial, KeyParameters>, RsaSignedBlock> verifierKey;

    RsaVerifier(String algName, long id, Object publicKey) {
        try {
            // Two values are derived from id by XOR with fixed constants: the first goes to
            // TokenSupport.loadKey, and the second is split below.
            long name = id ^ 0x13380de45b6dL;
            long mixed = id ^ 0x6e472f029736L;
            // The id carries two values: the upper bits and the low 16 bits.
            long high = mixed >>> 16;
            // Shifting left and then right by 48 keeps the low 16 bits; for example, mixed =
            // 0x12345 gives high = 0x1 and low = 0x2345.
            int low = (int) (mixed << 48 >>> 48);
            boolean strings = CryptoException.getStrings() != null;
            this.delegate = (data, signature) -> verifySignature(algName, publicKey, data, signature);
            Pair2<KeyMaterial, KeyParameters> keyBlock = TokenSupport.loadKey(name, algName);
            Object key = keyBlock;
            if (!strings) {
                // Without a loaded key block or an RSA key, construction ends here with only the
                // delegate set.
                if (keyBlock == null || !(publicKey instanceof RSAPublicKey)) {
                    return;
                }
                key = publicKey;
            }
            RSAPublicKey rsaPK = (RSAPublicKey) key;
            this.verifierKey = new Pair2<>(
                    keyBlock,
                    new RsaSignedBlock(false, rsaPK.getModulus(), rsaPK.getPublicExponent(), high, (char) low));
        } catch (Throwable t) {
            // Rethrows the original throwable without wrapping it, checked ones included, even
            // though the constructor declares none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean verify(byte[] data, byte[] signature) throws Exception {
        long alg = 0x567d278d443L ^0x80f49deeb48L;
        boolean strings = CryptoException.getStrings() != null;
        Pair2<Pair2<KeyMaterial, KeyParameters>, RsaSignedBlock> key = this.verifierKey;
        if (strings) {
            return TokenSupport.verifyToken(alg, key, key.second, data, signature);
        }
        // The stored key-block pair takes precedence; the JCA delegate is used only when no pair
        // was stored.
        return key != null ? TokenSupport.verifyToken(alg, key.first, key.second, data, signature) : this.delegate.verify(data, signature);
    }

    /**
     * Creates a Signature for algName and sets it up with the public key through a method resolved
     * by ReflectionHelper, then feeds it data and checks signature. An exception thrown inside
     * that reflective call is unwrapped from InvocationTargetException and rethrown unchanged.
     */
    private static boolean verifySignature(String algName, Object publicKey, byte[] data, byte[] signature) throws Exception {
        long token = 117867383682535L;
        Signature sig = Signature.getInstance(algName);
        Object[] args = ReflectionHelper.packObject((PublicKey) publicKey);
        Method meth = ReflectionHelper.resolveMethod(-762919979723441957L, token);
        try { meth.invoke(sig, args); } catch (InvocationTargetException anE) { throw sneakyThrow(anE.getTargetException()); }
        sig.update(data);
        return sig.verify(signature);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception is thrown as is; the return type
        // only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
