package com.jetbrains.crypto.ec;

/**
 * Control-flow switch of the obfuscated arithmetic: enabled() is true and disabled() false unless
 * the switch is turned off, so the normal branches run.
 */
final class Flags {
    private static volatile boolean on = true;

    private Flags() {
    }

    static boolean enabled() {
        return on;
    }

    static boolean disabled() {
        return !on;
    }
}
