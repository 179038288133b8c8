package com.intellij.ide.remote.proxy;

/**
 * Ends reading of the current JSON input early once the wanted values are found.
 */
final class SkipSignal extends RuntimeException {
  SkipSignal() {
    super(null, null, false, false);
  }
}
