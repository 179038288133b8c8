package com.intellij.ide.d.y.d;

import com.intellij.ide.auth.Q;
import com.intellij.ide.auth.d_;
import com.intellij.ide.coroutines.S;
import com.intellij.ide.coroutines.Y;

/** Base of a licence banner: where it is shown, the licensing context and the clients it asks. */
public abstract class C {
  protected final S location;
  protected final d_ context;
  protected final Y.U clientContext;
  protected final Q secondClient;

  protected C(long key, S location, d_ context, Y.U clientContext, Q secondClient) {
    this.location = location;
    this.context = context;
    this.clientContext = clientContext;
    this.secondClient = secondClient;
  }
}
