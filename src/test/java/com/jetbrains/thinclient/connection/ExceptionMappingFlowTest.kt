package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ExceptionMappingFlowTest {
  @Test
  fun eachUpstreamValueBecomesWhetherItIsAnException() = runBlocking {
    val upstream = flowOf("connected", IllegalStateException("lost"), null, java.io.IOException("reset"))
    assertEquals(listOf(false, true, false, true), ExceptionMappingFlow(upstream).toList())
  }
}
