package com.jetbrains.ls.responses;

/**
 * The licence server's answer to a request for a floating licence ticket.
 */
public class ObtainTicketResponse extends AbstractFloatingResponse {
  private String ticketId;
  private String ticketProperties;
  private long prolongationPeriod;

  public ObtainTicketResponse() {
  }

  public ObtainTicketResponse(String ticketId, ResponseCode responseCode, String ticketProperties, long prolongationPeriod,
                              String message, long salt) {
    super(responseCode, message, salt);
    this.ticketId = ticketId;
    this.ticketProperties = ticketProperties;
    this.prolongationPeriod = prolongationPeriod;
  }

  public String getTicketId() {
    return ticketId;
  }

  public void setTicketId(String ticketId) {
    this.ticketId = ticketId;
  }

  public String getTicketProperties() {
    return ticketProperties;
  }

  public void setTicketProperties(String ticketProperties) {
    this.ticketProperties = ticketProperties;
  }

  public long getProlongationPeriod() {
    return prolongationPeriod;
  }

  public void setProlongationPeriod(long prolongationPeriod) {
    this.prolongationPeriod = prolongationPeriod;
  }
}
