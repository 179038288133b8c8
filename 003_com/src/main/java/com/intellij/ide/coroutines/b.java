package com.intellij.ide.coroutines;

/** Element type of the marker slots that the obfuscated branches allocate. */
public final class b {
}
