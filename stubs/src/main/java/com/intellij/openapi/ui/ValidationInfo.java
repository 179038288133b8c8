// Stand-in for the host platform's class: a problem with a dialog's input.
package com.intellij.openapi.ui;

public class ValidationInfo {
  public final String message;

  public ValidationInfo(String message) {
    this.message = message;
  }
}
