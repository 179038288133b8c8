// Stand-in for the host platform's interface: a settings page placed under a parent page, which can get children.
package com.intellij.openapi.options.ex;

import com.intellij.openapi.options.Configurable;

public interface HierarchicalConfigurable extends Configurable {
  String getParentId();

  HierarchicalConfigurable addChild(Configurable kid);
}
