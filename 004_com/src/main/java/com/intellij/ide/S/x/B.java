package com.intellij.ide.S.x;

/** A query for the licences of a product. */
public class B {
  private final String productName;

  public B(long key, String productName) {
    this.productName = productName;
  }

  public String getProductName() {
    return productName;
  }
}
