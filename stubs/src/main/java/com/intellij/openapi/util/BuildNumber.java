// Stand-in for the host platform's class: a build number such as "241.1234.5".
package com.intellij.openapi.util;

public final class BuildNumber {
  private final String productCode;
  private final String number;

  public BuildNumber(String productCode, String number) {
    this.productCode = productCode == null ? "" : productCode;
    this.number = number;
  }

  /** Parses "CODE-1.2.3" or "1.2.3". */
  public static BuildNumber fromString(String text) {
    int dash = text.indexOf('-');
    return dash < 0 ? new BuildNumber("", text) : new BuildNumber(text.substring(0, dash), text.substring(dash + 1));
  }

  public String getProductCode() {
    return productCode;
  }

  public String asStringWithoutProductCodeAndSnapshot() {
    return number.endsWith(".SNAPSHOT") ? number.substring(0, number.length() - ".SNAPSHOT".length()) : number;
  }

  @Override
  public String toString() {
    return productCode.isEmpty() ? number : productCode + "-" + number;
  }
}
