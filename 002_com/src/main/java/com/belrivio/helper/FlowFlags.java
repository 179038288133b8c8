package com.belrivio.helper;

/**
 * Flag array the obfuscated licence callbacks test against null to choose their branches; unset
 * (null) unless set, so the normal branches run.
 */
final class FlowFlags {
    private static String[] flags;

    private FlowFlags() {
    }

    static String[] current() {
        return flags;
    }

    static void set(String[] value) {
        flags = value;
    }
}
