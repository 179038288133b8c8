package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.util.getFragmentParameters
import com.intellij.util.withFragment
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.customizer.ConnectionRequestCustomizer
import com.jetbrains.thinclient.connection.errors.ConnectionException
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.startup.AuthorizationRegistry
import com.jetbrains.thinclient.startup.ConnectionTokenSession
import com.jetbrains.thinclient.startup.ScopeService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import java.io.Closeable
import java.util.UUID

/**
 * Takes a request to connect to a host. A registered [ConnectionRequestCustomizer] may take it over (for instance
 * launch it in another client process); otherwise the connection is made in this process.
 */
object RequestHandler {
  /** The link's fragment parameter holding the join token. */
  const val JOIN_TOKEN_PARAMETER: String = "jt"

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

  /**
   * Checks the link (host, port and join token), keeps the token for the link's server and starts connecting with
   * retries in the application's scope; returns once the connection is up or has failed.
   */
  private class InProcessConnection(private val arguments: ConnectionFlowArguments) : ConnectionRequestResult {
    override suspend fun proceed() {
      val session = ConnectionStateMachine.session
      val uri = arguments.uri
      val address = "${uri.host}:${uri.port}"
      val token = getFragmentParameters(uri)[JOIN_TOKEN_PARAMETER]
      if (uri.host == null || uri.port < 0 || token.isNullOrEmpty()) {
        session.updateState(ConnectionStateKind.Terminated(ConnectionErrorCode.INVALID_LINK.code,
                                                           PlatformFrontendSplitBundle.message("connection.invalid.link", address)))
        return
      }
      AuthorizationRegistry.store(uri.withFragment(null).toString().trimEnd('/'), ConnectionTokenSession(token))
      val lifetime = LifetimeDefinition()
      val info = ConnectionInfo(lifetime, ThinClientSession(address, arguments.userName, ClientId(UUID.randomUUID().toString())),
                                LaunchInfo(UUID.randomUUID().toString(), "direct"), ProtocolPingTracker(), RetryInfo(1, false),
                                address, uri.host, uri.port)
      val connected = CompletableDeferred<Unit>()
      val job = ApplicationManager.getApplication().getService(ScopeService::class.java).scope.launch {
        try {
          ConnectWithRetry(info, null, null) { connection -> LiveConnection(connection) { connected.complete(Unit) }.run() }(this, lifetime)
        }
        catch (e: ConnectionException) {
          session.updateState(ConnectionStateKind.Terminated(ConnectionErrorCode.HOST_UNREACHABLE.code,
                                                             PlatformFrontendSplitBundle.message("connection.host.unreachable", address, e.message)))
        }
        catch (e: Throwable) {
          connected.completeExceptionally(e)
        }
        finally {
          lifetime.terminate()
          connected.complete(Unit)
        }
      }
      // a terminated session stops connecting and closes the connection
      session.attach(Closeable { job.cancel(); lifetime.terminate() })
      connected.await()
    }
  }
}
