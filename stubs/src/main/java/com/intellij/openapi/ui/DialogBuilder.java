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

  /** Shows the dialog modally with one button per action; the exit code of the chosen action (cancel when closed or headless). */
  public int show() {
    if (java.awt.GraphicsEnvironment.isHeadless() || actions.isEmpty()) return DialogWrapper.CANCEL_EXIT_CODE;
    int[] exitCode = {DialogWrapper.CANCEL_EXIT_CODE};
    Runnable show = () -> {
      String[] options = actions.stream().map(ActionDescriptor::getText).toArray(String[]::new);
      int chosen = javax.swing.JOptionPane.showOptionDialog(null, centerPanel, title, javax.swing.JOptionPane.DEFAULT_OPTION,
                                                            javax.swing.JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
      if (chosen >= 0) exitCode[0] = actions.get(chosen).getExitCode();
    };
    if (javax.swing.SwingUtilities.isEventDispatchThread()) show.run();
    else {
      try {
        javax.swing.SwingUtilities.invokeAndWait(show);
      }
      catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      catch (java.lang.reflect.InvocationTargetException e) {
        throw new RuntimeException(e.getCause());
      }
    }
    return exitCode[0];
  }
}
