package com.intellij.v.v;

/** The state of the licensing model the dialogs show. */
public class v {
}
