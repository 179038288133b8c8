// Stand-in for the host platform's interface: an extension (statusBarWidgetFactory) that makes a project's status bar widget.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

public interface StatusBarWidgetFactory {
  StatusBarWidget createWidget(Project project);
}
