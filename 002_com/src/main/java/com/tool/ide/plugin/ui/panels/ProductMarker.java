package com.tool.ide.plugin.ui.panels;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Hands each edit of the licence-server address field to the page. */
class ProductMarker implements DocumentListener {
    private final LicenseServerPanel panel;

    ProductMarker(LicenseServerPanel panel) {
        this.panel = panel;
    }

    private void changed() {
        panel.applyUrl(0L, panel.urlField.getText());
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
