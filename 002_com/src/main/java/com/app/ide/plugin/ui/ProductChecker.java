package com.app.ide.plugin.ui;

import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.CacheResult;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Dialog telling the state of a product's licence when the product can be licensed on its own. */
class ProductChecker extends DialogWrapper {
    private final CacheResult result;

    ProductChecker(long key, CacheResult result) {
        super(true);
        this.result = result;
        init();
    }

    /** Whether this dialog applies to the product: one that can be licensed on its own. */
    static boolean matches(CacheKey key, long seed) {
        return key != null && key.isEnabled();
    }

    @Override
    protected JComponent createCenterPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        String text = result == null ? "" : result.getKey() + (result.isValid() ? ": licensed" : ": not licensed");
        panel.add(new JLabel(text), BorderLayout.CENTER);
        return panel;
    }
}
