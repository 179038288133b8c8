package com.intellij.ide.S;

/** A licensing event of the async client. */
public class b {
}
