// Stand-in for the host platform's class: a banner with a status, an HTML message and action links.
package com.intellij.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InlineBanner extends JPanel {
  private final EditorNotificationPanel.Status status;
  private final JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEADING));
  private final JButton closeButton = new JButton("\u00d7");
  private Runnable closeAction;

  public InlineBanner(String message, EditorNotificationPanel.Status status) {
    super(new BorderLayout());
    this.status = status;
    add(new JLabel(message), BorderLayout.CENTER);
    add(actions, BorderLayout.SOUTH);
    closeButton.setVisible(false);
    closeButton.addActionListener(e -> {
      if (closeAction != null) closeAction.run();
    });
    add(closeButton, BorderLayout.EAST);
  }

  public InlineBanner addAction(String name, Runnable action) {
    JButton link = new JButton(name);
    link.addActionListener(e -> action.run());
    actions.add(link);
    return this;
  }

  public InlineBanner showCloseButton(boolean visible) {
    closeButton.setVisible(visible);
    return this;
  }

  public InlineBanner setCloseAction(Runnable action) {
    closeAction = action;
    return this;
  }
}
