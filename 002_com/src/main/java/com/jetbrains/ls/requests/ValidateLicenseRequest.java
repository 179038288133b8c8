/*
 * Describes a license-validation request with action "validateLicense.action". It identifies the
 * license by userId, assetId and licenseHash and adds edition, version and build date. The full
 * constructor passes the machine and product fields to AbstractGlobalLicenseServerRequest, and the
 * shorter one delegates to it with nulls for ideProductCode and edition. This class keeps all
 * other fields itself.
 */
package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ValidateLicenseResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ValidateLicenseRequest extends AbstractGlobalLicenseServerRequest<ValidateLicenseResponse> {
  public static final String ACTION_NAME = "validateLicense.action";

  private String userId;
  private String assetId;
  /**
   * Stays 0 until the full constructor or setBuildDate sets it.
   */
  private long buildDate = 0;
  private int version;
  private String edition;
  private String licenseHash;

  public ValidateLicenseRequest() {
  }

  public ValidateLicenseRequest(
    long salt,
    @NotNull String userId,
    @NotNull String assetId,
    @NotNull String licenseHash,
    @NotNull String machineId,
    @NotNull String machineUUID,
    @NotNull String hostName,
    @NotNull String userName,
    String ideProductCode,
    @NotNull String productCode,
    @Nullable String edition,
    int version,
    long buildDate) {
    // The parameter order differs from the super call: here licenseHash comes before the machine
    // fields and productCode after ideProductCode, so check calls by position when editing.
    // ideProductCode has no annotation because the short constructor passes null for it.
    super(salt, productCode, machineId, machineUUID, hostName, userName, ideProductCode);
    this.userId = userId;
    this.assetId = assetId;
    this.licenseHash = licenseHash;
    this.edition = edition;
    this.version = version;
    // userId, assetId and licenseHash are stored here and not in the base class.
    this.buildDate = buildDate;
  }

  // Shape LicenseRpcClient calls; ideProductCode and edition are passed as null.
  public ValidateLicenseRequest(long salt, @NotNull String userId, @NotNull String assetId, @NotNull String licenseHash, @NotNull String machineId, @NotNull String machineUUID, @NotNull String hostName, @NotNull String userName, @NotNull String productCode, int version, long buildDate) {
    this(salt, userId, assetId, licenseHash, machineId, machineUUID, hostName, userName, null, productCode, null, version, buildDate);
  }

  @Override
  public String getActionName() {
    return ACTION_NAME;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getAssetId() {
    return assetId;
  }

  public void setAssetId(String assetId) {
    this.assetId = assetId;
  }

  public String getLicenseHash() {
    return licenseHash;
  }

  public void setLicenseHash(String licenseHash) {
    this.licenseHash = licenseHash;
  }

  public long getBuildDate() {
    return buildDate;
  }

  public void setBuildDate(long buildDate) {
    this.buildDate = buildDate;
  }

  public int getVersion() {
    return version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public String getEdition() {
    return edition;
  }

  public void setEdition(String edition) {
    this.edition = edition;
  }
}
