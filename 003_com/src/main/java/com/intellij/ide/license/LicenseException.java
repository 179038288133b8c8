package com.intellij.ide.license;

/** A licence asset could not be turned into a licence (its content is missing or not valid). */
public class LicenseException extends Exception {
  public LicenseException(String message) {
    super(message);
  }
}
