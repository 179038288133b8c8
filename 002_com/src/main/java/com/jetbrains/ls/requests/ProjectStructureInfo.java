/*
 * A value object that pairs a project name with a collection of module names; equality and hashing
 * use both fields, and either may be null.
 */
package com.jetbrains.ls.requests;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public final class ProjectStructureInfo {
  private String projectName;
  private Collection<String> modules;

  public ProjectStructureInfo() {
    // Leaves both fields null; equals and hashCode accept null for either.
    super();
  }

  public ProjectStructureInfo(String projectName, Collection<String> modules) {
    this.projectName = projectName;
    this.modules = modules;
  }

  public Collection<String> getModules() {
    return modules;
  }

  public void setModules(Collection<String> modules) {
    this.modules = modules;
  }

  public String getProjectName() {
    return projectName;
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ProjectStructureInfo projectStructureInfo = (ProjectStructureInfo)o;
    // Collections are not arrays, so deepEquals falls back to Collection.equals. Because of this,
    // a List and a Set holding the same modules are not equal.
    return Objects.equals(projectName, projectStructureInfo.projectName) &&
           Objects.deepEquals(modules, projectStructureInfo.modules);
  }

  @Override
  public int hashCode() {
    // Module elements are hashed in iteration order through toArray, and null modules count as 0.
    return Objects.hash(projectName, modules == null ? 0 : Arrays.hashCode(modules.toArray()));
  }
}
