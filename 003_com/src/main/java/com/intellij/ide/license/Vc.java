package com.intellij.ide.license;

/** A set of licence values, read by key. */
public interface Vc {
}
