package com.intellij.ide.z.v;

import com.intellij.ide.remote.proxy.zQ;

/**
 * An action of a licence-side notification: its name and the value (a link) it opens.
 */
final class f implements zQ {
  private final String name;
  private final String value;

  f(String name, String value) {
    this.name = name;
    this.value = value;
  }

  String getName() {
    return name;
  }

  String getValue() {
    return value;
  }
}
