package com.app.task;

import com.intellij.ui.JBColor;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/** Buttons and colours of the login page. */
final class LoginAction {
    /** Colour of the hint texts. */
    static final Color hintForeground = JBColor.namedColor("Label.infoForeground", new Color(0x787878));

    private LoginAction() {
    }

    static JButton createButton(String text, long key, ActionListener action) {
        JButton button = new JButton(text);
        button.addActionListener(action);
        return button;
    }
}
