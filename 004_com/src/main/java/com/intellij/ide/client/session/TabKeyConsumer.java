/*
 * Key listener for a DelegateResult that consumes key presses so they go no further. It consumes
 * every key when NotificationHelper reports no marker, and otherwise only Tab.
 */
package com.intellij.ide.client.session;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import com.intellij.account.core.model.ModelException;

class TabKeyConsumer extends KeyAdapter {
  final DelegateResult owner;
  TabKeyConsumer(DelegateResult delegateResult) {
    this.owner = delegateResult;
  }
  @Override
  public void keyPressed(KeyEvent keyEvent) {
    long seed = 30988065382877L;
    String marker = NotificationHelper.getMarker();
    // without a marker every key is consumed, otherwise only Tab
    try {
      if (marker != null && keyEvent.getKeyCode() != KeyEvent.VK_TAB) {
        return;
      }
    } catch (ModelException e) {
      // passThrough returns the exception unchanged, so it is rethrown as is.
      throw passThrough(e);
    }
    keyEvent.consume();
  }
  private static ModelException passThrough(ModelException exception) {
    return exception;
  }
}
