package com.intellij.ide.session;

/** Holds the text read for a context. */
public class Holder {
  private final String text;
  private final Context context;

  public Holder(long key, String text, Context context) {
    this.text = text;
    this.context = context;
  }

  public String getText() {
    return text;
  }

  public Context getContext() {
    return context;
  }
}
