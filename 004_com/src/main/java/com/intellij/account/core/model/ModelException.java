package com.intellij.account.core.model;

/** An unchecked failure of the account model, rethrown unchanged by its callers. */
public class ModelException extends RuntimeException {
  public ModelException() {
  }

  public ModelException(String message) {
    super(message);
  }
}
