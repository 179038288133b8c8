package com.intellij.ide.session;

import com.intellij.ide.coroutines.BuildInfoSource;

/** The cache of the licences of a build's account. */
public abstract class BaseSessionCache {
  protected final BuildInfoSource source;

  protected BaseSessionCache(BuildInfoSource source, long key) {
    this.source = source;
  }
}
