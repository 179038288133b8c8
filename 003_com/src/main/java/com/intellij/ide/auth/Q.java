package com.intellij.ide.auth;

/** The second licence client a banner may ask. */
public interface Q {
}
