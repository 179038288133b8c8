package com.intellij.ide.remote.proxy;

/**
 * The licence is already in use elsewhere: the server names where and by whom.
 */
public class TicketConflictException extends TicketError {
  private final String detail;
  private final String source;
  private final String owner;
  private final boolean flagged;

  public TicketConflictException(String message, String detail, String source, String owner, boolean flagged) {
    super(message);
    this.detail = detail;
    this.source = source;
    this.owner = owner;
    this.flagged = flagged;
  }

  public String getDetail() {
    return detail;
  }

  public String getSource() {
    return source;
  }

  public String getOwner() {
    return owner;
  }

  public boolean isFlagged() {
    return flagged;
  }
}
