package com.intellij.ide.S.x;

import java.util.Date;

/** A record of a licence issued for a product. */
public class SU {
  private final String productName;
  private final Date issued;

  public SU(String productName, Date issued, long key) {
    this.productName = productName;
    this.issued = issued;
  }

  public String getProductName() {
    return productName;
  }

  public Date getIssued() {
    return issued;
  }
}
