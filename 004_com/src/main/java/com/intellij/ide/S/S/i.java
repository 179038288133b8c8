package com.intellij.ide.S.S;

/** The connection of the async licensing client. */
public class i {
}
