package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ObtainAnonTrialResponse;

/**
 * Request for the obtainAnonTrial action: a trial asked for without a product code, naming only the
 * machine and user it is sent from, with the product version and build date.
 */
public class ObtainAnonTrialRequest extends AbstractGlobalLicenseServerRequest<ObtainAnonTrialResponse> {
  public static final String ACTION_NAME = "obtainAnonTrial.action";

  private int version;
  private long buildDate;

  // No product code is given, so it stays null.
  public ObtainAnonTrialRequest(long salt, String machineId, String machineUUID, String hostName, String userName, String ideProductCode, int version, long buildDate) {
    super(salt, null, machineId, machineUUID, hostName, userName, ideProductCode);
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
