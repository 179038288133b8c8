package com.intellij.ide.auth;

/** The licensing state of a session, as an exit check reads it. */
public interface SessionState {
}
