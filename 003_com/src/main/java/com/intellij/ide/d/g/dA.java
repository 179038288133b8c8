package com.intellij.ide.d.g;

/** The key of the licence value that names the licensed features. */
public final class dA {
}
