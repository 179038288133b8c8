package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.util.getFragmentParameters
import com.intellij.util.withFragment
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.connection.customizer.ConnectionRequestCustomizer
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.customizer.ConnectionFlowItem
import com.jetbrains.thinclient.customizer.ExtensionLauncher
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.link.LinkConnectionUtil
import com.jetbrains.thinclient.startup.AuthorizationRegistry
import com.jetbrains.thinclient.startup.ConnectionTokenSession
import com.jetbrains.thinclient.startup.ScopeService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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

  /**
   * What the connect-with-retry job runs with each connection that is up: the progress [window] is told and its
   * [progress] watch stops, then the connection runs live for the request's [item] and [settings].
   */
  internal fun onConnection(window: ConnectionProgressWindow, progress: Job, item: ConnectionFlowItem,
                            settings: StateFlow<ConnectionInfo>, onEstablished: () -> Unit): suspend (ClientConnection) -> Unit {
    val established = ConnectionEstablishedAction(window, progress) { _, connection ->
      LiveConnection(connection, item, onEstablished).run()
    }
    return JobScopeLauncher(progress, established::run, settings)::invoke
  }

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
      val settings = MutableStateFlow(ConnectionInfo(lifetime, ThinClientSession(address, arguments.userName, ClientId(UUID.randomUUID().toString())),
                                                     LaunchInfo(UUID.randomUUID().toString(), "direct"), ProtocolPingTracker(), RetryInfo(1, false),
                                                     address, uri.host, uri.port))
      val item = ConnectionFlowItem(address)
      val window = ConnectionProgressWindow(address)
      val connected = CompletableDeferred<Unit>()
      val job = ApplicationManager.getApplication().getService(ScopeService::class.java).scope.launch {
        try {
          coroutineScope {
            launch(start = CoroutineStart.UNDISPATCHED) { ExtensionLauncher(item, settings).run(this) }
            val progress = launch(start = CoroutineStart.UNDISPATCHED) { ProgressWatcher(true, window).watch() }
            ConnectWithRetry(settings.value, window, null, onConnection(window, progress, item, settings) { connected.complete(Unit) })(this, lifetime)
          }
        }
        catch (e: CancellationException) {
          connected.completeExceptionally(e)
        }
        catch (e: Throwable) {
          if (LinkConnectionUtil.isUnableToConnectError(e)) {
            session.updateState(ConnectionStateKind.Terminated(ConnectionErrorCode.HOST_UNREACHABLE.code,
                                                               PlatformFrontendSplitBundle.message("connection.host.unreachable", address, e.message)))
          }
          else {
            LinkConnectionUtil.reportUnexpectedError(e.toString())
            connected.completeExceptionally(e)
          }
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
