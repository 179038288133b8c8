package com.intellij.ide.S.v.S;

/** A part of the licensing view model. */
public class vK {
}
