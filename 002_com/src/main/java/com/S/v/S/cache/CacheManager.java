package com.S.v.S.cache;

import com.intellij.ide.plugins.startup.CacheResult;
import com.intellij.ide.plugins.startup.ClientContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.Deferred;

/**
 * A licensing service for one product: its licence result (root), its context, and its data
 * collected in the background. Activated services list their roots. The class also holds the
 * control-flow flag array that the obfuscated licence code tests against null; it is unset (null)
 * unless set, so the normal branches run.
 */
public abstract class CacheManager {
    private static int[] flags;
    private static final List<CacheResult> ROOTS = new CopyOnWriteArrayList<>();

    private volatile boolean active;

    public static int[] getFlags() {
        return flags;
    }

    public static int[] controlFlags() {
        return flags;
    }

    public static void setFlags(int[] value) {
        flags = value;
    }

    /** Roots of the activated services, in activation order. */
    public static List<CacheResult> listRoots() {
        return List.copyOf(ROOTS);
    }

    public abstract CacheResult findRoot();

    public abstract ClientContext getRootNode();

    public abstract Deferred<?> collectAsync();

    /** Puts the service in use; the first call lists its root. */
    public synchronized void activate() {
        if (!active) {
            active = true;
            ROOTS.add(findRoot());
        }
    }
}
