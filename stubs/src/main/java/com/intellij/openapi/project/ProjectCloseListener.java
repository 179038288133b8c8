// Stand-in for the host platform's listener interface: told when a project closes.
package com.intellij.openapi.project;

public interface ProjectCloseListener {
  default void projectClosingBeforeSave(Project project) {
  }
}
