package com.intellij.ide.remote.proxy;

/**
 * The client state of a licensing session, bound to the host it talks to.
 */
public final class RequestContext {
  private final Object host;

  RequestContext(long key, HostAddress host) {
    this.host = host;
  }

  Object getHost() {
    return host;
  }
}
