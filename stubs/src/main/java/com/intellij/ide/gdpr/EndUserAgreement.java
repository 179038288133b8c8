// Stand-in for the host platform's class: the user agreement documents.
package com.intellij.ide.gdpr;

public final class EndUserAgreement {
  private static final java.util.Map<String, Version> acceptedVersions = new java.util.concurrent.ConcurrentHashMap<>();
  private static final java.util.Map<String, String> contents = new java.util.concurrent.ConcurrentHashMap<>();

  private EndUserAgreement() {
  }

  /** The version of the document the user accepted, or Version.UNKNOWN when none was. */
  public static Version getAcceptedVersion(String docId) {
    return acceptedVersions.getOrDefault(docId, Version.UNKNOWN);
  }

  /** Records that the user accepted this version of the document. */
  public static void setAcceptedVersion(String docId, Version version) {
    acceptedVersions.put(docId, version);
  }

  /** Replaces the stored text of the document. */
  public static void updateContent(String docId, String content) {
    contents.put(docId, content);
  }

  /** The stored text of the document, or null. */
  public static String getContent(String docId) {
    return contents.get(docId);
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
