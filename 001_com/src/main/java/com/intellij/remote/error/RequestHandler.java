/*
 * Callback that handles one request, given its context and a remote model.
 */
package com.intellij.remote.error;

import com.intellij.remote.api.RemoteModel;
import com.intellij.remote.core.RequestContext;

public interface RequestHandler {
  void handle(RequestContext context, RemoteModel appRef);
}
