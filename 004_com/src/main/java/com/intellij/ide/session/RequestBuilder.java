package com.intellij.ide.session;

import com.intellij.account.model.ModelNode;

/** A licence entry of the account model, as the licence server or the account cache gives it. */
public abstract class RequestBuilder implements ModelNode {
}
