/*
 * Collects the config state flow through a PingStateCollector; the return type is Nothing because
 * collecting a StateFlow never completes normally, only by cancellation.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.flow.StateFlow

internal suspend fun PingTrackingLambda(
  flow: StateFlow<ClientConfig>,
  connectionManager: ConnectionManager,
  tracker: ProtocolPingTracker
): Nothing =
  flow.collect(PingStateCollector<ClientConfig>(connectionManager, tracker, flow))
