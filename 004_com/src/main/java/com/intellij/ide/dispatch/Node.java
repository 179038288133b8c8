package com.intellij.ide.dispatch;

/** A node of the item tree a licensing view builds. */
public class Node {
}
