package com.S.v.S.cache;

/**
 * Holds the control-flow flag array that the obfuscated licence code tests against null; it is
 * unset (null) unless set, so the normal branches run.
 */
public abstract class CacheManager {
    private static int[] flags;

    public static int[] getFlags() {
        return flags;
    }

    public static int[] controlFlags() {
        return flags;
    }

    public static void setFlags(int[] value) {
        flags = value;
    }
}
