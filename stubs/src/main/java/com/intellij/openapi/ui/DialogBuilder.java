// Stand-in for the host platform's class: builds a simple dialog from a center panel, actions and a title.
package com.intellij.openapi.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class DialogBuilder {
  /** An action of the dialog's button row. */
  public static class ActionDescriptor {
    private String text;
    private final int exitCode;

    ActionDescriptor(String text, int exitCode) {
      this.text = text;
      this.exitCode = exitCode;
    }

    public void setText(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }

    public int getExitCode() {
      return exitCode;
    }
  }

  private JComponent centerPanel;
  private String title;
  private final List<ActionDescriptor> actions = new ArrayList<>();

  public void setCenterPanel(JComponent centerPanel) {
    this.centerPanel = centerPanel;
  }

  public JComponent getCenterPanel() {
    return centerPanel;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public ActionDescriptor addOkAction() {
    ActionDescriptor action = new ActionDescriptor("OK", DialogWrapper.OK_EXIT_CODE);
    actions.add(action);
    return action;
  }

  public ActionDescriptor addCancelAction() {
    ActionDescriptor action = new ActionDescriptor("Cancel", DialogWrapper.CANCEL_EXIT_CODE);
    actions.add(action);
    return action;
  }

  public List<ActionDescriptor> getActions() {
    return actions;
  }
}
