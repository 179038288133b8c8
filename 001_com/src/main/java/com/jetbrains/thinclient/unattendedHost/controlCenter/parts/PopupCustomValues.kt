package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.diagnostics.ThinClientConnectionState
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The client's own values in the control center, for as long as the popup's [lifetime] lives: the ping to the host and the
 * connection's network latency, in a row shown while the client is connected.
 */
internal class PopupCustomValues(private val lifetime: Lifetime) {
  private val connected = Property(false)

  /** The row of the client's values from [tracker] (none measured without one); it follows the connection's state. */
  fun insertCustomValuesFromClient(tracker: ProtocolPingTracker?): BeGrid {
    val pingText = Property(CodeWithMeGuestBundle.message("latency.not.initialized"))
    tracker?.pingDirect?.advise(lifetime) { if (it >= 0) pingText.value = "$it ms" }
    val latency = tracker?.networkLatencyTracker?.networkLatency ?: Property(ThinClientNetworkLatency.NotInitialized)
    val row = bindPingAndLoadAverageRow(pingText, latency)
    connected.advise(lifetime) { row.visible.set(if (it) ControlVisibility.Visible else ControlVisibility.Hidden) }
    lifetime.launchBackground {
      val follow = PopupCustomValuesInsertCustomValuesFromClientClosure3x1(connected)
      connectionStates().collect { follow(it) }
    }
    return row
  }

  /** The ping label, following [pingText], beside the latency label, whose container shows once a latency is measured. */
  fun bindPingAndLoadAverageRow(pingText: IPropertyView<String>, networkLatency: IPropertyView<ThinClientNetworkLatency>): BeGrid {
    val pingLabel = BeLabel().also(PopupCustomValuesBindPingAndLoadAverageRowClosure1x1(pingText, lifetime))
    val latencyLabel = BeLabel()
    val latencyContainer = BeGrid(listOf(latencyLabel)).apply { visible.set(ControlVisibility.Hidden) }
    PopupCustomValuesBindPingAndLoadAverageRowClosure1x2x1(networkLatency, lifetime, latencyContainer).invoke(latencyLabel)
    return BeGrid(listOf(pingLabel, latencyContainer))
  }

  private companion object {
    /** The client's connection state, as the control center tells it. */
    fun connectionStates(): Flow<ThinClientConnectionState> = ConnectionStateMachine.session.model().state().flow().map {
      when (it) {
        ConnectionStateKind.Connected -> ThinClientConnectionState.Connected
        ConnectionStateKind.Connecting -> ThinClientConnectionState.Connecting
        else -> ThinClientConnectionState.Disconnected
      }
    }
  }
}
