package com.jetbrains.thinclient.connection

import com.intellij.util.getFragmentParameters
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.actions.connection.GuestDropConnectionInternalAction
import com.jetbrains.thinclient.connection.customizer.ConnectionRequestCustomizer
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Takes a request to connect to a host. A registered [ConnectionRequestCustomizer] may take it over (for instance
 * launch it in another client process); otherwise the connection is made in this process.
 */
object RequestHandler {
  /** The link's fragment parameter holding the join token. */
  const val JOIN_TOKEN_PARAMETER: String = "jt"

  /** Socket connect timeout, milliseconds. */
  private const val CONNECT_TIMEOUT_MS: Int = 10_000

  fun connect(arguments: ConnectionFlowArguments): ConnectionRequestResult {
    for (customizer in ConnectionRequestCustomizer.EP.extensionList) {
      customizer.customize(arguments)?.let { return it }
    }
    return InProcessConnection(arguments)
  }

  /** Takes the request and carries it out: [connect], then [ConnectionRequestResult.proceed]. */
  suspend fun handle(arguments: ConnectionFlowArguments) {
    connect(arguments).proceed()
  }

  /** Checks the link (host, port and join token), opens the connection to the host and keeps it in the session. */
  private class InProcessConnection(private val arguments: ConnectionFlowArguments) : ConnectionRequestResult {
    override suspend fun proceed() {
      val session = ConnectionStateMachine.session
      val uri = arguments.uri
      val address = "${uri.host}:${uri.port}"
      if (uri.host == null || uri.port < 0 || getFragmentParameters(uri)[JOIN_TOKEN_PARAMETER].isNullOrEmpty()) {
        session.updateState(ConnectionStateKind.Terminated(ConnectionErrorCode.INVALID_LINK.code,
                                                           PlatformFrontendSplitBundle.message("connection.invalid.link", address)))
        return
      }
      session.updateState(ConnectionStateKind.Connecting)
      try {
        val socket = withContext(Dispatchers.IO) {
          Socket().apply { connect(InetSocketAddress(uri.host, uri.port), CONNECT_TIMEOUT_MS) }
        }
        session.attach(socket)
        GuestDropConnectionInternalAction.registerWireTransport(LifetimeDefinition().apply { onTermination { socket.close() } })
        session.updateState(ConnectionStateKind.Connected)
      }
      catch (e: IOException) {
        session.updateState(ConnectionStateKind.Terminated(ConnectionErrorCode.HOST_UNREACHABLE.code,
                                                           PlatformFrontendSplitBundle.message("connection.host.unreachable", address, e.message)))
      }
    }
  }
}
