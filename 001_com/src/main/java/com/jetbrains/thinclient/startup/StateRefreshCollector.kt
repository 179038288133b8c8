/*
 * Reacts to each refresh signal by calling PingTrackingLambda with state, update service and
 * tracker.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

private class StateRefreshCollector(
  private val refreshSignal: MutableSharedFlow<Unit>,
  private val connectionState: StateFlow<ClientState>,
  private val updateService: UpdateService,
  private val tracker: ProtocolPingTracker
) {
  suspend fun collect() {
    // Collecting a SharedFlow never completes normally, so collect ends only on cancellation;
    // newer signals cancel unfinished handlers.
    refreshSignal.collectLatest {
      PingTrackingLambda(
        connectionState,
        updateService,
        tracker
      )
    }
  }
}
