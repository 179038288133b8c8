// Stand-in for the host platform's interface: a settings page with a marker text shown next to its name.
package com.intellij.openapi.options.newEditor;

public interface ConfigurableMarkerProvider {
  String getMarkerText();

  void setMarkerText(String value);
}
