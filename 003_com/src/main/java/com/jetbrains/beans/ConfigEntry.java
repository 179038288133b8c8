package com.jetbrains.beans;

/** One entry of an XML configuration: its key, value, path and type. */
public class ConfigEntry {
  private final String key;
  private final String value;
  private final String path;
  private final String type;

  public ConfigEntry(String key, String value, String path, String type) {
    this.key = key;
    this.value = value;
    this.path = path;
    this.type = type;
  }
}
