package com.intellij.ide.S;

/** A licensing answer of the async client. */
public class I {
}
