// Stand-in for the host platform's interface: a toolbar of actions.
package com.intellij.openapi.actionSystem;

import javax.swing.JComponent;

public interface ActionToolbar {
  JComponent getComponent();
}
