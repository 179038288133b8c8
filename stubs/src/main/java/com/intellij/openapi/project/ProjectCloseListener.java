// Stand-in for the host platform's listener interface: told when a project closes.
package com.intellij.openapi.project;

import com.intellij.util.messages.Topic;

public interface ProjectCloseListener {
  Topic<ProjectCloseListener> TOPIC = new Topic<>("project close", ProjectCloseListener.class);

  default void projectClosingBeforeSave(Project project) {
  }
}
