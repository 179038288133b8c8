// Stand-in for the host platform's class: a panel that shows "loading" until its content is there.
package com.intellij.ui.components;

import com.intellij.openapi.Disposable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import java.awt.BorderLayout;
import java.awt.LayoutManager;

public class JBLoadingPanel extends JPanel {
  private final JPanel contentPanel;
  private final JLabel loadingLabel = new JLabel("Loading...");
  private boolean loading;

  public JBLoadingPanel(LayoutManager manager, Disposable parent) {
    super(new BorderLayout());
    contentPanel = new JPanel(manager);
    super.add(contentPanel, BorderLayout.CENTER);
  }

  public JPanel getContentPanel() {
    return contentPanel;
  }

  public void startLoading() {
    loading = true;
    super.add(loadingLabel, BorderLayout.NORTH);
  }

  public void stopLoading() {
    loading = false;
    super.remove(loadingLabel);
  }

  public boolean isLoading() {
    return loading;
  }

  @Override
  public java.awt.Component add(java.awt.Component comp) {
    return contentPanel.add(comp);
  }

  @Override
  public void add(java.awt.Component comp, Object constraints) {
    contentPanel.add(comp, constraints);
  }
}
