package com.intellij.ide.S.v;

/** The descriptor of a licensing request. */
public class x {
}
