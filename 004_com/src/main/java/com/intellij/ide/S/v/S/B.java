package com.intellij.ide.S.v.S;

import com.intellij.ide.S.v.vy;

/** A licensing view of a product session over the async client's connection. */
public abstract class B {
  protected final com.intellij.ide.S.t session;
  protected final vy context;
  protected final com.intellij.ide.S.S.i connection;
  protected final com.intellij.ide.S.v.A renderer;

  protected B(com.intellij.ide.S.t session, long key, vy context, com.intellij.ide.S.S.i connection, com.intellij.ide.S.v.A renderer) {
    this.session = session;
    this.context = context;
    this.connection = connection;
    this.renderer = renderer;
  }
}
