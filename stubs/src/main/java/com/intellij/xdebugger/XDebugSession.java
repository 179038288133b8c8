// Stand-in for the host platform's interface: a running debug session.
package com.intellij.xdebugger;

public interface XDebugSession {
  String getSessionName();

  void stop();

  boolean isStopped();
}
