/*
 * Response carrying an array of ObtainedTicket values. The getter substitutes a shared empty array
 * when none is set, and the static error factory builds an error response that echoes the
 * request's salt.
 */
package com.jetbrains.ls.responses;

import com.jetbrains.ls.requests.ObtainPermanentTicketGroupRequest;

public class ObtainPermanentTicketGroupResponse extends AbstractResponse {
  private static final ObtainedTicket[] EMPTY_TICKETS_ARRAY = new ObtainedTicket[0];

  private ObtainedTicket[] tickets;

  public ObtainPermanentTicketGroupResponse() {

  }

  public ObtainPermanentTicketGroupResponse(ResponseCode responseCode, String message, long salt, ObtainedTicket[] tickets) {
    super(responseCode, message, salt);
    this.tickets = tickets;
  }

  public ObtainedTicket[] getTickets() {
    // Callers can loop over the result without a null check. A zero-length array cannot be
    // changed, so one instance serves every response.
    return tickets == null ? EMPTY_TICKETS_ARRAY : tickets;
  }

  public void setTickets(ObtainedTicket[] tickets) {
    this.tickets = tickets;
  }

  /**
   * Tickets stay unset, so getTickets on this response returns the empty array.
   */
  public static ObtainPermanentTicketGroupResponse error(String message, ObtainPermanentTicketGroupRequest request) {
    ObtainPermanentTicketGroupResponse response = new ObtainPermanentTicketGroupResponse();
    response.setResponseCode(ResponseCode.ERROR);
    response.setSalt(request.getSalt());
    response.setMessage(message);
    return response;
  }
}
