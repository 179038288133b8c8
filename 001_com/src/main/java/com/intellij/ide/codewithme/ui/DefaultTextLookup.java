package com.intellij.ide.codewithme.ui;

/**
 * The lookup with no texts.
 */
final class DefaultTextLookup implements TextLookup {
  @Override
  public String readName(long key) {
    return null;
  }

  @Override
  public String readValue(long key) {
    return null;
  }

  @Override
  public String readSegment(int part, long key) {
    return null;
  }

  @Override
  public String readTitle(long key) {
    return null;
  }
}
