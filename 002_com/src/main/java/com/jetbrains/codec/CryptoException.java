package com.jetbrains.codec;

/**
 * Failure of a codec or signature step. Also holds the string array the obfuscated code tests
 * against null to choose its branches; it is unset (null), so the normal branches run.
 */
public class CryptoException extends Exception {
    private static String[] strings;

    public CryptoException(String message) {
        super(message);
    }

    public static String[] getStrings() {
        return strings;
    }

    public static void setStrings(String[] value) {
        strings = value;
    }
}
