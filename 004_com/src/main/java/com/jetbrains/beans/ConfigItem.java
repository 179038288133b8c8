package com.jetbrains.beans;

/** One item of the XML settings: its name, two attributes and its value. */
public class ConfigItem {
  private final String name;
  private final String displayName;
  private final String url;
  private final String value;

  public ConfigItem(String name, String displayName, String url, String value) {
    this.name = name;
    this.displayName = displayName;
    this.url = url;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getUrl() {
    return url;
  }

  public String getValue() {
    return value;
  }
}
