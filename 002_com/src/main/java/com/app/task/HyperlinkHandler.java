package com.app.task;

import com.intellij.ide.BrowserUtil;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens the links of the login page's hint text in the browser. */
class HyperlinkHandler implements HyperlinkListener {
    private final LoginPanel panel;
    private final JEditorPane pane;

    HyperlinkHandler(LoginPanel panel, JEditorPane pane) {
        this.panel = panel;
        this.pane = pane;
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
            BrowserUtil.browse(e.getURL().toString());
        }
    }
}
