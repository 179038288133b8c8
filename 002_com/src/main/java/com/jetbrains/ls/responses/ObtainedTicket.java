package com.jetbrains.ls.responses;

/**
 * One ticket of a permanent ticket group: its id and its tab-separated key=value properties.
 */
public class ObtainedTicket {
  private String ticketId;
  private String ticketProperties;

  public ObtainedTicket() {
  }

  public ObtainedTicket(String ticketId, String ticketProperties) {
    this.ticketId = ticketId;
    this.ticketProperties = ticketProperties;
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
}
