package com.intellij.ide.consent;

/**
 * Shows the consent panel's default page when the login state asks for it.
 */
final class DefaultPageHandler {
  final ConsentPanel panel;

  DefaultPageHandler(ConsentPanel panel) {
    this.panel = panel;
  }
}
