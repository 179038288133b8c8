package com.intellij.ide.coroutines;

/** The place (a project or the application) that a licensed asset is used in. */
public interface AssetLocation {
}
