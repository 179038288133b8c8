package com.intellij.ide.plugins.startup;

/**
 * The one licensing registry of the running plug-in: installed once, then reachable from
 * everywhere through current()/getInstance().
 */
public abstract class ActivityRegistry {
    private static volatile ActivityRegistry instance;
    private static int[] registered;

    /** Set by a subclass once its constructor has finished. */
    protected boolean initialized;

    /** Addresses of the licence store; set by the subclass that knows them. */
    protected com.product.ide.core.ExpirableMarker expirable;

    public com.product.ide.core.ExpirableMarker getExpirable() {
        return expirable;
    }

    public static ActivityRegistry current() {
        return instance;
    }

    public static ActivityRegistry getCurrent() {
        return instance;
    }

    public static ActivityRegistry getInstance() {
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    /** Makes the registry the current one, unless one is installed already; returns the current one. */
    public static synchronized ActivityRegistry install(ActivityRegistry registry) {
        if (instance == null) {
            instance = registry;
        }
        return instance;
    }

    /** Whether this registry has finished setting up and answers for the licensing. */
    public boolean isActive() {
        return initialized;
    }

    /** Keeps a marker array of the obfuscated code's control flow. */
    public static void register(int[] marker) {
        registered = marker;
    }
}
