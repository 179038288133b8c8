package com.intellij.ide.license;

/** A call to the cloud settings service failed. */
public class RemoteCallException extends Exception {
  public RemoteCallException(String message, Throwable cause) {
    super(message, cause);
  }
}
