// Stand-in for the host platform's class: a local settings page registered under an id, wrapping the page itself.
package com.intellij.openapi.options.ex;

import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.options.ConfigurationException;
import com.intellij.openapi.options.SearchableConfigurable;

import javax.swing.JComponent;

public class ConfigurableWrapper implements SearchableConfigurable {
  private final String id;
  private final Configurable configurable;
  private String markerText;

  public ConfigurableWrapper(String id, Configurable configurable) {
    this.id = id;
    this.configurable = configurable;
  }

  @Override
  public String getId() {
    return id;
  }

  /** The text shown beside the page's name in the settings tree, or null. */
  public String getMarkerText() {
    return markerText;
  }

  public void setMarkerText(String markerText) {
    this.markerText = markerText;
  }

  @Override
  public String getDisplayName() {
    return configurable.getDisplayName();
  }

  @Override
  public JComponent createComponent() {
    return configurable.createComponent();
  }

  @Override
  public boolean isModified() {
    return configurable.isModified();
  }

  @Override
  public void apply() throws ConfigurationException {
    configurable.apply();
  }

  @Override
  public void reset() {
    configurable.reset();
  }

  @Override
  public void disposeUIResources() {
    configurable.disposeUIResources();
  }
}
