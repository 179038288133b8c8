package com.belrivio.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class IdentityAndAddressTest {
  @Test
  void anIdentityIsAnonymousOnlyWithoutLoginAndUserId() {
    assertSame(Identity.ANONYMOUS, Identity.of(null, null));
    Identity onlyLogin = Identity.of("jane", null);
    assertNotSame(Identity.ANONYMOUS, onlyLogin);
    assertEquals("jane", onlyLogin.getLogin());
    assertEquals("jane", onlyLogin.getDisplayName());
    assertEquals("u1", Identity.of(null, "u1").getUserId());
  }

  @Test
  void aLicenceServerAddressNeedsProtocolAndHost() {
    UrlValidator validator = new UrlValidator();
    assertTrue(validator.isValidUrl("https://licenses.example.test:8443/path"));
    assertFalse(validator.isValidUrl(null));
    assertFalse(validator.isValidUrl(""));
    assertFalse(validator.isValidUrl("licenses.example.test"), "no protocol");
    assertFalse(validator.isValidUrl("file:/tmp/x"), "no host");
  }
}
