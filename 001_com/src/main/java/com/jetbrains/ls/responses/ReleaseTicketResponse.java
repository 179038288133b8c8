package com.jetbrains.ls.responses;

/**
 * The licence server's answer to a request to release a floating licence ticket.
 */
public class ReleaseTicketResponse extends AbstractFloatingResponse {
  public ReleaseTicketResponse() {
  }

  public ReleaseTicketResponse(ResponseCode responseCode, String message, long salt) {
    super(responseCode, message, salt);
  }
}
