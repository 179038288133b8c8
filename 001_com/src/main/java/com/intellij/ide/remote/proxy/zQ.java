package com.intellij.ide.remote.proxy;

/**
 * An action offered by a licence-side notification.
 */
public interface zQ {
}
