package com.jetbrains.thinclient

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CodeWithMeGuestBundleTest {
  @Test
  fun `a key the bundle lacks is shown as itself, with its parameters filled in`() {
    assertEquals("guest.session.ended", CodeWithMeGuestBundle.message("guest.session.ended"))
    assertEquals("left 5 of 10", CodeWithMeGuestBundle.message("left {0} of {1}", 5, 10))
  }
}
