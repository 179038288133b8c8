package com.intellij.ide.license;

import com.intellij.ide.remote.model.ValueProvider;

/** A stored licence record read back from its first line: what kind of value it holds and its text. */
abstract class Header implements ValueProvider {
}
