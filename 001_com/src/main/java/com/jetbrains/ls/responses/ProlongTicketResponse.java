package com.jetbrains.ls.responses;

/**
 * The licence server's answer to a request to prolong a floating licence ticket.
 */
public class ProlongTicketResponse extends AbstractFloatingResponse {
  private long prolongationPeriod;

  public ProlongTicketResponse() {
  }

  public ProlongTicketResponse(ResponseCode responseCode, long prolongationPeriod, String message, long salt) {
    super(responseCode, message, salt);
    this.prolongationPeriod = prolongationPeriod;
  }

  public long getProlongationPeriod() {
    return prolongationPeriod;
  }

  public void setProlongationPeriod(long prolongationPeriod) {
    this.prolongationPeriod = prolongationPeriod;
  }
}
