package com.intellij.ide.license;

/** The key of a licence value shown as text. */
public final class Z {
}
