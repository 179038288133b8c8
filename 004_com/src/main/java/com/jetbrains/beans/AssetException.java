package com.jetbrains.beans;

/** A licensing asset could not be read or decoded. */
public class AssetException extends Exception {
  public AssetException(String message) {
    super(message);
  }

  public AssetException(String message, Throwable cause) {
    super(message, cause);
  }
}
