package com.S.v.S.v.survey;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Button of the trial dialog: Opens the licence store page of the product. */
class VersionMarker extends AbstractAction {
    private final TrialActionHandler handler;

    VersionMarker(TrialActionHandler handler, String name) {
        super(name);
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.openPurchasePage(0L);
    }
}
