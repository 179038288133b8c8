package com.intellij.ide.remote;

/**
 * What a licence message is about.
 */
public interface Target {
}
