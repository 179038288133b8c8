/*
 * Describes a key-validation request with action "validateKey.action". It carries the license key
 * and its hash, plus edition, version and build date. The full constructor passes the machine and
 * product fields to AbstractGlobalLicenseServerRequest and keeps the rest here; the shorter one
 * delegates to it with nulls. When request properties are turned into strings, newlines in the
 * license key are replaced.
 */
package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ValidateKeyResponse;

public class ValidateKeyRequest extends AbstractGlobalLicenseServerRequest<ValidateKeyResponse> {
  public static final String ACTION_NAME = "validateKey.action";

  private String licenseKey;
  private String licenseHash;
  private String edition;
  private int version;
  /**
   * Stays 0 until the full constructor or setBuildDate sets it.
   */
  private long buildDate = 0;

  public ValidateKeyRequest() {
  }

  public ValidateKeyRequest(
    long salt,
    String productCode,
    String machineId,
    String machineUUID,
    String hostName,
    String userName,
    String ideProductCode,
    String licenseKey,
    String licenseHash,
    String edition,
    int version,
    long buildDate) {
    // The base class receives only the machine, host, user and product fields; the key, hash,
    // edition, version and build date stay in this class.
    super(salt, productCode, machineId, machineUUID, hostName, userName, ideProductCode);
    this.licenseKey = licenseKey;
    this.licenseHash = licenseHash;
    this.edition = edition;
    this.version = version;
    this.buildDate = buildDate;
  }

  // Shape LicenseRpcClient calls; ideProductCode and edition are passed as null.
  public ValidateKeyRequest(long salt, String productCode, String machineId, String machineUUID, String hostName, String userName, String licenseKey, String licenseHash, int version, long buildDate) {
    this(salt, productCode, machineId, machineUUID, hostName, userName, null, licenseKey, licenseHash, null, version, buildDate);
  }

  @Override
  public String getActionName() {
    return ACTION_NAME;
  }

  public String getLicenseKey() {
    return licenseKey;
  }

  public void setLicenseKey(String licenseKey) {
    this.licenseKey = licenseKey;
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

  @Override
  public String getPropertyValueString(String name, Object value) {
    // Formats the value through the base class first, then changes it only for the licenseKey
    // property. Every other property name returns the base result unchanged.
    String v = super.getPropertyValueString(name, value);
    if (name.equals("licenseKey")) {
      // Each newline becomes an underscore, for example "AAA\nBBB" becomes "AAA_BBB", so a key
      // that spans several lines comes out as a single-line value.
      return v.replace('\n', '_');
    }
    return v;
  }
}
