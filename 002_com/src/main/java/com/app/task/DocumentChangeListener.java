package com.app.task;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/** Editing the user field drops its validation hint. */
class DocumentChangeListener implements DocumentListener {
    private final LoginPanel panel;
    private final JTextComponent inputField;

    DocumentChangeListener(LoginPanel panel, JTextComponent inputField) {
        this.panel = panel;
        this.inputField = inputField;
    }

    private void changed() {
        inputField.setToolTipText(null);
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        changed();
    }
}
