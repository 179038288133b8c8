package com.intellij.ide.coroutines;

/** Licence client parts handed to the banners. */
public interface Y {
  /** The client context a banner reads its licence state through. */
  interface U {
  }
}
