// Stand-in for the host platform's class: builds a message box and returns the chosen button.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.Component;

import javax.swing.JOptionPane;

public abstract class MessageDialogBuilder {
  public static final class Message {
    private final String title;
    private final String message;
    private String[] buttons = {"OK"};
    private String defaultButton;

    public Message(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public Message buttons(String... buttons) {
      this.buttons = buttons;
      return this;
    }

    public Message defaultButton(String defaultButton) {
      this.defaultButton = defaultButton;
      return this;
    }

    /** Shows the message and returns the chosen button's text, or null when it was closed. */
    public String show(Project project, Component parent) {
      int choice = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
                                                JOptionPane.QUESTION_MESSAGE, null, buttons,
                                                defaultButton != null ? defaultButton : buttons[0]);
      return choice < 0 ? null : buttons[choice];
    }
  }

  public static YesNo yesNo(String title, String message) {
    return new YesNo(title, message);
  }

  public static final class YesNo {
    private final String title;
    private final String message;

    YesNo(String title, String message) {
      this.title = title;
      this.message = message;
    }

    private String yesText = "Yes";
    private String noText = "No";

    /** Sets the text of the yes button (null keeps the current one). */
    public YesNo yesText(String text) {
      if (text != null) yesText = text;
      return this;
    }

    /** Sets the text of the no button (null keeps the current one). */
    public YesNo noText(String text) {
      if (text != null) noText = text;
      return this;
    }

    public String getYesText() {
      return yesText;
    }

    public String getNoText() {
      return noText;
    }

    private DoNotAskOption doNotAsk;

    /** Adds a "do not ask again" check box, told the user's choice when the question is answered. */
    public YesNo doNotAsk(DoNotAskOption option) {
      doNotAsk = option;
      return this;
    }

    /** Shows the question and tells whether the user answered yes. */
    public boolean ask(Component parent) {
      if (doNotAsk == null) return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
      javax.swing.JCheckBox box = new javax.swing.JCheckBox(doNotAsk.getDoNotShowMessage());
      int answer = JOptionPane.showConfirmDialog(parent, new Object[]{message, box}, title, JOptionPane.YES_NO_OPTION);
      doNotAsk.setToBeShown(!box.isSelected(), answer == JOptionPane.YES_OPTION ? 0 : 1);
      return answer == JOptionPane.YES_OPTION;
    }

    public boolean ask(Project project) {
      return ask((Component) null);
    }
  }
}
