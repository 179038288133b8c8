package com.S.v.S.v.survey;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Button of the trial dialog: Starts the trial. */
class TrialAction extends AbstractAction {
    private final TrialActionHandler handler;

    TrialAction(TrialActionHandler handler, String name) {
        super(name);
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.startTrial(() -> setEnabled(false), 0L, () -> setEnabled(true));
    }
}
