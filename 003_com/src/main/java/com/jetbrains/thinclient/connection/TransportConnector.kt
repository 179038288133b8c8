package com.jetbrains.thinclient.connection

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connection.errors.ErrorTimeoutException
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
   * Opens a socket to the settings' host and port; it is closed when [lifetime] ends.
   * A [pinHandler], when given, is asked to accept the host's pin (the host's address here).
   */
  suspend fun connect(lifetime: Lifetime, settings: ConnectionInfo2, pinHandler: SecureWirePinHandler?): TransportConnection =
    withContext(Dispatchers.IO) {
      val channel = SocketChannel.open()
      lifetime.onTermination { channel.close() }
      try {
        channel.socket().connect(InetSocketAddress(settings.host, settings.port), connectTimeoutMs)
      }
      catch (e: SocketTimeoutException) {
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
