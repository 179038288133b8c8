package com.intellij.ide.dispatch;

/** The state of the tips of a licensing view. */
public class TipState {
}
