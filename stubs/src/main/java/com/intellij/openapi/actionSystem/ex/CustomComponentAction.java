// Stand-in for the host platform's interface: an action that a toolbar shows as its own component instead of a button.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.Presentation;

import javax.swing.JComponent;

public interface CustomComponentAction {
  /** The component that stands for the action with [presentation] in the toolbar at [place]. */
  JComponent createCustomComponent(Presentation presentation, String place);
}
