// Stand-in for the host platform's class: shows a "loading" layer over a panel while work is under way.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class LoadingDecorator {
  private static final String CONTENT = "content";
  private static final String LOADING = "loading";

  private final CardLayout cards = new CardLayout();
  private final JPanel component = new JPanel(cards);
  private final JLabel loadingLabel = new JLabel("", SwingConstants.CENTER);
  private boolean loading;

  /** startDelayMs is how long work must run before the layer shows; the layer shows at once here. */
  public LoadingDecorator(JComponent content, Disposable parent, int startDelayMs) {
    JPanel loadingPanel = new JPanel(new BorderLayout());
    loadingPanel.add(loadingLabel, BorderLayout.CENTER);
    component.add(content, CONTENT);
    component.add(loadingPanel, LOADING);
  }

  public JComponent getComponent() {
    return component;
  }

  public void setLoadingText(String text) {
    loadingLabel.setText(text);
  }

  public void startLoading(boolean takeSnapshot) {
    loading = true;
    cards.show(component, LOADING);
  }

  public void stopLoading() {
    loading = false;
    cards.show(component, CONTENT);
  }

  public boolean isLoading() {
    return loading;
  }
}
