package com.intellij.ide.remote.session;

/** The state of a remote session at one moment. */
public interface SessionSnapshot {
}
