/*
 * Floating response carrying a ticket id and a properties string. The properties hold
 * tab-separated key=value pairs, which parseTicketProperties splits into a map. The static error
 * factory builds an error response that echoes the request's salt and leaves both ticket fields
 * null.
 */
package com.jetbrains.ls.responses;

import com.jetbrains.ls.requests.ObtainPermanentTicketRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class ObtainPermanentTicketResponse extends AbstractFloatingResponse {

  private String ticketId;
  private String ticketProperties;

  public ObtainPermanentTicketResponse() {
  }

  public ObtainPermanentTicketResponse(String ticketId,
                                       ResponseCode responseCode,
                                       String ticketProperties,
                                       String message,
                                       long salt) {
    super(responseCode, message, salt);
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

  /**
   * Each tab-separated token is split at its first '=', so "a=1\tb=x=y" gives a→1 and b→x=y.
   * StringTokenizer skips the empty tokens that doubled tabs produce. A later duplicate key
   * replaces an earlier one. A token with no '=' throws StringIndexOutOfBoundsException, and a
   * null ticketProperties throws NullPointerException.
   */
  public Map<String, String> parseTicketProperties() {
    Map<String, String> result = new HashMap<String, String>();
    for (StringTokenizer st = new StringTokenizer(ticketProperties, "\t", false); st.hasMoreTokens(); ) {
      String val = st.nextToken();
      String key = val.substring(0, val.indexOf("="));
      String value = val.substring(val.indexOf("=") + 1);
      result.put(key, value);
    }
    return result;
  }

  public void setTicketProperties(String ticketProperties) {
    this.ticketProperties = ticketProperties;
  }

  /**
   * Ticket id and properties stay null, so parseTicketProperties must not be called on this
   * response.
   */
  public static ObtainPermanentTicketResponse error(String errorMessage, ObtainPermanentTicketRequest request) {
    ObtainPermanentTicketResponse obtainPermanentTicketResponse = new ObtainPermanentTicketResponse();
    obtainPermanentTicketResponse.setResponseCode(ResponseCode.ERROR);
    obtainPermanentTicketResponse.setSalt(request.getSalt());
    obtainPermanentTicketResponse.setMessage(errorMessage);
    return obtainPermanentTicketResponse;
  }
}
