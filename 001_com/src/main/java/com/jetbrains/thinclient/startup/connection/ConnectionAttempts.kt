package com.jetbrains.thinclient.startup.connection

import com.jetbrains.codeWithMe.v.o
import com.jetbrains.rd.platform.codeWithMe.network.quic.QuicConnectionInfo
import com.jetbrains.rd.platform.codeWithMe.v.v.v.z
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.net.SocketConnector
import com.jetbrains.thinclient.startup.ConnectionLog
import com.jetbrains.thinclient.startup.errors.ConnectionException
import java.net.URI
import kotlin.coroutines.cancellation.CancellationException

/**
 * The ways to reach a session's host, tried in the order they are called. The first transport that connects
 * carries the connection; later attempts are skipped. A failed attempt is logged and the next one runs.
 */
class ConnectionAttempts {
  private var connection: z? = null

  /** Straight to the host's QUIC endpoint from the client's stunned socket. */
  fun connectPeer2PeerQuic(lifetime: Lifetime, p2pConnectionInfo: QuicConnectionInfo?, hostQuicEndpoint: String?, connection: z) =
    attempt("peer-to-peer QUIC", connection) {
      if (p2pConnectionInfo == null || hostQuicEndpoint == null) throw ConnectionException("no QUIC endpoint")
      connection.connectQuic(lifetime, p2pConnectionInfo.socket, hostQuicEndpoint)
    }

  /** Through the TURN relay that pairs client and host by the session's moniker. */
  fun connectTurnRelayQuic(lifetime: Lifetime, sessionMoniker: String?, clientQuicEndpoint: String?, connection: z) =
    attempt("TURN relay QUIC", connection) {
      if (sessionMoniker == null || clientQuicEndpoint == null) throw ConnectionException("no relay session or QUIC endpoint")
      connection.connectTurnRelayQuic(lifetime, sessionMoniker, clientQuicEndpoint)
    }

  /** Through the first of the host's `ws`/`wss` endpoints whose relay answers. */
  fun connectWsRelay(lifetime: Lifetime, endpoints: List<o>, connection: z) =
    attempt("WebSocket relay", connection) {
      val relays = endpoints.map { URI.create(it.v()) }.filter { it.scheme == "ws" || it.scheme == "wss" }
      firstThatConnects(lifetime, relays) { relayLifetime, uri -> connection.connectWsRelay(relayLifetime, uri) }
    }

  /** A socket to the first of [uris] (with a host and port, not a WebSocket relay) that accepts it. */
  fun connectDirectTcp(lifetime: Lifetime, uris: List<URI>, connection: z) =
    attempt("direct TCP", connection) {
      val direct = uris.filter { it.scheme != "ws" && it.scheme != "wss" && it.host != null && it.port >= 0 }
      firstThatConnects(lifetime, direct) { socketLifetime, uri ->
        val transport = SocketConnector("direct TCP $uri", uri).invoke(socketLifetime)
        transport.channel.finishConnect()
        connection.attach(transport)
      }
    }

  /** The connection a transport reached the host on; fails when no attempt connected. */
  fun connection(): z {
    val connection = connection
    if (connection?.transport() == null) throw ConnectionException("no transport reached the host")
    return connection
  }

  private inline fun attempt(name: String, connection: z, block: () -> Unit) {
    this.connection = connection
    if (connection.transport() != null) {
      ConnectionLog.logger().info("$name: skipped, already connected")
      return
    }
    try {
      block()
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (e: Exception) {
      ConnectionLog.logger().info("$name: failed: ${e.message}")
    }
  }

  /** Runs [connect] for each of [uris] in turn, each in its own nested lifetime, until one succeeds; fails if none does. */
  private inline fun firstThatConnects(lifetime: Lifetime, uris: List<URI>, connect: (Lifetime, URI) -> Unit) {
    for (uri in uris) {
      val attemptLifetime = lifetime.createNested()
      try {
        connect(attemptLifetime, uri)
        return
      }
      catch (e: Exception) {
        attemptLifetime.terminate()
        ConnectionLog.logger().info("$uri: ${e.message}")
      }
    }
    throw ConnectionException("none of ${uris.size} addresses answered")
  }
}
