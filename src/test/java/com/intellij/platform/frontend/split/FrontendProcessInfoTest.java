package com.intellij.platform.frontend.split;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jetbrains.thinclient.connection.ClientConfig;
import org.junit.jupiter.api.Test;

class FrontendProcessInfoTest {
  @Test
  void processIsGuestUnlessItOwnsTheSession() {
    try {
      ClientConfig.setOwner(false);
      assertTrue(FrontendProcessInfo.INSTANCE.isGuest());
      assertFalse(FrontendProcessInfo.INSTANCE.isController());

      ClientConfig.setOwner(true);
      assertFalse(FrontendProcessInfo.INSTANCE.isGuest());
      assertTrue(FrontendProcessInfo.INSTANCE.isController());
    } finally {
      ClientConfig.setOwner(false);
    }
  }
}
