// Stand-in for the host platform's class: how action buttons paint their background.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.ActionButtonComponent;

import javax.swing.JComponent;
import java.awt.Color;
import java.awt.Graphics;

public class ActionButtonLook {
  public static final ActionButtonLook SYSTEM_LOOK = new ActionButtonLook();

  /** Fills the button with its state's background, if any. */
  public <T extends JComponent & ActionButtonComponent> void paintBackground(Graphics g, T component) {
    Color color = getStateBackground(component, component.getPopState());
    if (color == null) return;
    g.setColor(color);
    g.fillRect(0, 0, component.getWidth(), component.getHeight());
  }

  /** The background of a button in {@code state}: none at rest, darker when pushed than when popped. */
  public Color getStateBackground(JComponent component, int state) {
    if (state == ActionButtonComponent.NORMAL) return null;
    return state == ActionButtonComponent.PUSHED ? new Color(0xCFCFCF) : new Color(0xDFDFDF);
  }

  public void updateUI() {
  }
}
