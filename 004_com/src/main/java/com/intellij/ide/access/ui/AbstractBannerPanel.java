package com.intellij.ide.access.ui;

import javax.swing.JPanel;

/** A banner shown in a licensing dialog for a model; subclasses build its content. */
abstract class AbstractBannerPanel<M> extends javax.swing.JPanel {
  protected final M owner;

  AbstractBannerPanel(long keyHigh, char keyLow, M owner) {
    this.owner = owner;
  }

  abstract JPanel createContentPanel(long key, char text);
}
