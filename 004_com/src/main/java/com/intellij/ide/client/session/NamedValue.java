package com.intellij.ide.client.session;

/** An action of an in-product notification: its name and its text. */
class NamedValue {
  private final String name;
  private final String text;

  NamedValue(String name, String text) {
    this.name = name;
    this.text = text;
  }

  String getName() {
    return name;
  }

  String getText() {
    return text;
  }
}
