package com.intellij.ide.codewithme.proxy;

/**
 * The context of the account requests made for a session.
 */
public interface RequestContext {
}
