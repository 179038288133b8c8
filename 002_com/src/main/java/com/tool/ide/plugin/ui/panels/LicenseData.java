package com.tool.ide.plugin.ui.panels;

import com.S.v.S.v.survey.LoginBase;
import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A page of the licence dialog that edits licence data through its model (the dispatcher), with
 * the common buttons and text-field setup.
 */
abstract class LicenseData<T extends LoginBase> extends JPanel {
    protected final T dispatcher;

    LicenseData(T dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Called when the page's state changed. */
    abstract void onStateChanged(long key);

    JButton createButton(String text, long key, char keyLow, Runnable action) {
        JButton button = new JButton(text);
        button.addActionListener(e -> action.run());
        return button;
    }

    JButton createButton(String text) {
        return new JButton(text);
    }

    /** The cancel button (none on a page that cannot be cancelled: null). */
    JButton createButton(long key) {
        return null;
    }

    void configureTextField(JBTextField field) {
        field.setColumns(Math.max(field.getColumns(), 30));
    }
}
