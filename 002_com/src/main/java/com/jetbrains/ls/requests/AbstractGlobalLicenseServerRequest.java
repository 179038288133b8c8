package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.AbstractResponse;

/**
 * Request to the global licence server: besides the salt it names the product and the machine and
 * user it is sent from.
 */
public abstract class AbstractGlobalLicenseServerRequest<R extends AbstractResponse> extends AbstractRequest<R> {
  private String productCode;
  private String machineId;
  private String machineUUID;
  private String hostName;
  private String userName;
  private String ideProductCode;

  protected AbstractGlobalLicenseServerRequest() {
  }

  protected AbstractGlobalLicenseServerRequest(long salt, String productCode, String machineId, String machineUUID,
                                               String hostName, String userName, String ideProductCode) {
    super(salt);
    this.productCode = productCode;
    this.machineId = machineId;
    this.machineUUID = machineUUID;
    this.hostName = hostName;
    this.userName = userName;
    this.ideProductCode = ideProductCode;
  }

  public String getProductCode() {
    return productCode;
  }

  public String getMachineId() {
    return machineId;
  }

  public String getMachineUUID() {
    return machineUUID;
  }

  public String getHostName() {
    return hostName;
  }

  public String getUserName() {
    return userName;
  }

  public String getIdeProductCode() {
    return ideProductCode;
  }
}
