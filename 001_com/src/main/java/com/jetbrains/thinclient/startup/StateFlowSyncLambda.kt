/*
 * Snapshots the current config, starts a watcher coroutine on it, then runs a session with that
 * snapshot and a TicketSession holding the watcher job.
 */
package com.jetbrains.thinclient.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

private suspend fun CoroutineScope.StateFlowSyncLambda(
  stateFlow: StateFlow<ClientConfig>,
  config: ClientEventSink,
  options: ClientFactory,
  syncLambda: suspend CoroutineScope.(session: ClientConnection) -> Unit
) {
  val scope = this
  val currentConfig = stateFlow.value
  // The watcher is a child of this scope, so cancelling the scope also cancels it.
  val watcherJob = launch {
    watchConfig(currentConfig, scope)
  }
  StringTable.sessionRunner.runSession(currentConfig, config, options, TicketSession(watcherJob, syncLambda, stateFlow))
}
