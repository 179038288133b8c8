// Stand-in for the host platform's interface: a settings page known by an id.
package com.intellij.openapi.options;

public interface ConfigurableWithId extends Configurable {
  String getId();
}
