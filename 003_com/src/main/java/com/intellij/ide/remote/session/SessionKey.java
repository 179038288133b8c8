package com.intellij.ide.remote.session;

/** The key a remote session is listed under. */
public interface SessionKey {
}
