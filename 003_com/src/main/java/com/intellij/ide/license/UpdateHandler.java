package com.intellij.ide.license;

/** Is told when the stored account state changes. */
public interface UpdateHandler {
}
