package com.intellij.ide.remote.session;

/** The other client a remote session state is shared with. */
public interface SessionHost {
}
