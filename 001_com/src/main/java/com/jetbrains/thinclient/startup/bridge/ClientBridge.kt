package com.jetbrains.thinclient.startup.bridge

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.startup.ClientConnection

/** Between the session code and the connections it opened. */
object ClientBridge {
  /** Closes the connection of a session that ended while connected. */
  fun onConnectedSessionEnd(connection: ClientConnection) {
    (connection.lifetime as? LifetimeDefinition)?.terminate()
  }
}
