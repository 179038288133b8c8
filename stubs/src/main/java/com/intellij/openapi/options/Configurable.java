// Stand-in for the host platform's interface: a settings page.
package com.intellij.openapi.options;

import javax.swing.JComponent;
import java.awt.Component;

public interface Configurable {
  String getDisplayName();

  JComponent createComponent();

  boolean isModified();

  void apply() throws ConfigurationException;

  default void reset() {
  }

  default void disposeUIResources() {
  }

  /** A page that has no scroll pane around it. */
  interface NoScroll {
  }

  /** A page shown without margins. */
  interface NoMargin {
  }

  /** A page that is at project or application level depending on its state. */
  interface VariableProjectAppLevel {
    boolean isProjectLevel();
  }

  /** What a page's top component can ask of the settings dialog. */
  interface TopComponentController {
    void setLeftComponent(Component component);

    void showProgress(boolean start);

    void showProject(boolean hasProject);
  }

  /** A page with a component above it. */
  interface TopComponentProvider {
    default boolean isAvailable() {
      return true;
    }

    Component getCenterComponent(TopComponentController controller);
  }
}
