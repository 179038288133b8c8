package com.intellij.ide.coroutines;

/** The licence server or the account could not be reached or refused the request: a title and a detailed description for the user. */
public class ConnectionLostException extends Exception {
  private final String title;
  private final String description;

  public ConnectionLostException(String title, long keyHigh, char keyLow, String description) {
    super(description != null ? title + ": " + description : title);
    this.title = title;
    this.description = description;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription(long key, char keyPart) {
    return description;
  }
}
