package com.intellij.ide.consent;

/**
 * Receives the links the login side asks the consent panel to open.
 */
final class ConsentLinkHandler {
  final ConsentPanel panel;

  ConsentLinkHandler(ConsentPanel panel) {
    this.panel = panel;
  }
}
