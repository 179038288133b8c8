package com.intellij.ide.remote.session;

/**
 * What the consent side tells about the session a consent was asked in.
 */
public interface SessionInfo {
}
