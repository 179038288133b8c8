package com.jetbrains.thinclient.startup

import com.intellij.util.withFragment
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

/** The host a session link points at. */
class ConnectionTarget(val uri: URI)

/** A session link to connect to as the given user. */
class NamedSessionSource(val uri: URI) : ConnectionOutcome {
  suspend fun connect(userName: String): ClientConfig = Connector.open(uri, userName)
}

/** A session link that can't be followed; [clientConfig] tells why. */
class FailedResult(val clientConfig: ClientConfig) : ConnectionOutcome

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
