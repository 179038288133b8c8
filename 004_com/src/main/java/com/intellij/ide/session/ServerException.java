package com.intellij.ide.session;

/** The licence server could not be reached or failed. */
public class ServerException extends Exception {
  public ServerException(String message, Throwable cause) {
    super(message, cause);
  }
}
