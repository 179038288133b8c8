package com.app.task;

import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;

import javax.swing.JCheckBox;

/** The consent check box of the login page; applyConsent records the user's choice. */
class ConsentHandler extends JCheckBox {
    private final Consent consent;

    ConsentHandler(Consent consent, long key) {
        super(consent.getName(), consent.isAccepted());
        this.consent = consent;
        setOpaque(false);
    }

    void applyConsent(long keyHigh, char keyLow) {
        ConsentOptions.getInstance().setConsent(consent.derive(isSelected()));
    }
}
