package com.app.task;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/** Input field behaviour of the login page: the text is selected when the field gets focus. */
final class FieldHelper {
    private FieldHelper() {
    }

    static void install(JTextComponent field) {
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                field.selectAll();
            }
        });
    }
}
