package com.jetbrains.bootstrap;

/**
 * One entry element read by {@link ElementSettings}: its name, its two icon locations and its
 * target.
 */
public final class ElementRecord {
  public final String name;
  public final String icon;
  public final String darkIcon;
  public final String url;

  public ElementRecord(String name, String icon, String darkIcon, String url) {
    this.name = name;
    this.icon = icon;
    this.darkIcon = darkIcon;
    this.url = url;
  }
}
