package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: whether the data is a licence of this product (true) or not. */
public final class ProductMarker {
}
