/*
 * Resolves a session id to a non-null model. It also dispatches a request with an id, context and
 * response lookup, and the dispatch may throw any Exception.
 */
package com.intellij.remote.proxy;

import com.intellij.remote.api.RemoteModel;
import com.intellij.remote.core.RequestContext;

import org.jetbrains.annotations.NotNull;

public interface ResourceResolver {
  @NotNull
  RemoteModel resolve(long sessionId);

  void dispatch(int dispatchId, ResourceLookup responseHandler, long requestId, RequestContext context) throws Exception;
}
