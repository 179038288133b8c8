package com.intellij.ide.remote.session;

/** A rule that decides the state a session is shown in. */
public interface SessionRule {
}
