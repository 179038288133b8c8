package com.jetbrains.thinclient.startup

import com.intellij.ide.users.LocalUserSettings
import com.intellij.util.withFragment
import com.jetbrains.thinclient.startup.connection.ConnectionResult
import com.jetbrains.thinclient.startup.result.ClientConfig
import com.jetbrains.thinclient.startup.result.ConnectionResultCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

/** What a session link leads to before the session starts. */
sealed interface ConnectionOutcome

/** What [Connector.open] finds behind a session link: the way to start a session with its host. */
sealed interface SessionSource

/** The host a session link points at. */
class ConnectionTarget(val uri: URI)

/** A session link to connect to as the given user. */
class NamedSessionSource(val uri: URI) : ConnectionOutcome, SessionSource {
  suspend fun connect(userName: String): ClientConfig = Connector.open(uri, userName)

  /** The session of [userName] with the host; null if the host can't be reached. */
  suspend fun sessionFor(userName: String): ConnectionResult? = connect(userName).toSession()
}

/** A session link whose server holds [ticket]: the session connects through it as the local user. */
class TicketResult(val ticket: TicketResponse, val uri: URI) : SessionSource {
  suspend fun toSession(): ConnectionResult? = ticket.connect(LocalUserSettings.userName, ConnectionTarget(uri)).toSession()
}

/** The session an attempt to connect leads to: one for its user if it connected, else none. The probing socket is closed. */
private fun ClientConfig.toSession(): ConnectionResult? {
  socket?.close()
  return if (connectionResult == ConnectionResultCode.CONNECTED) ConnectionResult(userName, null) else null
}

/** A session link that can't be followed; [clientConfig] tells why. */
class FailedResult(val clientConfig: ClientConfig) : ConnectionOutcome, SessionSource {
  /** A link that can't be followed leads to no session. */
  fun recover(): ConnectionResult? = null
}

/** Turns a session link into the way to connect to its host. */
object Connector {
  /** Socket connect timeout, milliseconds. */
  private const val CONNECT_TIMEOUT_MS: Int = 10_000

  /** A link without host or port fails; a link whose server holds a ticket connects through it; else it connects by name. */
  fun connect(uri: URI): ConnectionOutcome {
    if (uri.host == null || uri.port < 0) {
      return FailedResult(ClientConfig(ConnectionResultCode.INVALID_LINK, "invalid link: $uri"))
    }
    val ticket = AuthorizationRegistry[uri.withFragment(null).toString().trimEnd('/')]
    return ticket as? TicketResponse ?: NamedSessionSource(uri)
  }

  /**
   * The way to start a session from [uri]: an invalid link fails; a link whose server holds a ticket goes through it;
   * a link carrying a token (in its fragment) runs the protocol session; else the session connects by name.
   */
  fun open(uri: URI): SessionSource {
    val outcome = connect(uri)
    return when {
      outcome is FailedResult -> outcome
      outcome is TicketResponse -> TicketResult(outcome, uri)
      uri.fragment != null -> ConnectionManager2()
      else -> NamedSessionSource(uri)
    }
  }

  /** Opens the connection to the host of [uri]. */
  internal suspend fun open(uri: URI, userName: String): ClientConfig {
    return try {
      val socket = withContext(Dispatchers.IO) {
        Socket().apply { connect(InetSocketAddress(uri.host, uri.port), CONNECT_TIMEOUT_MS) }
      }
      ClientConfig(ConnectionResultCode.CONNECTED, null, userName, socket)
    }
    catch (e: IOException) {
      ClientConfig(ConnectionResultCode.HOST_UNREACHABLE, "${uri.host}:${uri.port}: ${e.message}", userName)
    }
  }
}
