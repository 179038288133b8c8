package com.jetbrains.thinclient.gatewayLink

import com.intellij.openapi.diagnostic.Logger
import java.net.URI
import java.net.http.HttpClient
import java.net.http.WebSocket
import java.util.concurrent.CompletionStage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.future.await

/**
 * Web socket link of the client to the launcher that started it. Messages and the closing of the socket are turned into
 * actions that run one after another ([run]); a failing action is logged and the next one still runs.
 */
class GatewayLinkWsClient(private val uri: URI, val handler: Handler) {
  /** Told about the link's messages and its end. */
  interface Handler {
    fun onWsMessage(text: String)

    /** The socket closed; [closedByClient] is true when this side closed it. */
    fun onWsFailure(closedByClient: Boolean)
  }

  private val actions = Channel<suspend () -> Unit>(Channel.UNLIMITED)

  @Volatile
  private var socket: WebSocket? = null

  @Volatile
  private var closedHere = false

  /** Opens the socket. */
  suspend fun connect() {
    socket = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(uri, Listener()).await()
  }

  /** Closes the socket from this side. */
  fun close() {
    closedHere = true
    socket?.sendClose(WebSocket.NORMAL_CLOSURE, "")
  }

  /** Runs the queued actions until the socket has closed. */
  suspend fun run() {
    actions.consumeAsFlow().collect(LinkEmitCollector)
  }

  private inner class Listener : WebSocket.Listener {
    private val text = StringBuilder()

    override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
      text.append(data)
      if (last) {
        val message = text.toString()
        text.setLength(0)
        actions.trySend { handler.onWsMessage(message) }
      }
      webSocket.request(1)
      return null
    }

    override fun onClose(webSocket: WebSocket, statusCode: Int, reason: String): CompletionStage<*>? {
      actions.trySend(GatewayLinkWsClientOnCloseClosure(this@GatewayLinkWsClient, !closedHere))
      actions.close()
      return null
    }

    override fun onError(webSocket: WebSocket, error: Throwable) {
      logger.warn("launcher link failed", error)
      actions.trySend(GatewayLinkWsClientOnCloseClosure(this@GatewayLinkWsClient, true))
      actions.close()
    }
  }

  companion object {
    @JvmField
    val logger: Logger = Logger.getInstance(GatewayLinkWsClient::class.java)
  }
}
