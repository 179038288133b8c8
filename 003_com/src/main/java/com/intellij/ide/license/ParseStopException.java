package com.intellij.ide.license;

/** Thrown when a visitor callback declines the rest of the input; parsing stops quietly. */
final class ParseStopException extends RuntimeException {
  ParseStopException() {
    super(null, null, false, false);
  }
}
