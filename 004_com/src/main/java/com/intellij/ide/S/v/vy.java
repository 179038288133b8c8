package com.intellij.ide.S.v;

/** The context of the async licensing client. */
public class vy {
}
