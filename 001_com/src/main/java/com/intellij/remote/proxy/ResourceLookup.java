/*
 * Stores a context and a model under a request id, and looks the model up again, possibly getting
 * null.
 */
package com.intellij.remote.proxy;

import com.intellij.remote.api.RemoteModel;
import com.intellij.remote.core.RequestContext;

import org.jetbrains.annotations.Nullable;

public interface ResourceLookup {
  @Nullable
  RemoteModel lookup(long requestId);

  void store(long requestId, RequestContext context, RemoteModel application);
}
