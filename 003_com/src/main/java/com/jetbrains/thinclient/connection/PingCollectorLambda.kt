package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.flow.StateFlow

/** On each trigger, (re)starts watching the connection settings of [connector], keeping [pingTracker] with it. */
internal class PingCollectorLambda(
  private val connector: ThinClientConnector,
  private val state: StateFlow<ConnectionInfo>,
  private val pingTracker: ProtocolPingTracker,
) : suspend (Unit) -> Unit {
  override suspend fun invoke(trigger: Unit) {
    connector.monitorConnection(state, pingTracker)
  }
}
