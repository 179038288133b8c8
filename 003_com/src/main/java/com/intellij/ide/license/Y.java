package com.intellij.ide.license;

/** The key of a licence value that tells whether a flag is set. */
public final class Y {
}
