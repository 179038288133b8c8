package com.intellij.ide.codewithme.ui;

import com.intellij.openapi.ui.DialogWrapper;

/**
 * A start-up dialog that asks the user to accept an agreement.
 */
public abstract class O extends DialogWrapper {
  protected O() {
    super(false);
  }
}
