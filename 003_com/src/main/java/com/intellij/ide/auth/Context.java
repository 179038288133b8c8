package com.intellij.ide.auth;

import com.intellij.ide.coroutines.AssetLocation;

/** The licensing context an {@link EventHandler} acts in: passed along to every handler and dialog of a licence event. */
public interface Context {
  /** The place the licence event is about. */
  AssetLocation get(long key);

  /** The name the place is shown with. */
  String get(AssetLocation location, long key);

  /** Whether subscription tips are offered for the place. */
  boolean isSupported(long key, AssetLocation location);
}
