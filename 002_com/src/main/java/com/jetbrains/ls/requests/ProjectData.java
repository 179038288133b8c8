/*
 * Holds two collections, VCS entries and project structure entries, and converts the whole object
 * to and from a string through Deadline. The getters return an empty collection for a field that
 * was never set, so callers can iterate without a null check. toString and fromString form the
 * pair that turns an instance into text and back.
 */
package com.jetbrains.ls.requests;

import com.jetbrains.codec.Deadline;

import java.util.Collection;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public final class ProjectData {
  private Collection<VcsInfo> vcsInfos;
  private Collection<ProjectStructureInfo> projectStructureInfos;

  public @NotNull Collection<VcsInfo> getVcsInfos() {
    return vcsInfos != null ? vcsInfos : Collections.emptyList();
  }

  public void setVcsInfos(@NotNull Collection<VcsInfo> vcsInfos) {
    this.vcsInfos = vcsInfos;
  }

  public @NotNull Collection<ProjectStructureInfo> getProjectStructureInfos() {
    return projectStructureInfos != null ? projectStructureInfos : Collections.emptyList();
  }

  public void setProjectStructureInfos(Collection<ProjectStructureInfo> projectStructureInfos) {
    // Accepts null, unlike what the getter returns; the getter maps null to an empty collection.
    this.projectStructureInfos = projectStructureInfos;
  }

  @Override
  public String toString() {
    long key = 0x20a2b6c8a1ccL ^ 0x3fe8ebb1e1e4L;
    // Returns the encoded form rather than a readable dump. key >>> 16 passes the bits above the
    // low 16, and the char cast passes only the low 16 bits.
    return Deadline.encode(this, key >>> 16, (char) (int) (key << 48 >>> 48));
  }

  public static ProjectData fromString(String data) {
    // Decode is given this class's package name, and its result is cast, so text that decodes to
    // another type throws ClassCastException.
    return (ProjectData) Deadline.decode(data, 0x707f4e404cc4L ^ 0x76267bfc63b9L, ProjectData.class.getPackageName());
  }
}
