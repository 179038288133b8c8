package com.jetbrains.v.v.v.v.v.S;

import com.jetbrains.security.codec.crypto.engine.keys.rsa.RsaSignedBlock;

import java.math.BigInteger;

/** The RSA key block of the licence signature check, under the name the licence validator uses. */
public final class K extends RsaSignedBlock {
    public K(boolean privateKey, BigInteger modulus, BigInteger exponent, long keyHigh, char keyLow) {
        super(privateKey, modulus, exponent, keyHigh, keyLow);
    }
}
