package com.intellij.ide.auth;

import com.intellij.ide.auth.license.ValueProvider;
import com.intellij.ide.license.ModelValue;

import java.util.List;

/** An in-product licence notification: its event kind, id, title, text and buttons. */
final class CallContext implements ValueProvider {
  private final ModelValue event;
  private final String id;
  private final String title;
  private final String text;
  private final List<StringPair> buttons;

  CallContext(ModelValue event, String id, String title, String text, List<StringPair> buttons) {
    this.event = event;
    this.id = id;
    this.title = title;
    this.text = text;
    this.buttons = buttons;
  }
}
