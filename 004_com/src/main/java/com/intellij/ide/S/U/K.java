package com.intellij.ide.S.U;

/** The kind of a licensing view. */
public class K {
}
