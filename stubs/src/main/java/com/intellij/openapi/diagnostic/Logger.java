// Stand-in for the host platform's logger: writes to stderr.
package com.intellij.openapi.diagnostic;

public class Logger {
  private final String name;

  protected Logger(String name) {
    this.name = name;
  }

  public static Logger getInstance(Class<?> cl) {
    return new Logger(cl.getName());
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  private void log(String level, Object message, Throwable t) {
    System.err.println("[" + level + "] " + name + " - " + message);
    if (t != null) t.printStackTrace();
  }

  public boolean isDebugEnabled() {
    return Boolean.getBoolean("log.debug");
  }

  public boolean isTraceEnabled() {
    return isDebugEnabled();
  }

  public void trace(String message) {
    if (isTraceEnabled()) log("TRACE", message, null);
  }

  public void trace(Throwable t) {
    if (isTraceEnabled()) log("TRACE", "", t);
  }

  public void debug(String message) {
    if (isDebugEnabled()) log("DEBUG", message, null);
  }

  public void debug(String message, Throwable t) {
    if (isDebugEnabled()) log("DEBUG", message, t);
  }

  public void debug(Throwable t) {
    if (isDebugEnabled()) log("DEBUG", "", t);
  }

  public void info(String message) {
    log("INFO", message, null);
  }

  public void info(String message, Throwable t) {
    log("INFO", message, t);
  }

  public void info(Throwable t) {
    log("INFO", "", t);
  }

  public void warn(String message) {
    log("WARN", message, null);
  }

  public void warn(String message, Throwable t) {
    log("WARN", message, t);
  }

  public void warn(Throwable t) {
    log("WARN", "", t);
  }

  public void error(String message) {
    log("ERROR", message, null);
  }

  public void error(String message, Throwable t) {
    log("ERROR", message, t);
  }

  public void error(Throwable t) {
    log("ERROR", "", t);
  }
}
