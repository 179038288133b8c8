package com.intellij.ide.codewithme.ui;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.intellij.ide.remote.proxy.ConsentResult;
import org.junit.jupiter.api.Test;

class LoginCallbackHandlerTest {
  @Test
  void missingConsentResultIsIgnored() {
    LoginCallbackHandler handler = new LoginCallbackHandler(null);
    assertDoesNotThrow(() -> handler.onConsentResult(null, 1, 2L));
  }

  @Test
  void aConsentResultIsAskedThroughTheKeyedLookup() {
    LoginCallbackHandler handler = new LoginCallbackHandler(null);
    ConsentResult result = new ConsentResult() { };
    assertThrows(IllegalStateException.class, () -> handler.onConsentResult(result, 1, 2L));
  }
}
