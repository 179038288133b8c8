package com.intellij.ide.S.x;

/** A part of the licensing model. */
public class SB {
}
