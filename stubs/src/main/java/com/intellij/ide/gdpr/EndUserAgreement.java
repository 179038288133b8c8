// Stand-in for the host platform's class: the user agreement documents.
package com.intellij.ide.gdpr;

public final class EndUserAgreement {
  private EndUserAgreement() {
  }

  /** One agreement document: its name and its HTML text. */
  public static final class Document {
    private final String name;
    private final String text;

    public Document(String name, String text) {
      this.name = name;
      this.text = text;
    }
  }
}
