package com.intellij.ide.S.S;

/** A request of the async licensing client. */
public class k {
}
