package com.intellij.ide.access.ui;

import com.intellij.ide.consent.dialogs.ConsentCard;
import com.intellij.openapi.util.Key;
import com.intellij.ui.components.JBPanel;

/** A panel that shows the cards chosen by the events of its source. */
abstract class ItemProvider<S> extends JBPanel<ItemProvider<S>> {
  /** The event that picks the card to show. */
  static final Key<ConsentCard> EVENTS = Key.create("consent.card");

  protected final S source;

  ItemProvider(long keyHigh, char keyLow, S source) {
    this.source = source;
  }

  /** Lays out the cards and starts following the source's events. */
  abstract void refreshCards(long key);
}
