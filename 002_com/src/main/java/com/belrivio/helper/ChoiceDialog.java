package com.belrivio.helper;

import java.awt.Frame;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Modal question with one button per label; getExitCode is the index of the button pressed, or -1
 * when the dialog was closed.
 */
class ChoiceDialog {
    private final Frame owner;
    private final String message;
    private final String title;
    private final String[] buttons;
    private final int defaultButton;
    private final Icon icon;
    private int exitCode = -1;

    ChoiceDialog(Frame owner, String message, String title, String[] buttons, int defaultButton, Icon icon) {
        this.owner = owner;
        this.message = message;
        this.title = title;
        this.buttons = buttons;
        this.defaultButton = defaultButton;
        this.icon = icon;
    }

    void show() {
        exitCode = JOptionPane.showOptionDialog(owner, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
                                                icon, buttons, buttons[defaultButton]);
    }

    int getExitCode() {
        return exitCode;
    }
}
