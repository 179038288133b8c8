package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Starts, in this scope, keeping [updateService]'s connection in step with [stateFlow], of which [config] is the
 * current value; [tracker] is the ping tracker kept with that connection.
 */
internal fun CoroutineScope.runCollection(
  config: ClientConfig,
  updateService: UpdateService,
  tracker: ProtocolPingTracker,
  stateFlow: StateFlow<ClientConfig>,
): Job = launch {
  updateService.observeConnectionInfo(stateFlow)
}
