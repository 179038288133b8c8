package com.intellij.ide.remote.proxy;

import java.io.IOException;

/**
 * Ends reading of the current JSON input early once the wanted values are found.
 */
final class SkipSignal extends IOException {
  SkipSignal() {
    super(null, null);
  }
}
