package com.tool.ide.plugin.ui.panels;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** The account card of the login page: a content panel above a row of controls. */
class LoginCardPanel extends JPanel {
    LoginCardPanel(JComponent content, JComponent controls) {
        super(new BorderLayout());
        add(content, BorderLayout.CENTER);
        add(controls, BorderLayout.SOUTH);
    }
}
