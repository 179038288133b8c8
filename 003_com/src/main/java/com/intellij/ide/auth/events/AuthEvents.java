package com.intellij.ide.auth.events;

/** Where the licence confirmation dialog reports what the user chose. */
public interface AuthEvents {
}
