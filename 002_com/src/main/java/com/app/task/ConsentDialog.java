package com.app.task;

import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Asks for one data-sharing consent; OK records it as accepted, cancelling as declined.
 */
class ConsentDialog extends DialogWrapper {
    private final String productVersion;
    private final Consent consent;

    ConsentDialog(String productVersion, long key, Consent consent) {
        super(true);
        this.productVersion = productVersion;
        this.consent = consent;
        init();
    }

    @Override
    protected JComponent createCenterPanel() {
        JTextArea text = new JTextArea(consent.getText());
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(text, BorderLayout.CENTER);
        return panel;
    }

    @Override
    protected void doOKAction() {
        ConsentOptions.getInstance().setConsent(consent.derive(true));
        super.doOKAction();
    }

    @Override
    public void doCancelAction() {
        ConsentOptions.getInstance().setConsent(consent.derive(false));
        super.doCancelAction();
    }
}
