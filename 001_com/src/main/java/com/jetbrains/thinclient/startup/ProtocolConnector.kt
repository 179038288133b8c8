package com.jetbrains.thinclient.startup

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import java.net.Inet6Address

/** Connects to the host the connection settings name and keeps the connection while the settings stay the same. */
object ProtocolConnector {
  /**
   * Waits for settings, connects, tells [onConnected] (with [isReconnection]) and returns once the settings change;
   * the connection ends then, and the caller connects again.
   */
  suspend fun connect(
    connectionInfoFlow: StateFlow<ClientConfig?>,
    isReconnection: Boolean,
    onConnected: (ClientConnection, Boolean) -> Unit,
  ) {
    val settings = connectionInfoFlow.filterNotNull().first()
    val lifetime = LifetimeDefinition()
    try {
      val protocolConnection = ClientProtocolConnector.connect(lifetime, settings) { }
      val socket = protocolConnection.socket
      val details = ConnectionDetails(if (socket.inetAddress is Inet6Address) "IPv6" else "IPv4",
                                      settings.uri.scheme ?: "", if (isReconnection) "reconnection" else "new")
      onConnected(ClientConnection(lifetime, hostInfo = HostInfo(settings.uri.host), details = details,
                                   protocol = protocolConnection.z()), isReconnection)
      connectionInfoFlow.first { it !== settings }
    }
    finally {
      lifetime.terminate()
    }
  }
}
