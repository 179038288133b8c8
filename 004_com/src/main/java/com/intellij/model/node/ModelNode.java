package com.intellij.model.node;

/** A node of a session's entry model. */
public interface ModelNode {
}
