/*
 * Holds one license record as plain mutable fields with getters and setters. It renders them as
 * text through toStringBuilder, which toString wraps in braces after the class name. licensedTo
 * and licenseRestrictions start as empty strings, and the full constructor turns null arguments
 * for them into empty strings. Both dates may be null.
 */
package com.jetbrains.ls.responses;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LicenseOld {
  @NotNull
  private String assetId;

  @NotNull
  private String licensedTo;

  @NotNull
  private String licenseRestrictions;

  @NotNull
  private String productCode;

  private int productVersion;

  @Nullable
  private Date upgradeDueDate;

  @Nullable
  private Date expirationDate;

  private boolean detectDuplicates;

  /**
   * Meant for filling fields later through the setters; only the two text fields get defaults
   * here.
   */
  public LicenseOld() {
    licensedTo = "";
    licenseRestrictions = "";
  }

  public LicenseOld(@NotNull String assetId, @NotNull String productCode, int productVersion,
                    String licensedTo, String licenseRestrictions,
                    @Nullable Date upgradeDueDate, @Nullable Date expirationDate,
                    boolean detectDuplicates) {

    this.licensedTo = "";
    this.licenseRestrictions = "";

    this.assetId = assetId;
    this.productCode = productCode;
    this.productVersion = productVersion;
    // A null licensedTo or licenseRestrictions is stored as an empty string, so their getters
    // return non-null values right after this constructor.
    this.licensedTo = licensedTo != null? licensedTo: "";
    this.licenseRestrictions = licenseRestrictions != null ? licenseRestrictions : "";

    this.upgradeDueDate = upgradeDueDate;
    this.expirationDate = expirationDate;
    this.detectDuplicates = detectDuplicates;
  }

  @NotNull
  public String getAssetId() {
    return assetId;
  }

  public void setAssetId(@NotNull String assetId) {
    this.assetId = assetId;
  }

  @NotNull
  public String getProductCode() {
    return productCode;
  }

  public void setProductCode(@NotNull String productCode) {
    this.productCode = productCode;
  }

  public int getProductVersion() {
    return productVersion;
  }

  public void setProductVersion(int productVersion) {
    this.productVersion = productVersion;
  }

  @NotNull
  public String getLicensedTo() {
    return licensedTo;
  }

  public void setLicensedTo(@NotNull String licensedTo) {
    this.licensedTo = licensedTo;
  }

  @NotNull
  public String getLicenseRestrictions() {
    return licenseRestrictions;
  }

  public void setLicenseRestrictions(@NotNull String licenseRestrictions) {
    this.licenseRestrictions = licenseRestrictions;
  }

  @Nullable
  public Date getUpgradeDueDate() {
    return upgradeDueDate;
  }

  public void setUpgradeDueDate(@Nullable Date upgradeDueDate) {
    this.upgradeDueDate = upgradeDueDate;
  }

  @Nullable
  public Date getExpirationDate() {
    return expirationDate;
  }

  public void setExpirationDate(@Nullable Date expirationDate) {
    this.expirationDate = expirationDate;
  }

  public boolean isDetectDuplicates() {
    return detectDuplicates;
  }

  public void setDetectDuplicates(boolean detectDuplicates) {
    this.detectDuplicates = detectDuplicates;
  }

  /**
   * Protected and returning the builder, so a subclass can call it and append to the result. Each
   * entry is name=value followed by a single quote, for example productVersion=5'. A null date
   * prints as null.
   */
  protected StringBuilder toStringBuilder() {
    final StringBuilder sb = new StringBuilder();
    sb.append("assetId=").append(assetId).append('\'');
    sb.append(", licensedTo=").append(licensedTo).append('\'');
    sb.append(", licenseRestrictions=").append(licenseRestrictions).append('\'');
    sb.append(", productCode=").append(productCode).append('\'');
    sb.append(", productVersion=").append(productVersion).append('\'');
    sb.append(", upgradeDueDate=").append(upgradeDueDate).append('\'');
    sb.append(", expirationDate=").append(expirationDate).append('\'');
    sb.append(", detectDuplicates=").append(detectDuplicates).append('\'');
    return sb;
  }

  @Override
  public String toString() {
    // For assetId A1 and an empty licensedTo, the output starts LicenseOld{assetId=A1',
    // licensedTo=', and ends with }.
    final StringBuilder sb = new StringBuilder("LicenseOld{");
    sb.append(toStringBuilder().toString());
    sb.append('}');
    return sb.toString();
  }
}
