package com.belrivio.helper;

import java.awt.BorderLayout;
import java.util.function.Consumer;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * One-line login entry: pressing Enter in the field submits its text.
 */
class LoginPanel extends JPanel {
    private final JTextField field = new JTextField();
    private final Consumer<String> onSubmit;

    LoginPanel(Consumer<String> onSubmit) {
        super(new BorderLayout());
        this.onSubmit = onSubmit;
        field.addKeyListener(new EnterKeyAdapter(this));
        add(field, BorderLayout.CENTER);
    }

    JTextField getField() {
        return field;
    }

    void submit(long key) {
        onSubmit.accept(field.getText());
    }
}
