package com.intellij.platform.frontend.split;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FrontendProcessInfoTest {
  @Test
  void processIsGuestUnlessStartedAsOwner() {
    String previous = System.getProperty("thinclient.owner");
    try {
      System.clearProperty("thinclient.owner");
      assertTrue(FrontendProcessInfo.INSTANCE.isGuest());
      assertFalse(FrontendProcessInfo.INSTANCE.isController());

      System.setProperty("thinclient.owner", "true");
      assertFalse(FrontendProcessInfo.INSTANCE.isGuest());
      assertTrue(FrontendProcessInfo.INSTANCE.isController());
    } finally {
      if (previous == null) System.clearProperty("thinclient.owner");
      else System.setProperty("thinclient.owner", previous);
    }
  }
}
