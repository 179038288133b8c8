package com.intellij.ide.license.ui;

import com.intellij.ide.auth.ClientSession2;
import com.intellij.ide.remote.session.ComponentSource;
import com.intellij.ui.components.JBPanel;

/**
 * A licence panel showing one model (a source of session values). Its content is built by the
 * subclass when the panel is added to a window; the session kind sets its width.
 */
abstract class BasePanel<T extends ComponentSource> extends JBPanel {
  final T model;
  final ClientSession2 session;
  private final long key;
  private boolean built;

  @SuppressWarnings("unchecked")
  BasePanel(long key, ComponentSource model) {
    this(null, key, (T)model);
  }

  BasePanel(ClientSession2 session, long key, T model) {
    this.session = session;
    this.key = key;
    this.model = model;
  }

  /** Builds the panel's content. */
  void buildContent(long key) {
  }

  /** Called when the model's values change. */
  void onUpdate(long key) {
  }

  /** Called when the panel is added to a window, after its content is built. */
  void onAttach(long key) {
  }

  @Override
  public void addNotify() {
    super.addNotify();
    if (!built) {
      built = true;
      buildContent(key);
    }
    onAttach(key);
  }
}
