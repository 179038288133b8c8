package com.intellij.ide.coroutines;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The licence server or agreement service refused a request: a description for the user and, when
 * the server sent one, its own details.
 */
public class AgreementException extends Exception {
  private final @Nullable String details;

  public AgreementException(long keyHigh, short keyLow, @Nls @NotNull String description, @Nls @Nullable String details) {
    super(description);
    this.details = details;
  }
}
