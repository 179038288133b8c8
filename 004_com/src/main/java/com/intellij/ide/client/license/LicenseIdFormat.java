package com.intellij.ide.client.license;

import java.util.function.Function;

/** Formats a licence id for showing: upper case, without surrounding blanks. */
public class LicenseIdFormat implements Function<String, String> {
  @Override
  public String apply(String licenseId) {
    return licenseId == null ? null : licenseId.trim().toUpperCase(java.util.Locale.ROOT);
  }
}
