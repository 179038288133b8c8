package com.belrivio.helper;

import java.awt.GraphicsEnvironment;

/**
 * Whether logging in on its own (without the user confirming) is allowed: only where a user could
 * see and stop it, i.e. not in a headless run.
 */
public final class SecurityCheck {
    private SecurityCheck() {
    }

    public static boolean check(long key) {
        return !GraphicsEnvironment.isHeadless();
    }
}
