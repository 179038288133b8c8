package com.intellij.ide.codewithme.ui;

/**
 * A lookup built from a text key and an inline text; the inline text wins where both are given.
 */
final class ResolvedTextLookup implements TextLookup {
  private final String textKey;
  private final String inlineText;

  ResolvedTextLookup(String textKey, String inlineText) {
    this.textKey = textKey;
    this.inlineText = inlineText;
  }

  @Override
  public String readName(long key) {
    return textKey;
  }

  @Override
  public String readValue(long key) {
    return inlineText != null ? inlineText : textKey;
  }

  @Override
  public String readSegment(int part, long key) {
    return part == 0 ? readValue(key) : null;
  }

  @Override
  public String readTitle(long key) {
    return readValue(key);
  }
}
