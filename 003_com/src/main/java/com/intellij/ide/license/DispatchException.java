package com.intellij.ide.license;

import java.io.IOException;

/** The JSON input does not have the shape the dispatcher expects. */
final class DispatchException extends IOException {
  DispatchException(String message) {
    super(message);
  }
}
