package com.intellij.account.model;

/** A node of the account model (a licence, a licence pack, a consent entry, ...). */
public interface ModelNode {
}
