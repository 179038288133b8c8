package com.jetbrains.thinclient.connect

import com.jetbrains.thinclient.connect.settings.UnlimitedLimitMapper
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class UnlimitedLimitMapperTest {
  @Test
  fun `minus one means no limit and every other limit stays as set`() {
    assertEquals(Int.MAX_VALUE, UnlimitedLimitMapper(-1))
    assertEquals(0, UnlimitedLimitMapper(0))
    assertEquals(5, UnlimitedLimitMapper(5))
    assertEquals(-2, UnlimitedLimitMapper(-2))
  }
}
