package com.jetbrains.ls.data;

import com.intellij.ide.coroutines.AgreementSource;

import java.util.List;

public class LicenseData implements Cloneable {
  String licenseId;
  String licenseeName;
  String licenseeType;
  String assigneeName;
  String assigneeEmail;
  String licenseRestriction;
  Boolean checkConcurrentUse;
  List<ProductData> products;
  String metadata;
  String hash;
  int gracePeriodDays;
  @Deprecated //see isAutoProlongated and setAutoProlongated
  Boolean autoProlongated;
  Boolean isAutoProlongated;
  Boolean isTrial;
  Boolean isAiAllowed;
  private static final String CLONE_FAILURE_MESSAGE;

  // Decodes the message used when cloning fails.
  static {
    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 7) {
        case 0:
          key = 105;
          break;
        case 1:
          key = 98;
          break;
        case 2:
          key = 22;
          break;
        case 3:
          key = 115;
          break;
        case 4:
          key = 127;
          break;
        case 5:
          key = 25;
          break;
        default:
          key = 55;
          break;
      }
      chars[i] = (char)(chars[i] ^ (77 ^ key));
    }
    CLONE_FAILURE_MESSAGE = new String(chars).intern();
  }

  public LicenseData() {
  }

  public LicenseData(String licenseId, String licenseeName, String licenseeType,
                     String assigneeName, String assigneeEmail, String licenseRestriction,
                     Boolean checkConcurrentUse, Boolean isAutoProlongated,
                     List<ProductData> products, String hash, int gracePeriodDays, String metadata, Boolean isTrial, Boolean isAIAllowed) {
    this.licenseId = licenseId;
    this.licenseeName = licenseeName;
    this.licenseeType = licenseeType;
    this.assigneeName = assigneeName;
    this.assigneeEmail = assigneeEmail;
    this.licenseRestriction = licenseRestriction;
    this.checkConcurrentUse = checkConcurrentUse;
    this.isAutoProlongated = isAutoProlongated;
    AgreementSource[] sources = ProductDataProperties.getAgreementSources();
    this.autoProlongated = isAutoProlongated;
    this.products = products;
    this.metadata = metadata;
    this.hash = hash;
    this.gracePeriodDays = gracePeriodDays;
    this.isTrial = isTrial;
    this.isAiAllowed = isAIAllowed;
    if (sources == null) {
      AgreementSource.setSources(new AgreementSource[2]);
    }
  }

  public String getLicenseId() {
    return licenseId;
  }

  public void setLicenseId(String licenseId) {
    this.licenseId = licenseId;
  }

  public String getLicenseeName() {
    return licenseeName;
  }

  public void setLicenseeName(String licenseeName) {
    this.licenseeName = licenseeName;
  }

  public String getLicenseeType() {
    return licenseeType;
  }

  public void setLicenseeType(String licenseeType) {
    this.licenseeType = licenseeType;
  }

  public String getAssigneeName() {
    return assigneeName;
  }

  public void setAssigneeName(String assigneeName) {
    this.assigneeName = assigneeName;
  }

  public String getAssigneeEmail() {
    return assigneeEmail;
  }

  public void setAssigneeEmail(String assigneeEmail) {
    this.assigneeEmail = assigneeEmail;
  }

  public String getLicenseRestriction() {
    return licenseRestriction;
  }

  public void setLicenseRestriction(String licenseRestriction) {
    this.licenseRestriction = licenseRestriction;
  }

  public Boolean getCheckConcurrentUse() {
    return checkConcurrentUse;
  }

  public void setCheckConcurrentUse(Boolean checkConcurrentUse) {
    this.checkConcurrentUse = checkConcurrentUse;
  }

  public List<ProductData> getProducts() {
    return products;
  }

  public void setProducts(List<ProductData> products) {
    this.products = products;
  }

  public String getMetadata() {
    return metadata;
  }

  public void setMetadata(String metadata) {
    this.metadata = metadata;
  }

  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public int getGracePeriodDays() {
    return gracePeriodDays;
  }

  public void setGracePeriodDays(int gracePeriodDays) {
    this.gracePeriodDays = gracePeriodDays;
  }

  public Boolean getAutoProlongated() {
    return isAutoProlongated;
  }

  public void setAutoProlongated(Boolean autoProlongated) {
    this.isAutoProlongated = autoProlongated;
    this.autoProlongated = autoProlongated;
  }

  public Boolean getTrial() {
    return isTrial;
  }

  public void setTrial(Boolean trial) {
    isTrial = trial;
  }

  public Boolean getAiAllowed() {
    return isAiAllowed;
  }

  public void setAiAllowed(Boolean aiAllowed) {
    isAiAllowed = aiAllowed;
  }

  @Override
  public LicenseData clone() {
    try {
      return (LicenseData)super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new AssertionError(CLONE_FAILURE_MESSAGE, e);
    }
  }
}
