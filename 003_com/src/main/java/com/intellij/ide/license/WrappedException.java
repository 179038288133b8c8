package com.intellij.ide.license;

/** Writing a licence value to a store failed; the cause tells why. */
final class WrappedException extends AssetUpdateException {
  private final AssetStore store;

  WrappedException(AssetStore store, Throwable cause) {
    super(cause.getMessage(), cause);
    this.store = store;
  }
}
