package com.intellij.ide.session;

import java.io.IOException;

/** A JSON document could not be read. */
public class ParseFailure extends IOException {
  public ParseFailure(String message) {
    super(message);
  }
}
