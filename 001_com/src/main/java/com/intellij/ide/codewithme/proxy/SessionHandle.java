package com.intellij.ide.codewithme.proxy;

import com.intellij.remote.api.ValueProvider;

/**
 * The licence values of a running session.
 */
public interface SessionHandle extends ValueProvider {
}
