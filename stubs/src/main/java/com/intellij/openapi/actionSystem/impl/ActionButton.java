// Stand-in for the host platform's class: a toolbar button of an action.
package com.intellij.openapi.actionSystem.impl;

import javax.swing.JComponent;

public class ActionButton extends JComponent {
}
