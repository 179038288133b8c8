package com.intellij.ide.consent;

import javax.swing.Box;

/**
 * Shows the consent panel's progress row while a login is in progress.
 */
final class BoxUpdater {
  final ConsentPanel panel;
  final Box progressRow;

  BoxUpdater(ConsentPanel panel, Box progressRow) {
    this.panel = panel;
    this.progressRow = progressRow;
  }
}
