package com.intellij.ide.remote;

/**
 * The connection information of a licensing session: the product it is for.
 */
public final class CacheResult {
  private final ProductInfo product;

  public CacheResult(ProductInfo product, long key) {
    this.product = product;
  }

  public ProductInfo getProduct() {
    return product;
  }
}
