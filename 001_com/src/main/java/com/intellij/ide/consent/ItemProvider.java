package com.intellij.ide.consent;

import com.intellij.ui.components.ActionLink;

/**
 * Fills the consent panel's list of login providers; the link is shown once there are any.
 */
final class ItemProvider {
  final ConsentPanel panel;
  final ActionLink link;

  ItemProvider(ConsentPanel panel, ActionLink link) {
    this.panel = panel;
    this.link = link;
  }
}
