package com.intellij.ide.auth;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Shows or hides a tips panel's description when the link in its summary is clicked. */
final class WriteContext implements HyperlinkListener {
  private final SubscriptionTipsPanel panel;
  private final AtomicBoolean shown;
  private final JEditorPane description;

  WriteContext(SubscriptionTipsPanel panel, AtomicBoolean shown, JEditorPane description) {
    this.panel = panel;
    this.shown = shown;
    this.description = description;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      shown.set(!shown.get());
      description.setVisible(shown.get());
      panel.revalidate();
    }
  }
}
