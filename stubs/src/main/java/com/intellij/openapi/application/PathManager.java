// Stand-in for the host platform's class: where the application keeps its configuration.
package com.intellij.openapi.application;

import java.nio.file.Path;

public final class PathManager {
  private PathManager() {
  }

  /** The configuration folder: the {@code idea.config.path} system property, else {@code config} below the user's home. */
  public static Path getConfigDir() {
    String configured = System.getProperty("idea.config.path");
    return configured != null ? Path.of(configured) : Path.of(System.getProperty("user.home"), ".thinclient", "config");
  }

  /** The folder of the log files, beside the configuration folder. */
  public static Path getLogDir() {
    return getConfigDir().resolveSibling("log");
  }

  /** The folder of caches and other system files: the {@code idea.system.path} system property, else {@code system} beside the configuration folder. */
  public static Path getSystemDir() {
    String configured = System.getProperty("idea.system.path");
    return configured != null ? Path.of(configured) : getConfigDir().resolveSibling("system");
  }

  /** The installation folder: the {@code idea.home.path} system property, else the working folder. */
  public static String getHomePath() {
    String configured = System.getProperty("idea.home.path");
    return configured != null ? configured : Path.of("").toAbsolutePath().toString();
  }

  /** The configuration folder the application was started with (before any import). */
  public static Path getOriginalConfigDir() {
    return getConfigDir();
  }
}
