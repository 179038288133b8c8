package com.jetbrains.thinclient.startup

import kotlinx.coroutines.flow.StateFlow

class ConnectionWatcher private constructor() {
  // Observes the connection info for as long as the caller stays suspended; never returns normally.
  suspend fun watch(connectionInfoFlow: StateFlow<ClientConfig>, connection: ClientConnection) {
    val connectionManager = ConnectionManager(connection)
    connectionManager.observeConnectionInfo(connectionInfoFlow)
  }
}
