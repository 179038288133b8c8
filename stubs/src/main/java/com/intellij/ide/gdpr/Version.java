// Stand-in for the host platform's class: an agreement document's version (major.minor).
package com.intellij.ide.gdpr;

public final class Version {
  public static final Version UNKNOWN = new Version(-1, -1);

  private final int major;
  private final int minor;

  public Version(int major, int minor) {
    this.major = major;
    this.minor = minor;
  }

  public boolean isUnknown() {
    return major < 0 || minor < 0;
  }

  public static Version fromString(String text) {
    if (text == null) {
      return UNKNOWN;
    }
    String[] parts = text.trim().split("\\.");
    try {
      return new Version(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }
    catch (NumberFormatException e) {
      return UNKNOWN;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Version && ((Version) o).major == major && ((Version) o).minor == minor;
  }

  @Override
  public int hashCode() {
    return major * 31 + minor;
  }

  @Override
  public String toString() {
    return major + "." + minor;
  }
}
