package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency
import com.jetbrains.thinclient.unattendedHost.controlCenter.parts.PopupCustomValuesBindPingAndLoadAverageRowClosure1x2x1
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import javax.swing.SwingUtilities

class ControlCenterLatencyRowTest {
  private fun flushEdt() = SwingUtilities.invokeAndWait {}

  @Test
  fun `the latency label follows the measured latency while the popup lives`() {
    val latency = Property<ThinClientNetworkLatency>(ThinClientNetworkLatency.Connected(42))
    val label = BeLabel()
    val popup = LifetimeDefinition()
    PopupCustomValuesBindPingAndLoadAverageRowClosure1x2x1(latency, popup, BeGrid())(label)
    flushEdt()
    assertEquals("42 ms", label.text.value)
    latency.value = ThinClientNetworkLatency.NoValueFromGateway(42)
    flushEdt()
    assertEquals(true, label.text.value.startsWith("42 ms ("))
    popup.terminate()
    latency.value = ThinClientNetworkLatency.Connected(7)
    flushEdt()
    assertEquals(true, label.text.value.startsWith("42 ms ("))
  }
}
