package com.intellij.ide.license;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SilentExceptionTest {
  @Test
  void keepsItsMessageButNoStackTrace() {
    SilentException e = new SilentException("ticket refused");
    assertEquals("ticket refused", e.getMessage());
    assertEquals(0, e.getStackTrace().length);
    assertSame(e, e.fillInStackTrace());
  }

  @Test
  void loadingTheClassMarksItInitializedOnce() {
    new SilentException();
    assertTrue(SilentException.isInitialized());
    assertFalse(SilentException.canInitialize());
  }
}
