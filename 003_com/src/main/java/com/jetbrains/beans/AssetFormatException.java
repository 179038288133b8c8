package com.jetbrains.beans;

/** A licence asset is not in the format it must have. */
public class AssetFormatException extends Exception {
  public AssetFormatException(String message) {
    super(message);
  }
}
