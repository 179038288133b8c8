package com.S.v.S.cache;

/**
 * Flag array the obfuscated code tests against null to choose its branches; it is unset (null)
 * unless set, so the normal branches run.
 */
public class RuntimeFlags {
    private static int[] flags;

    public static int[] getFlags() {
        return flags;
    }

    public static void setFlags(int[] value) {
        flags = value;
    }
}
