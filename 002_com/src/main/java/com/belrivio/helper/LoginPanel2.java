package com.belrivio.helper;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Frame of the login page: its content panel never shrinks below the height it has, so the page
 * does not jump while its parts change.
 */
class LoginPanel2 extends JPanel {
    private final JPanel content;

    LoginPanel2(LayoutManager contentLayout) {
        super(new BorderLayout());
        content = new HeightAwarePanel(this, contentLayout);
        addMouseListener(new ClickHandler(this));
        add(content, BorderLayout.CENTER);
    }

    JPanel getContent() {
        return content;
    }
}
