package com.intellij.ide.S.x;

/** A node of the licensing model that manages licences. */
public class SL extends com.intellij.v.v.v {
}
