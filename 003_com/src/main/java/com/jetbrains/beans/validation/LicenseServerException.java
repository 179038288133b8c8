package com.jetbrains.beans.validation;

/** The licence server could not be asked or did not give a usable answer. */
public class LicenseServerException extends Exception {
  public LicenseServerException(String message, Throwable cause) {
    super(message, cause);
  }
}
