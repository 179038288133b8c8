package com.belrivio.helper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Layout hints the login views share: values by key, each given as a supplier so that it is read
 * when the view is laid out.
 */
public final class LoginLayout {
    /** Hint telling in which view context the login is shown. */
    public static final String KEY = "login.viewContext";

    private final Map<String, Supplier<?>> hints = new HashMap<>();

    public synchronized void set(String key, long seed, Supplier<?> value) {
        hints.put(key, value);
    }

    public synchronized Object get(String key) {
        Supplier<?> value = hints.get(key);
        return value == null ? null : value.get();
    }
}
