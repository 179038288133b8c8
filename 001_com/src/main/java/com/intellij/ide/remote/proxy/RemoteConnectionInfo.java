package com.intellij.ide.remote.proxy;

import com.intellij.ide.codewithme.ui.TextLookup;

import java.util.List;

/**
 * What a new connection is made with: its texts, whether it is interactive and its entries.
 */
public final class RemoteConnectionInfo {
  private final TextLookup texts;
  private final boolean interactive;
  private final List entries;

  public RemoteConnectionInfo(TextLookup texts, boolean interactive, long key, List entries) {
    this.texts = texts;
    this.interactive = interactive;
    this.entries = entries;
  }

  public TextLookup getTexts() {
    return texts;
  }

  public boolean isInteractive() {
    return interactive;
  }

  public List getEntries() {
    return entries;
  }
}
