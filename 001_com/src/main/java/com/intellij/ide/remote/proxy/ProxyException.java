package com.intellij.ide.remote.proxy;

/**
 * The ticket proxy failed while handling a request.
 */
public class ProxyException extends Exception {
  public ProxyException(String message) {
    super(message);
  }
}
