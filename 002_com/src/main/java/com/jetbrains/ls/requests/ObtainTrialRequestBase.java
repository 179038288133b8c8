package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ObtainTrialResponse;

import org.jetbrains.annotations.Nullable;

/**
 * Fields shared by the trial requests: the user, the product edition and version with its build
 * date, and the id of a licence the IDE already holds, if any.
 */
public abstract class ObtainTrialRequestBase extends AbstractGlobalLicenseServerRequest<ObtainTrialResponse> {
  private String userId;
  private @Nullable String edition;
  private int version;
  private long buildDate;
  private @Nullable String ideLicenseId;

  protected ObtainTrialRequestBase() {
  }

  protected ObtainTrialRequestBase(long salt, String productCode, String userId, String machineId, String machineUUID,
                                   String hostName, String userName, String ideProductCode, @Nullable String edition,
                                   int version, long buildDate, @Nullable String ideLicenseId) {
    super(salt, productCode, machineId, machineUUID, hostName, userName, ideProductCode);
    this.userId = userId;
    this.edition = edition;
    this.version = version;
    this.buildDate = buildDate;
    this.ideLicenseId = ideLicenseId;
  }

  public String getUserId() {
    return userId;
  }

  public @Nullable String getEdition() {
    return edition;
  }

  public int getVersion() {
    return version;
  }

  public long getBuildDate() {
    return buildDate;
  }

  public @Nullable String getIdeLicenseId() {
    return ideLicenseId;
  }
}
