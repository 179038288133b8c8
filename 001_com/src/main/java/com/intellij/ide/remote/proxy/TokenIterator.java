package com.intellij.ide.remote.proxy;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Iterates the tokens of a {@link StringTokenizer}.
 */
final class TokenIterator implements Iterator<String> {
  private final StringTokenizer tokenizer;

  TokenIterator(StringTokenizer tokenizer) {
    this.tokenizer = tokenizer;
  }

  @Override
  public boolean hasNext() {
    return tokenizer.hasMoreTokens();
  }

  @Override
  public String next() {
    if (!tokenizer.hasMoreTokens()) {
      throw new NoSuchElementException();
    }
    return tokenizer.nextToken();
  }
}
