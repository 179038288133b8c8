package com.intellij.ide.S.v;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.Component;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** A licensing message with a choice of options; the exit code is the option chosen. */
public class vp extends DialogWrapper {
  private final String body;
  private final String[] options;
  private final Icon icon;

  public vp(Component parent, String body, String heading, String[] options, int defaultOption, long keyHigh, char keyLow, Icon icon) {
    super(true);
    this.body = body;
    this.options = options;
    this.icon = icon;
    setTitle(heading);
    init();
  }

  public String[] getOptions() {
    return options;
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(body, icon, JLabel.LEADING);
  }
}
