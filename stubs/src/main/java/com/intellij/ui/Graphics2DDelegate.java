// Stand-in for the host platform's class: a Graphics2D that passes calls on to another one.
package com.intellij.ui;

import java.awt.Graphics2D;

/** Only the delegate is kept here; the painting calls of Graphics2D are left to subclasses. */
public abstract class Graphics2DDelegate extends Graphics2D {
  protected final Graphics2D myDelegate;

  protected Graphics2DDelegate(Graphics2D delegate) {
    myDelegate = delegate;
  }

  public Graphics2D getDelegate() {
    return myDelegate;
  }
}
