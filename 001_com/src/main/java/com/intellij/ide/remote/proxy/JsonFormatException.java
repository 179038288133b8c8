package com.intellij.ide.remote.proxy;

import java.io.IOException;

/**
 * Thrown when JSON input does not have the expected shape.
 */
class JsonFormatException extends IOException {
  JsonFormatException(String message) {
    super(message);
  }
}
