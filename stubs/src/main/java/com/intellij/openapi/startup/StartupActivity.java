// Stand-in for the host platform's interface: work run for a project once it is open.
package com.intellij.openapi.startup;

import com.intellij.openapi.project.Project;

public interface StartupActivity {
  void runActivity(Project project);

  interface DumbAware extends StartupActivity {
  }
}
