package com.jetbrains.ls.responses;

import java.util.Date;

/**
 * A licence as decoded from an {@link EncodedAsset}: the paid-up-to value, set only for dated
 * licences, and the expiry date, null when the licence never expires.
 */
public class License {
  private String paidUpTo;
  private Date expirationDate;

  public License() {
  }

  public License(String paidUpTo, Date expirationDate) {
    this.paidUpTo = paidUpTo;
    this.expirationDate = expirationDate;
  }
}
