package com.intellij.ide.S.K;

import com.intellij.openapi.extensions.PluginId;
import com.intellij.util.Producer;

/** The licensing descriptor of a paid plug-in: who it is, its product code and version, and whether it is enabled. */
public class S {
  private final String name;
  private final PluginId pluginId;
  private final String productCode;
  private final String version;
  private final Producer<Boolean> enabled;

  public S(String name, PluginId pluginId, String productCode, String version, Producer<Boolean> enabled) {
    this.name = name;
    this.pluginId = pluginId;
    this.productCode = productCode;
    this.version = version;
    this.enabled = enabled;
  }

  public String getName() {
    return name;
  }

  public PluginId getPluginId() {
    return pluginId;
  }

  public String getProductCode() {
    return productCode;
  }

  public String getVersion() {
    return version;
  }

  public boolean isEnabled() {
    Boolean value = enabled.produce();
    return value != null && value;
  }
}
