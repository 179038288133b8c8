package com.S.v.S.v.survey;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Button of the trial dialog: Opens the proxy settings, as a trial request may need them. */
class SettingsAction extends AbstractAction {
    private final TrialActionHandler handler;

    SettingsAction(TrialActionHandler handler, String name) {
        super(name);
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.editProxySettings(e.getSource() instanceof javax.swing.JComponent ? (javax.swing.JComponent) e.getSource() : null, 0L);
    }
}
