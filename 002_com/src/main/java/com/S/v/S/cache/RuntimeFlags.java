package com.S.v.S.cache;

/**
 * The licensing platform a descriptor reports on: its account session and its error state. The
 * class also holds the flag array the obfuscated code tests against null to choose its branches;
 * it is unset (null) unless set, so the normal branches run.
 */
public class RuntimeFlags {
    private static int[] flags;

    private final LoginSession loginSession;
    private final com.intellij.ide.plugins.startup.ErrorReporter errorReporter;

    public RuntimeFlags(LoginSession loginSession, com.intellij.ide.plugins.startup.ErrorReporter errorReporter) {
        this.loginSession = loginSession;
        this.errorReporter = errorReporter;
    }

    public LoginSession getLoginSession() {
        return loginSession;
    }

    public com.intellij.ide.plugins.startup.ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    public static int[] getFlags() {
        return flags;
    }

    public static void setFlags(int[] value) {
        flags = value;
    }
}
