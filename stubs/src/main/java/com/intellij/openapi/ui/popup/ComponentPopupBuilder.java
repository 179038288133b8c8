// Stand-in for the host platform's class: builds a popup around a component, with a command button in its title.
// The popup shows in a window of its own; headless, it only takes the state of a shown popup.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.util.Computable;
import com.intellij.ui.ActiveComponent;
import com.intellij.ui.awt.RelativePoint;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.Point;

public class ComponentPopupBuilder {
  private final JComponent content;
  private final JComponent focus;
  private ActiveComponent commandButton;
  private Computable<Boolean> cancelCallback = () -> true;

  ComponentPopupBuilder(JComponent content, JComponent focus) {
    this.content = content;
    this.focus = focus;
  }

  public ComponentPopupBuilder setCommandButton(ActiveComponent button) {
    commandButton = button;
    return this;
  }

  /** Asked before the popup closes; false keeps it open. */
  public ComponentPopupBuilder setCancelCallback(Computable<Boolean> callback) {
    cancelCallback = callback;
    return this;
  }

  public JBPopup createPopup() {
    JPanel root = new JPanel(new BorderLayout());
    if (commandButton != null) root.add(commandButton.getComponent(), BorderLayout.NORTH);
    root.add(content, BorderLayout.CENTER);
    return new JBPopup() {
      private JWindow window;
      private boolean visible;

      @Override
      public JComponent getContent() {
        return root;
      }

      @Override
      public void show(RelativePoint point) {
        visible = true;
        if (GraphicsEnvironment.isHeadless()) return;
        Point at = new Point(point.getPoint());
        if (point.getComponent() != null) SwingUtilities.convertPointToScreen(at, point.getComponent());
        window = new JWindow(point.getComponent() == null ? null : SwingUtilities.getWindowAncestor(point.getComponent()));
        window.getContentPane().add(root);
        window.pack();
        window.setLocation(at);
        window.setVisible(true);
        if (focus != null) focus.requestFocusInWindow();
      }

      @Override
      public void cancel() {
        if (!visible || !cancelCallback.compute()) return;
        visible = false;
        if (window != null) window.dispose();
      }

      @Override
      public boolean isVisible() {
        return visible;
      }
    };
  }
}
