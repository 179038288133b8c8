/*
 * A value object for a VCS URL with two integer usage counts. Equality and hashing read the URL
 * through its getter, which turns null into "", so a null URL and an empty URL count as the same.
 */
package com.jetbrains.ls.requests;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class VcsInfo {
  private String url;
  private int usageW;
  private int usageM;

  public VcsInfo() {
    super();
  }

  public VcsInfo(@NotNull String url, int usageW, int usageM) {
    this.url = url;
    this.usageW = usageW;
    this.usageM = usageM;
  }

  public @NotNull String getUrl() {
    // The no-arg constructor leaves url null, and this returns "" in that case, which keeps the
    // @NotNull promise.
    return url != null ? url : "";
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public int getUsageW() {
    return usageW;
  }

  public void setUsageW(int usageW) {
    this.usageW = usageW;
  }

  public int getUsageM() {
    return usageM;
  }

  public void setUsageM(int usageM) {
    this.usageM = usageM;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    VcsInfo vcsInfo = (VcsInfo)o;
    // Compares getUrl() rather than the field, so new VcsInfo() equals new VcsInfo("", 0, 0);
    // hashCode uses the same getter and stays consistent with this.
    return usageW == vcsInfo.usageW &&
           usageM == vcsInfo.usageM &&
           Objects.equals(getUrl(), vcsInfo.getUrl());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getUrl(), usageW, usageM);
  }
}
