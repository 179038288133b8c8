package com.intellij.ide.session;

/** No valid licence: why not. */
public class LicenseError implements LicenseState {
  private final String message;

  public LicenseError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
