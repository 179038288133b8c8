/*
 * Suspend function object that, when invoked, collects the trigger flow and runs a ping collector
 * built from the connector, connection state and ping tracker.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal class PingTrackingLambda(
  private val trigger: MutableSharedFlow<Unit>,
  private val connector: ThinClientConnector,
  private val state: StateFlow<ConnectionInfo>,
  private val pingTracker: ProtocolPingTracker,
) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    // collectLatest cancels an unfinished ping run when a newer trigger arrives, and since a
    // shared flow never completes, this call suspends until cancelled.
    trigger.collectLatest(PingCollectorLambda(connector, state, pingTracker))
  }
}
