/*
 * Launches window-visibility syncing and the receiver block runner, which gets the stop callback,
 * as jobs in the given scope, then collects the session state.
 */
package com.jetbrains.thinclient.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SessionFlowCollector(
  private val uiFlagSource: SessionStateSource,
  private val connection: ClientConnection,
  private val stop: suspend (ClientConnection) -> Unit,
) {

  suspend fun collect(scope: CoroutineScope) {
    scope.launch {
      ProjectExternalLifecycleHooks().updateIDEVisibilityFromWindowState(connection, uiFlagSource)
    }
    scope.launch {
      ReceiverBlockRunner(stop, connection).execute()
    }
    // Suspends until this boolean flow ends.
    uiFlagSource.stateFlow().toBooleanFlow().collect(SharedCollectors)
  }

}
