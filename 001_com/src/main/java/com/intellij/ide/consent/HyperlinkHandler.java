package com.intellij.ide.consent;

import com.intellij.ide.BrowserUtil;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens the links of the consent panel's description in the browser.
 */
final class HyperlinkHandler implements HyperlinkListener {
  final ConsentPanel panel;
  final JEditorPane pane;

  HyperlinkHandler(ConsentPanel panel, JEditorPane pane) {
    this.panel = panel;
    this.pane = pane;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      BrowserUtil.browse(e.getURL() != null ? e.getURL().toString() : e.getDescription());
    }
  }
}
