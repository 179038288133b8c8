package com.intellij.ide.consent;

/**
 * Receives the login side's responses for the consent panel.
 */
final class ResponseListener {
  final ConsentPanel panel;

  ResponseListener(ConsentPanel panel) {
    this.panel = panel;
  }
}
