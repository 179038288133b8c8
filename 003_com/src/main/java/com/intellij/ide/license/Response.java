package com.intellij.ide.license;

/** Receives what a licence-server call read, for the caller to take out afterwards. */
final class Response {
  Object value;
}
