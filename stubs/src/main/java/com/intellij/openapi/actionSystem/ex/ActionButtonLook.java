// Stand-in for the host platform's class: how action buttons paint their background.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.ActionButtonComponent;

import javax.swing.JComponent;
import java.awt.Color;
import java.awt.Graphics;

public class ActionButtonLook {
  public static final ActionButtonLook SYSTEM_LOOK = new ActionButtonLook();

  /** Fills the button when it is popped or pushed. */
  public <T extends JComponent & ActionButtonComponent> void paintBackground(Graphics g, T component) {
    int state = component.getPopState();
    if (state == ActionButtonComponent.NORMAL) return;
    g.setColor(state == ActionButtonComponent.PUSHED ? new Color(0xCFCFCF) : new Color(0xDFDFDF));
    g.fillRect(0, 0, component.getWidth(), component.getHeight());
  }

  public void updateUI() {
  }
}
