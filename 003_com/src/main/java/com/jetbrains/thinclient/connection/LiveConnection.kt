package com.jetbrains.thinclient.connection

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.platform.split.connection.v.v.v
import com.jetbrains.codeWithMe.model.connectionModel
import com.jetbrains.codeWithMe.model.protocolPingModel
import com.jetbrains.rdclient.client.isConnected
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.customizer.ConnectionFlowItem
import com.jetbrains.thinclient.customizer.StateCollector
import com.jetbrains.thinclient.setFrontendAppSession
import com.jetbrains.thinclient.settings.SettingsSynchronizer
import com.jetbrains.thinclient.startup.ConnectionContext
import com.jetbrains.thinclient.startup.ConnectionEstablishCoroutine
import com.jetbrains.thinclient.startup.ConnectionModelBinder
import com.jetbrains.thinclient.startup.EditorHeaderReset
import com.jetbrains.thinclient.startup.EditorSessionLambda
import com.jetbrains.thinclient.startup.HeaderComponents
import com.jetbrains.thinclient.startup.HostInfo
import com.jetbrains.thinclient.startup.SessionExitHandler
import com.jetbrains.thinclient.startup.session.TerminatingSession
import com.jetbrains.thinclient.termination.CustomizerRegistry
import com.jetbrains.thinclient.termination.TerminationAction
import com.jetbrains.thinclient.termination.TerminationActionCustomizer
import com.jetbrains.thinclient.termination.TerminationExtensions
import com.jetbrains.thinclient.termination.TerminationHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * What runs while [connection] is up: it is the client's session, the state is Connected, the host's projects are
 * followed and settings are synced; the first handler the termination customizers give ends it. [onEstablished] is
 * told once it is up. It returns (and the retry loop reconnects) only once the drop switch lets go, after its delay.
 * [item] is the request's connection item.
 */
internal class LiveConnection(private val connection: ClientConnection, private val item: ConnectionFlowItem,
                              private val onEstablished: () -> Unit) {
  suspend fun run() {
    val frontend = ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication())
    ThinClientSession.setCurrent(connection.session)
    setFrontendAppSession(frontend)
    try {
      coroutineScope {
        ConnectionModelBinder(connection.lifetime)(connection.protocol.connectionModel)
        // the open editors show the session header until the connection's work ends
        for (editor in EditorFactory.getInstance().allEditors) {
          EditorSessionLambda(HeaderComponents, frontend)(editor)
          if (editor is EditorImpl) coroutineContext.job.invokeOnCompletion(EditorHeaderReset(editor))
        }
        val context = object : ConnectionContext {
          override fun onConnectionEstablished() {
            ConnectionStateMachine.session.updateState(ConnectionStateKind.Connected)
            frontend.isConnected.set(true)
            onEstablished()
          }
        }
        ConnectionEstablishCoroutine(context, com.jetbrains.thinclient.startup.ClientConnection(
          connection.lifetime, hostInfo = HostInfo(connection.info.host), protocol = connection.protocol)).invokeSuspend()
        SettingsSynchronizer.getInstance().startSession()
        launch { terminate(firstTerminationHandler()) }
        launch { connection.info.pingTracker().trackPings(connection.lifetime, connection.protocol.protocolPingModel) }
        StateCollector(item)(this, connection)
        coroutineContext.cancelChildren()
      }
    }
    finally {
      SettingsSynchronizer.getInstance().stopSession()
      frontend.isConnected.set(false)
      setFrontendAppSession(null)
      ThinClientSession.setCurrent(null)
    }
    // the retry loop reconnects once this returns: not while the connection is kept dropped, and after the delay
    v.s.droppedFlow.first { !it }
    delay(v.s.reconnectDelay)
  }

  /** The session ends with [handler]: the state is Terminated, the connection closed, and the session's end handled. */
  private fun terminate(handler: TerminationHandler) {
    ConnectionStateMachine.session.updateState(
      ConnectionStateKind.Terminated(ConnectionErrorCode.CLIENT_DISCONNECTED.code, handler.message))
    connection.close()
    SessionExitHandler.onSessionEnd(TerminatingSession(handler))
  }

  /** The first handler any registered termination customizer gives. */
  private suspend fun firstTerminationHandler(): TerminationHandler = coroutineScope {
    val first = CompletableDeferred<TerminationHandler>()
    for (customizer in TerminationActionCustomizer.EP_NAME.extensionList) {
      launch { customizer.getTerminationActionSuspending()?.let { first.complete(it) } }
    }
    for (customizer in CustomizerRegistry.extensionPoint.extensionList + TerminationExtensions.extensionPoint.extensionList) {
      launch { customizer.getTerminationActionSuspending()?.let { first.complete(ActionHandler(it)) } }
    }
    first.await().also { coroutineContext.cancelChildren() }
  }

  /** A termination action as the session's exit handler runs it. */
  private class ActionHandler(private val action: TerminationAction) : TerminationHandler {
    override val message: String get() = action.message

    override fun runAfterTermination() = runBlocking { action.runAfterTermination() }
  }
}
