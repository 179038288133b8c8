// Stand-in for the host platform's class: the VCS status of a file; the known statuses are public constants.
package com.intellij.openapi.vcs;

public final class FileStatus {
  public static final FileStatus NOT_CHANGED = new FileStatus("NOT_CHANGED");
  public static final FileStatus MODIFIED = new FileStatus("MODIFIED");
  public static final FileStatus ADDED = new FileStatus("ADDED");
  public static final FileStatus DELETED = new FileStatus("DELETED");
  public static final FileStatus UNKNOWN = new FileStatus("UNKNOWN");
  public static final FileStatus IGNORED = new FileStatus("IGNORED");
  public static final FileStatus MERGED_WITH_CONFLICTS = new FileStatus("MERGED_WITH_CONFLICTS");

  private final String id;

  private FileStatus(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return id;
  }
}
