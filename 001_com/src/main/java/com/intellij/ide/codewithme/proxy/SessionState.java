package com.intellij.ide.codewithme.proxy;

/**
 * The state of a licensed session, asked about its entries.
 */
public interface SessionState {
}
