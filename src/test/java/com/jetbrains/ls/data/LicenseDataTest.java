package com.jetbrains.ls.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import org.junit.jupiter.api.Test;

class LicenseDataTest {
  @Test
  void cloneIsAShallowCopyThatChangesSeparately() {
    LicenseData original = new LicenseData();
    original.setLicenseId("L-1");
    original.setGracePeriodDays(7);
    List<ProductData> products = List.of(new ProductData());
    original.setProducts(products);

    LicenseData copy = original.clone();
    copy.setLicenseId("L-2");

    assertNotSame(original, copy);
    assertEquals("L-1", original.getLicenseId());
    assertEquals(7, copy.getGracePeriodDays());
    assertSame(products, copy.getProducts());
  }
}
