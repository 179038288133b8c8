package com.intellij.ide.S.v;

/** A licensing text: its plain text and the key it is looked up by. */
public class k {
  private final String text;
  private final String key;

  public k(String text, String key) {
    this.text = text;
    this.key = key;
  }

  public String v() {
    return text;
  }

  public String K() {
    return key;
  }
}
