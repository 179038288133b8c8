package com.intellij.ide.codewithme;

/**
 * The result of signing in for a trial or licence: a session of the account, or none.
 */
public interface AuthSession {
}
