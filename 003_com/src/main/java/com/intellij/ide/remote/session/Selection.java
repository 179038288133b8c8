package com.intellij.ide.remote.session;

/** The item chosen in a remote session handler's view. */
public interface Selection {
}
