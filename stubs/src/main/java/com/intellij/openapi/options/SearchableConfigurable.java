// Stand-in for the host platform's interface: a settings page with an id.
package com.intellij.openapi.options;

public interface SearchableConfigurable extends Configurable, ConfigurableWithId {
  String getId();
}
