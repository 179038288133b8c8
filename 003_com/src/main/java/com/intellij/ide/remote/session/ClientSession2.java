package com.intellij.ide.remote.session;

import com.intellij.ide.auth.Context;
import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.ide.feedback.consent.ClientContext;

/**
 * Base of a remote session state shown in the licence panels: its values for one place, shared
 * with another client. Its panels use the wide layout.
 */
public abstract class ClientSession2 extends RemoteSessionProxy {
  protected final AssetLocation location;
  protected final Context context;
  protected final ClientContext clientContext;
  protected final SessionHost otherClient;

  protected ClientSession2(long key, AssetLocation location, Context context, ClientContext clientContext, SessionHost otherClient) {
    super(key, com.intellij.ide.auth.ClientSession2.WIDE);
    this.location = location;
    this.context = context;
    this.clientContext = clientContext;
    this.otherClient = otherClient;
  }
}
