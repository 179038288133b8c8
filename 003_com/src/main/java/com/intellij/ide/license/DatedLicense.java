package com.intellij.ide.license;

import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;

import java.util.Date;

/** A licence paid up to a date: it also keeps its product and the dates it was issued and expires. */
final class DatedLicense extends LicensedAsset {
  private final String product;
  private final Date issueDate;
  private final Date expirationDate;

  DatedLicense(String productCode, String name, String product, Date issueDate, Date expirationDate,
               EncodedAsset asset, License license, long key) throws LicenseException {
    super(productCode, name, asset, key, license);
    this.product = product;
    this.issueDate = issueDate;
    this.expirationDate = expirationDate;
  }
}
