package com.intellij.ide.consent.dialogs;

import com.intellij.ide.session.ConsentContext;
import com.intellij.ide.session.ConsentParams;

/** Asks the account for consents in a context with given parameters. */
class RemoteSessionProxy {
  private final ConsentContext context;
  private final ConsentParams params;

  RemoteSessionProxy(ConsentContext context, ConsentParams params) {
    this.context = context;
    this.params = params;
  }

  ConsentContext getContext() {
    return context;
  }

  ConsentParams getParams() {
    return params;
  }
}
