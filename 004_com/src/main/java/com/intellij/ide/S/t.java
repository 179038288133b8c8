package com.intellij.ide.S;

/** The licensing descriptor of the platform product the client runs: its product code. */
public class t {
  private final String productCode;

  public t(String productCode) {
    this.productCode = productCode;
  }

  public String getProductCode() {
    return productCode;
  }
}
