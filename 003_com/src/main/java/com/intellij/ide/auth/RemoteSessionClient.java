package com.intellij.ide.auth;

import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.ide.feedback.consent.ClientContext;

/** The data-sharing settings client of one place: the client context, the licensing context and the place. */
public class RemoteSessionClient {
  private final ClientContext clientContext;
  private final Context context;
  private final AssetLocation location;

  public RemoteSessionClient(ClientContext clientContext, Context context, long key, AssetLocation location) {
    this.clientContext = clientContext;
    this.context = context;
    this.location = location;
  }
}
