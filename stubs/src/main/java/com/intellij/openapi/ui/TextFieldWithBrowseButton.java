// Stand-in for the host platform's class: a text field with a button to browse for a file.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TextFieldWithBrowseButton extends JPanel {
  private final JTextField textField = new JTextField();

  public TextFieldWithBrowseButton() {
    super(new BorderLayout());
    add(textField, BorderLayout.CENTER);
    add(new JButton("..."), BorderLayout.EAST);
  }

  public JTextField getTextField() {
    return textField;
  }

  public String getText() {
    return textField.getText();
  }

  public void setText(String text) {
    textField.setText(text);
  }

  /** Tells [listener] of each change of the text. */
  public void addChangeListener(ChangeListener listener) {
    textField.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void insertUpdate(DocumentEvent e) {
        listener.stateChanged(new ChangeEvent(TextFieldWithBrowseButton.this));
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        listener.stateChanged(new ChangeEvent(TextFieldWithBrowseButton.this));
      }

      @Override
      public void changedUpdate(DocumentEvent e) {
        listener.stateChanged(new ChangeEvent(TextFieldWithBrowseButton.this));
      }
    });
  }
}
