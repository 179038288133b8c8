package com.intellij.ide.auth;

import com.intellij.ide.coroutines.S;
import com.intellij.ide.coroutines.Y;

/** The licence client a banner loads its items through: the client context, the licensing context and the place. */
public class d1 {
  private final Y.U clientContext;
  private final d_ context;
  private final S location;

  public d1(Y.U clientContext, d_ context, long key, S location) {
    this.clientContext = clientContext;
    this.context = context;
    this.location = location;
  }
}
