package com.jetbrains.thinclient.connection

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connection.errors.ErrorTimeoutException
import com.jetbrains.thinclient.net.SocketConnector
import java.net.URI
import java.nio.channels.ByteChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/** The open channels of a transport to the host. */
class TransportConnection(private val channels: List<ByteChannel>) {
  fun channels(): List<ByteChannel> = channels
}

/** Opens the transport to the host named by the connection settings. */
object TransportConnector {
  /** Connect timeout in milliseconds (registry key `thinclient.transport.connect.timeout.ms`). */
  private val connectTimeoutMs: Int
    get() = Registry.intValue("thinclient.transport.connect.timeout.ms", 10_000)

  /**
   * Opens a socket to the settings' host and port through [SocketConnector]; it is closed when [lifetime] ends.
   * A [pinHandler], when given, is asked to accept the host's pin (the host's address here).
   */
  suspend fun connect(lifetime: Lifetime, settings: ConnectionInfo2, pinHandler: SecureWirePinHandler?): TransportConnection =
    withContext(Dispatchers.IO) {
      // the direct socket connector starts connecting a channel that closes when the lifetime ends
      val channel = SocketConnector(settings.targetName, URI(null, null, settings.host, settings.port, null, null, null))(lifetime).channel
      try {
        withTimeout(connectTimeoutMs.toLong()) { runInterruptible { channel.finishConnect() } }
      }
      catch (e: TimeoutCancellationException) {
        channel.close()
        throw ErrorTimeoutException("connecting to ${settings.host}:${settings.port} timed out")
      }
      if (pinHandler != null && !pinHandler.accept("${settings.host}:${settings.port}")) {
        channel.close()
        throw com.jetbrains.thinclient.connection.errors.ConnectionFailedException("the host's pin was not accepted")
      }
      TransportConnection(listOf(channel))
    }
}
