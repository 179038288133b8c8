package com.jetbrains.thinclient.connection

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.platform.codeWithMe.state.MarkerValues
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ConnectionFlowsTest {
  @AfterEach
  fun tearDown() {
    Registry.get("progress.initial.delay.ms", "500").setValue("500")
  }

  private fun <T> collecting(into: MutableList<T>) = FlowCollector<T> { into.add(it) }

  @Test
  fun markerFilterPassesEverythingButIgnoredValues() = runBlocking {
    val passed = mutableListOf<MarkerValues>()
    val collector = FilteringCollector(collecting(passed))
    collector.emit(MarkerValues.ACTIVE)
    collector.emit(MarkerValues.IGNORED)
    collector.emit(MarkerValues.ACTIVE)
    assertEquals(listOf(MarkerValues.ACTIVE, MarkerValues.ACTIVE), passed)
  }

  @Test
  fun terminationFlowPassesOnlyTerminatedStatesAndTrueFlagsPassOnlyWhenTrue() = runBlocking {
    val states = FilteringFlow(flowOf(EmissionState.NOT_TERMINATED, EmissionState.TERMINATED, EmissionState.NOT_TERMINATED)).toList()
    assertEquals(listOf(EmissionState.TERMINATED), states)

    val flags = mutableListOf<Any>()
    val collector = FilteringCollector3<Any>(collecting(flags))
    collector.emit(false)
    collector.emit(true)
    assertEquals(listOf<Any>(true), flags)
  }

  @Test
  fun progressIsShownAfterTheDelayAndCancellingItCancelsTheConnection() = runBlocking {
    Registry.get("progress.initial.delay.ms", "500").setValue("20")
    val window = ConnectionProgressWindow("connecting")
    val watching = launch { assertThrows(CancellationException::class.java) { runBlocking { ProgressWatcher(true, window).watch() } } }
    withTimeout(5000) { while (!window.isShown()) yield() }
    assertFalse(window.isCancelled().value)
    window.cancel()
    withTimeout(5000) { watching.join() }
  }
}
