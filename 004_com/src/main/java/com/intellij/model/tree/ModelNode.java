package com.intellij.model.tree;

/** A node of a licensing view's model tree. */
public interface ModelNode {
}
