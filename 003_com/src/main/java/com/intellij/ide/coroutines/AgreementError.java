package com.intellij.ide.coroutines;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/** The licence server refused a request with a message of its own, shown to the user as it is. */
public class AgreementError extends AgreementException {
  public AgreementError(long keyHigh, short keyLow, @Nls @NotNull String message) {
    super(keyHigh, keyLow, message, null);
  }
}
