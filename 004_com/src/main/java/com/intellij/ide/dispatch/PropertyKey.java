package com.intellij.ide.dispatch;

/** The key of a property of a licensing view. */
public class PropertyKey {
}
