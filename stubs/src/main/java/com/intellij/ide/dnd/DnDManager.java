// Stand-in for the host platform's class: joins drag sources and drop targets to components.
package com.intellij.ide.dnd;

import javax.swing.JComponent;

public class DnDManager {
  private static final DnDManager INSTANCE = new DnDManager();

  public static DnDManager getInstance() {
    return INSTANCE;
  }

  public void registerSource(DnDSource source, JComponent component) {
    component.putClientProperty(DnDSource.class, source);
  }

  public void registerTarget(DnDTarget target, JComponent component) {
    component.putClientProperty(DnDTarget.class, target);
  }
}
