package com.intellij.ide.S.v;

/** A callback of the async licensing client. */
public class vZ {
}
