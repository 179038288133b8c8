/*
 * Opens a ResourceResolver for a given remote model.
 */
package com.intellij.remote.proxy;

import com.intellij.remote.api.RemoteModel;

public interface SessionFactory {
  ResourceResolver open(RemoteModel application);
}
