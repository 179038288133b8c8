package com.intellij.ide.S.x;

/** A special state of the licensing model. */
public class vP extends com.intellij.v.v.v {
}
