package com.intellij.ide.dispatch;

import com.intellij.ide.client.session.ListRenderer;

/** The properties of a licensing view and the renderer of its lists. */
public abstract class SessionProperties {
  protected final ListRenderer renderer;

  protected SessionProperties(long key, ListRenderer renderer) {
    this.renderer = renderer;
  }
}
