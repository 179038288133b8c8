package com.intellij.ide.remote.session;

/** An item a remote session state lists: its id and the text it is shown with. */
public final class ItemEntry {
  private final String id;
  private final String text;

  public ItemEntry(String id, String text) {
    this.id = id;
    this.text = text;
  }
}
