package com.intellij.ide.session;

import java.util.function.Function;

/** Maps the label of a licence entry to its text. */
class LabelMapper implements Function<Object, String> {
  @Override
  public String apply(Object label) {
    return label == null ? "" : label.toString();
  }
}
