package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ObtainPermanentTicketResponse;

/**
 * Request for the obtainPermanentTicket action; its salt is echoed by the response, also by the error response.
 */
public class ObtainPermanentTicketRequest extends AbstractGlobalLicenseServerRequest<ObtainPermanentTicketResponse> {
  public static final String ACTION_NAME = "obtainPermanentTicket.action";

  public ObtainPermanentTicketRequest() {
  }

  public ObtainPermanentTicketRequest(long salt, String productCode, String machineId, String machineUUID, String hostName, String userName,
            String ideProductCode) {
    super(salt, productCode, machineId, machineUUID, hostName, userName, ideProductCode);
  }

  @Override
  public String getActionName() {
    return ACTION_NAME;
  }
}
