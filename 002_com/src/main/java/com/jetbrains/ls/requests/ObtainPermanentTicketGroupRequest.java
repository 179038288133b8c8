package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ObtainPermanentTicketGroupResponse;

/**
 * Request for the obtainPermanentTicketGroup action; its salt is echoed by the response, also by the error response.
 */
public class ObtainPermanentTicketGroupRequest extends AbstractGlobalLicenseServerRequest<ObtainPermanentTicketGroupResponse> {
  public static final String ACTION_NAME = "obtainPermanentTicketGroup.action";

  public ObtainPermanentTicketGroupRequest() {
  }

  public ObtainPermanentTicketGroupRequest(long salt, String productCode, String machineId, String machineUUID, String hostName, String userName,
            String ideProductCode) {
    super(salt, productCode, machineId, machineUUID, hostName, userName, ideProductCode);
  }

  @Override
  public String getActionName() {
    return ACTION_NAME;
  }
}
