package com.intellij.ide.license;

import com.intellij.ide.remote.model.ValueProvider;

/** A licence value that points at a licence server (with its restriction) instead of holding a licence. */
abstract class DirectoryNode implements ValueProvider {
}
