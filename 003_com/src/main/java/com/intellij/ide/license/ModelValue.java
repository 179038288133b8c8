package com.intellij.ide.license;

/** The kind of event an in-product licence notification is about. */
public interface ModelValue {
}
