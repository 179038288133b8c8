package com.intellij.ide.auth;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/** The dialog that asks before the IDE exits for want of a licence: Exit (code 0) or Cancel (code 1). */
class ExitDialog extends JDialog {
  private final Context context;
  private int exitCode = 1;

  ExitDialog(Context context, long keyHigh, short keyLow) {
    super((Window) null);
    this.context = context;
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton exit = new JButton("Exit");
    exit.addActionListener(e -> close(0));
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> close(1));
    buttons.add(exit);
    buttons.add(cancel);
    getContentPane().add(buttons, BorderLayout.SOUTH);
  }

  private void close(int code) {
    exitCode = code;
    dispose();
  }

  /** 0 when the user confirmed the exit, 1 otherwise (also when the dialog was just closed). */
  int getExitCode() {
    return exitCode;
  }
}
