/*
 * Builds a ThinClientConnector from the connection's info, switches to the IO dispatcher and
 * passes it the connection info flow to watch; the caller suspends until that call returns.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow

object ConnectionRunner {

  suspend fun runConnection(connectionInfoFlow: StateFlow<ConnectionInfo>, connection: ClientConnection) {
    val connector = ThinClientConnector(connection.info)
    // Runs on the IO dispatcher and never returns normally
    withContext(Dispatchers.IO) {
      connector.watchConnectionInfo(connectionInfoFlow)
    }
  }
}
