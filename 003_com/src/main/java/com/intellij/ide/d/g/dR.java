package com.intellij.ide.d.g;

/** The key of the licence value that names the restricted features. */
public final class dR {
}
