// Stand-in for the host platform's interface: told after a registry value changed.
package com.intellij.openapi.util.registry;

public interface RegistryValueListener {
  default void afterValueChanged(RegistryValue value) {
  }
}
