package com.intellij.ide.codewithme.auth;

import com.intellij.ide.codewithme.Session;

/**
 * A session that carries the guest's account authorization.
 */
public interface AuthSession extends Session {
}
