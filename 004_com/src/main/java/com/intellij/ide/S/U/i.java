package com.intellij.ide.S.U;

/** The model of a licensing view. */
public class i {
}
