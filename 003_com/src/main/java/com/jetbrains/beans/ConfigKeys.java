package com.jetbrains.beans;

/** A configuration value the licence code needs is missing or not valid. */
public class ConfigKeys extends Exception {
  public ConfigKeys(String message) {
    super(message);
  }
}
