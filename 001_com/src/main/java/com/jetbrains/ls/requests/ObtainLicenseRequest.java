package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ObtainLicenseResponse;

/**
 * Request for the obtainLicense action: the product and the machine and user it is sent from, with
 * the product version and build date.
 */
public class ObtainLicenseRequest extends AbstractGlobalLicenseServerRequest<ObtainLicenseResponse> {
  public static final String ACTION_NAME = "obtainLicense.action";

  private int version;
  private long buildDate;

  public ObtainLicenseRequest(long salt, String productCode, String machineId, String machineUUID, String hostName, String userName, String ideProductCode, int version, long buildDate) {
    super(salt, productCode, machineId, machineUUID, hostName, userName, ideProductCode);
    this.version = version;
    this.buildDate = buildDate;
  }

  @Override
  public String getActionName() {
    return ACTION_NAME;
  }

  public int getVersion() {
    return version;
  }

  public long getBuildDate() {
    return buildDate;
  }
}
