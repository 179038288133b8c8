package com.intellij.ide.codewithme.proxy;

import com.intellij.ide.codewithme.AuthSession;

/**
 * A signed-in session of the account, kept by session id.
 */
public interface Item extends AuthSession {
}
