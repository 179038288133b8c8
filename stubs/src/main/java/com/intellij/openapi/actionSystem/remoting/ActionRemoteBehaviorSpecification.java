// Stand-in for the host platform's interface: marks where an action runs in a split front end.
package com.intellij.openapi.actionSystem.remoting;

public interface ActionRemoteBehaviorSpecification {
  interface Frontend extends ActionRemoteBehaviorSpecification {
  }

  interface BackendOnly extends ActionRemoteBehaviorSpecification {
  }
}
