package com.jetbrains.thinclient.connection.state

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.client.sync.CallContext
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.Closeable
import java.net.URI

/** The client's connection to its host: the URI it connects to and the state it is in, watched as a flow. */
object ConnectionStateMachine {
  @JvmStatic
  val session: ConnectionSession = ConnectionSession()

  /** Where the client's syncs with the host run: off the Swing thread. */
  val callContext: CallContext = CallContext(Dispatchers.IO)
}

class ConnectionSession {
  private val logger = Logger.getInstance(ConnectionSession::class.java)
  private val model = ConnectionModel()

  @Volatile
  var uri: URI? = null
    private set

  private var transport: Closeable? = null

  fun model(): ConnectionModel = model

  /** Sets the link of the next connection; after a terminated connection the state starts afresh. */
  @Synchronized
  fun updateUri(uri: URI) {
    this.uri = uri
    if (model.state().flow().value is ConnectionStateKind.Terminated) model.state().clear()
  }

  /** Moves to [state]. Terminated is final: later states are ignored, and the transport is closed. */
  @Synchronized
  fun updateState(state: ConnectionStateKind) {
    val current = model.state().flow().value
    if (current is ConnectionStateKind.Terminated) {
      logger.info("connection already terminated ($current), ignoring $state")
      return
    }
    model.state().set(state)
    if (state is ConnectionStateKind.Terminated) {
      transport?.close()
      transport = null
    }
  }

  /** Keeps the transport of the connection until it terminates; after termination it is closed at once. */
  @Synchronized
  fun attach(transport: Closeable) {
    if (model.state().flow().value is ConnectionStateKind.Terminated) transport.close()
    else this.transport = transport
  }
}

class ConnectionModel {
  private val state = ConnectionState()

  fun state(): ConnectionState = state
}

/** The state; null until the first one is set. */
class ConnectionState {
  private val value = MutableStateFlow<ConnectionStateKind?>(null)

  fun flow(): StateFlow<ConnectionStateKind?> = value

  fun set(state: ConnectionStateKind) {
    value.value = state
  }

  internal fun clear() {
    value.value = null
  }
}
