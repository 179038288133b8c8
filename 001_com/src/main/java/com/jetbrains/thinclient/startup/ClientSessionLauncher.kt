/*
 * Starts a client session by launching state-sync and session coroutines, registering it, then
 * running the caller's block.
 */
package com.jetbrains.thinclient.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class ClientSessionLauncher(
    private val session: ClientConnection,
    private val block: suspend CoroutineScope.(ClientConnection) -> Unit,
    private val flow: StateFlow<ClientState>,
) {
  suspend fun start(scope: CoroutineScope) {
    scope.launch { StateSyncTask(flow, session)() }
    scope.launch { SessionState(session)() }
    SessionRegistry.register(StringTable.key, session, scope)
    // Called last, so the block runs after registration; start returns only when the block does.
    scope.block(session)
  }
}
