package com.intellij.ide.consent;

/**
 * The channel a consent is asked over.
 */
public interface ConsentChannel {
}
