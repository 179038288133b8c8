package com.intellij.ide.session;

import com.intellij.ide.coroutines.BuildInfoSource;

/** Loads the pages of licence entries of a licence source for a build. */
class PageLoader {
  private final LicenseSource owner;
  private final BuildInfoSource source;

  PageLoader(LicenseSource owner, long keyHigh, char keyLow, BuildInfoSource source) {
    this.owner = owner;
    this.source = source;
  }

  LicenseSource getOwner() {
    return owner;
  }

  BuildInfoSource getSource() {
    return source;
  }
}
