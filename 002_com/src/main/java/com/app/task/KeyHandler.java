package com.app.task;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

/** Enter in the user field submits it. */
class KeyHandler extends KeyAdapter {
    private final LoginPanel panel;
    private final JTextComponent inputField;

    KeyHandler(LoginPanel panel, JTextComponent inputField) {
        this.panel = panel;
        this.inputField = inputField;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            panel.submitCredentials(0L, inputField);
        }
    }
}
