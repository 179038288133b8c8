package com.intellij.ide.license;

/** A licence value could not be stored. */
public class AssetUpdateException extends Exception {
  public AssetUpdateException(String message, Throwable cause) {
    super(message, cause);
  }
}
