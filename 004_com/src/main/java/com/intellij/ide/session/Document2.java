package com.intellij.ide.session;

import com.intellij.model.node.ModelNode;

/** A document node of a session's model. */
public class Document2 implements ModelNode {
}
