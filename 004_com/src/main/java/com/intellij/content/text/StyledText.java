package com.intellij.content.text;

/** A text with its style (plain or HTML) as a banner shows it. */
public class StyledText {
  private final String text;
  private final boolean html;

  public StyledText(String text, boolean html) {
    this.text = text;
    this.html = html;
  }

  public String getText() {
    return text;
  }

  public boolean isHtml() {
    return html;
  }
}
